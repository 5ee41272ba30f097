/*
 * Handler for the follow button when isAttention is 2. It posts the same cancelAttentionUser
 * request as UnfollowListener, routed to UnfollowMutualCallback.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class UnfollowMutualListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public UnfollowMutualListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        HttpGetMessage.getInstance().cancelAttentionUser(bean.getData().getUserId(), new UnfollowMutualCallback(this));
    }
}
