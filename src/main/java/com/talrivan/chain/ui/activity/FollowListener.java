/*
 * Follow-button handler for when isAttention is 0. It posts attentionUser for the card's user id
 * with a FollowCallback that refreshes the card on success.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class FollowListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public FollowListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        HttpGetMessage.getInstance().attentionUser(bean.getData().getUserId(), new FollowCallback(this));
    }
}
