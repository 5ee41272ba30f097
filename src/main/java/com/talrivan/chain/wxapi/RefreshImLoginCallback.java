/*
 * Final step of the refresh-token branch of WeChat sign-in. After the IM login started by
 * RefreshVipCallback succeeds, it closes the current MainActivity instance and the entry activity,
 * then opens the organization screen for a first-time user.
 */
package com.talrivan.chain.wxapi;

import android.content.Intent;

import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.OrganizationBeanActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshImLoginCallback implements ModelCallback<Boolean> {

    public final RefreshVipCallback refreshVipCallback;

    public RefreshImLoginCallback(RefreshVipCallback callback) {
        this.refreshVipCallback = callback;
    }

    @Override
    public void onSuccess(Boolean s) {
        if (!MainActivity.currentActivity2.isFinishing()) {
            MainActivity.currentActivity2.finish();
        }
        // Walks back through each earlier callback's field to reach the WXEntryActivity that began
        // the sign-in, and finishes it.
        refreshVipCallback.refreshUserDetailCallback.refreshLoginCallback.refreshUserCheckCallback.refreshUserInfoCallback.refreshTokenCallback.tokenResultCallback.tokenAuthCallback.activity.finish();
        // The first-login flag comes from the user detail held by RefreshVipCallback. The screen
        // is started from the app context rather than from an activity.
        if (refreshVipCallback.userBean.getData().getIsFirst() == 1) {
            Intent intent = new Intent(TUILogin.getAppContext(), OrganizationBeanActivity.class);
            TUILogin.getAppContext().startActivity(intent);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // onError and onFailure only toast the message, so the flow stops here.
        ToastUtil.toastLongMessage(errorMessage);
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }
}
