/*
 * Reply handler for the cancelAttentionUser call from UnfollowListener. Success shows a toast and
 * reloads the card so the follow button returns to its follow state; errors only toast the message
 * text.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class UnfollowCallback implements ModelCallback<PublicBean> {
    public final UnfollowListener listener;

    public UnfollowCallback(UnfollowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(PublicBean baseRes) {
        ToastUtil.toastLongMessage("取消关注成功");
        // The reload fetches fresh card data; nothing on screen is changed locally.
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
