/*
 * Reply handler for the unfollow sent from the mutual-follow state, with the same handling as
 * UnfollowCallback: success shows a toast and reloads the card through refreshCard, while errors
 * only show a toast.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class UnfollowMutualCallback implements ModelCallback<PublicBean> {
    public final UnfollowMutualListener listener;

    public UnfollowMutualCallback(UnfollowMutualListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(PublicBean baseRes) {
        ToastUtil.toastLongMessage("取消关注成功");
        // After the reload, the button shows whatever isAttention the new reply carries.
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
