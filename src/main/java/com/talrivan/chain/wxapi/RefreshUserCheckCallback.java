/*
 * Handles the server's answer on whether a WeChat openid is already registered in the
 * refresh-token branch. When it is, the callback logs in to the app server with the openid,
 * nickname and avatar URL. Otherwise it only shows the server's message.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshUserCheckCallback implements ModelCallback<WXuser> {

    public final RefreshUserInfoCallback refreshUserInfoCallback;
    /**
     * Profile from the previous step, kept so its openid, nickname and avatar URL can be sent at
     * login.
     */
    public final WXUserInfo wxUserInfo;

    public RefreshUserCheckCallback(RefreshUserInfoCallback callback, WXUserInfo wxUserInfo) {
        this.refreshUserInfoCallback = callback;
        this.wxUserInfo = wxUserInfo;
    }

    @Override
    public void onSuccess(WXuser refreshWXuser) {
        // In this branch an unknown openid only shows a toast; it does not open the phone-binding
        // screen.
        if (refreshWXuser.getSuccess()) {
            HttpGetMessage.getInstance().Loginwx(wxUserInfo.getOpenid(), wxUserInfo.getNickname(),
                    wxUserInfo.getHeadimgurl(), new RefreshLoginCallback(this));
        } else {
            ToastUtil.toastLongMessage(refreshWXuser.getMsg());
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
