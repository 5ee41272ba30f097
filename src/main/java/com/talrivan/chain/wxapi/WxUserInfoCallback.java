/*
 * Receives the WeChat profile in the direct branch. When the profile has an openid, it asks the
 * app server whether that openid is registered, and WxUserCheckCallback decides between login and
 * phone binding.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class WxUserInfoCallback implements ModelCallback<WXUserInfo> {

    public final TokenResultCallback tokenResultCallback;

    public WxUserInfoCallback(TokenResultCallback tokenResultCallback) {
        this.tokenResultCallback = tokenResultCallback;
    }

    @Override
    public void onSuccess(WXUserInfo userInfo) {
        // Without an openid neither the registration check nor a later login can be sent, so the
        // chain stops with a retry toast.
        if (userInfo.getOpenid() == null) {
            ToastUtil.toastLongMessage("操作失败.请重试");
        } else {
            HttpGetMessage.getInstance().WXuser(userInfo.getOpenid(), new WxUserCheckCallback(this, userInfo));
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
