/*
 * Final step of the direct WeChat branch. After IM login succeeds, it finishes MainActivity's
 * current instance if that instance is still open, and also finishes the entry activity. It then
 * opens OrganizationBeanActivity for a user whose first-login flag is 1.
 */
package com.talrivan.chain.wxapi;

import android.content.Intent;

import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.OrganizationBeanActivity;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class WxImLoginCallback implements ModelCallback<Boolean> {

    public final WxVipCallback vipCallback;

    public WxImLoginCallback(WxVipCallback userBeanCallback) {
        this.vipCallback = userBeanCallback;
    }

    @Override
    public void onSuccess(Boolean s) {
        if (!MainActivity.currentActivity2.isFinishing()) {
            MainActivity.currentActivity2.finish();
        }
        // The entry activity is reached by walking back through each earlier callback's field.
        vipCallback.userDetailCallback.loginCallback.userCheckCallback.wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity.finish();
        if (vipCallback.userBean.getData().getIsFirst() == 1) {
            // The intent is built and started from the same entry activity that was finished just
            // above.
            Intent intent = new Intent(vipCallback.userDetailCallback.loginCallback.userCheckCallback.wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity, OrganizationBeanActivity.class);
            vipCallback.userDetailCallback.loginCallback.userCheckCallback.wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity.startActivity(intent);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // onError and onFailure only toast the message.
        ToastUtil.toastLongMessage(errorMessage);
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }
}
