/*
 * Handler for the follow button when isAttention is 1. It posts cancelAttentionUser for the card's
 * user, with UnfollowCallback refreshing the card on success.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class UnfollowListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public UnfollowListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        HttpGetMessage.getInstance().cancelAttentionUser(bean.getData().getUserId(), new UnfollowCallback(this));
    }
}
