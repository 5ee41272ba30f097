/*
 * Receives the WeChat profile in the refresh-token branch. When the profile has an openid, it asks
 * the app server whether that openid is registered, passing the profile on to
 * RefreshUserCheckCallback.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshUserInfoCallback implements ModelCallback<WXUserInfo> {

    public final RefreshTokenCallback refreshTokenCallback;

    public RefreshUserInfoCallback(RefreshTokenCallback refreshTokenCallback) {
        this.refreshTokenCallback = refreshTokenCallback;
    }

    @Override
    public void onSuccess(WXUserInfo refreshWxUserBean) {
        // A missing openid ends the chain with a retry toast, because both the registration check
        // and the later login send the openid.
        if (refreshWxUserBean.getOpenid() == null) {
            ToastUtil.toastLongMessage("操作失败.请重试");
        } else {
            HttpGetMessage.getInstance().WXuser(refreshWxUserBean.getOpenid(), new RefreshUserCheckCallback(this, refreshWxUserBean));
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }
}
