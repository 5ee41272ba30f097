/*
 * Acts on the token check. An errcode of 0 together with errmsg "ok" goes straight to fetching the
 * WeChat profile through the Wx callbacks. Any other result renews the token and continues through
 * the parallel Refresh callbacks instead.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class TokenResultCallback implements ModelCallback<WxTokenBean> {

    public final TokenAuthCallback tokenAuthCallback;
    /**
     * Token from the code exchange. The calls below read its access token, openid and refresh
     * token from this field; the check reply passed to onSuccess is used only for its errcode and
     * errmsg.
     */
    public final WxTokenBean tokenBean;

    public TokenResultCallback(TokenAuthCallback callback, WxTokenBean tokenBean) {
        this.tokenAuthCallback = callback;
        this.tokenBean = tokenBean;
    }

    @Override
    public void onSuccess(WxTokenBean tokenBean) {
        if (tokenBean.getErrcode() == 0 && tokenBean.getErrmsg().equals("ok")) {
            HttpGetMessage.getInstance().getWxUserInfo(tokenAuthCallback.activity, this.tokenBean.getAccess_token(),
                    this.tokenBean.getOpenid(), new WxUserInfoCallback(this));
        } else {
            // Renewal passes the app id string and this token's refresh token.
            HttpGetMessage.getInstance().refreshToken(tokenAuthCallback.activity, "YOUR_WX_APP_ID",
                    this.tokenBean.getRefresh_token(), new RefreshTokenCallback(this));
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
