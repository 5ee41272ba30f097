/*
 * Receives the reply to the attentionUser call posted by FollowListener. Success shows a toast and
 * reloads the card so the follow button shows the new state; errors only toast their message.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class FollowCallback implements ModelCallback<PublicBean> {
    public final FollowListener listener;

    public FollowCallback(FollowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(PublicBean baseRes) {
        ToastUtil.toastLongMessage("关注成功");
        // The reload calls loadCardInfo, which asks the server again rather than editing the
        // button locally.
        SCardActivity.refreshCard(listener.callback.activity);
    }

    @Override
    public void onError(String i) {
        ToastUtil.toastLongMessage(i);
    }

    @Override
    public void onFailure(String s) {
        ToastUtil.toastLongMessage(s);
    }
}
