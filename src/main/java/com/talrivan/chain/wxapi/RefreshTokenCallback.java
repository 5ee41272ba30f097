/*
 * Receives a renewed WeChat token after the token check fails. It uses that token's access token
 * and openid to fetch the WeChat profile, and hands the result to RefreshUserInfoCallback.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshTokenCallback implements ModelCallback<WxTokenBean> {

    public final TokenResultCallback tokenResultCallback;

    public RefreshTokenCallback(TokenResultCallback callback) {
        this.tokenResultCallback = callback;
    }

    @Override
    public void onSuccess(WxTokenBean refreshTokenBean) {
        // The entry activity is reached through TokenResultCallback and TokenAuthCallback. The
        // renewed token is used here, not the one first issued.
        HttpGetMessage.getInstance().getWxUserInfo(tokenResultCallback.tokenAuthCallback.activity,
                refreshTokenBean.getAccess_token(),
                refreshTokenBean.getOpenid(), new RefreshUserInfoCallback(this));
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
