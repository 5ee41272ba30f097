/*
 * Handles the app-server login reply in the refresh-token branch. It saves the returned session
 * through the entry activity, then requests the full user detail using the user and tenant ids it
 * has just saved. A null reply, or one carrying an error, ends the chain with a toast.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshLoginCallback implements ModelCallback<LoginCodeBean> {

    /**
     * Back-reference to the previous step; following these fields leads back to the
     * WXEntryActivity.
     */
    public final RefreshUserCheckCallback refreshUserCheckCallback;

    public RefreshLoginCallback(RefreshUserCheckCallback callback) {
        this.refreshUserCheckCallback = callback;
    }

    @Override
    public void onSuccess(LoginCodeBean reLoginCodeBean) {
        if (reLoginCodeBean != null) {
            // Saving happens before the error check, so the stored session keys are overwritten
            // even when the reply reports an error.
            WXEntryActivity.saveLoginFrom(refreshUserCheckCallback.refreshUserInfoCallback.refreshTokenCallback.tokenResultCallback.tokenAuthCallback.activity, reLoginCodeBean);
            if (reLoginCodeBean.getError() == null) {
                // USER_ID and TENANT_ID are read back from the preferences written just above. An
                // empty string is returned if a key is absent.
                String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
                String tenantId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
                HttpGetMessage.getInstance().userInfo(tenantId, userId, new RefreshUserDetailCallback(this, tenantId, userId));
            } else {
                ToastUtil.toastLongMessage(reLoginCodeBean.getError_description());
            }
        } else {
            ToastUtil.toastLongMessage("登录失败");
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
