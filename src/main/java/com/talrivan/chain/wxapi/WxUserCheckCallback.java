/*
 * Branches on whether the app server already knows the WeChat openid. A known openid leads to
 * login with the openid, nickname and avatar URL. An unknown one opens BindingPhoneActivity with
 * the profile and closes the entry activity.
 */
package com.talrivan.chain.wxapi;

import android.content.Intent;

import com.talrivan.chain.ui.activity.BindingPhoneActivity;
import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class WxUserCheckCallback implements ModelCallback<WXuser> {

    public final WxUserInfoCallback wxUserInfoCallback;
    /**
     * WeChat profile from the previous step, reused for the login call and for the binding screen.
     */
    public final WXUserInfo wxUserInfo;

    public WxUserCheckCallback(WxUserInfoCallback wxUserInfoCallback, WXUserInfo userInfo) {
        this.wxUserInfoCallback = wxUserInfoCallback;
        this.wxUserInfo = userInfo;
    }

    @Override
    public void onSuccess(WXuser wXuser) {
        if (wXuser.getSuccess()) {
            HttpGetMessage.getInstance().Loginwx(wxUserInfo.getOpenid(), wxUserInfo.getNickname(),
                    wxUserInfo.getHeadimgurl(), new WxLoginCallback(this));
        } else {
            // The extras "type" set to "wx" and "userinfo" hand the whole WXUserInfo to the
            // binding screen. putExtra with an object requires that object to be Serializable or
            // Parcelable.
            Intent intent = new Intent(wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity,
                    BindingPhoneActivity.class);
            intent.putExtra("type", "wx");
            intent.putExtra("userinfo", wxUserInfo);
            wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity.startActivity(intent);
            // This path ends the chain: no login or IM step follows.
            wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity.finish();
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
