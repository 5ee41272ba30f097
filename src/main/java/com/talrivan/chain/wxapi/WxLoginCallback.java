/*
 * Handles the app-server login reply in the direct WeChat branch. It stores the session through
 * the entry activity, reads back the user and tenant ids, and requests the user detail through
 * WxUserDetailCallback.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class WxLoginCallback implements ModelCallback<LoginCodeBean> {

    public final WxUserCheckCallback userCheckCallback;

    public WxLoginCallback(WxUserCheckCallback userCheckCallback) {
        this.userCheckCallback = userCheckCallback;
    }

    @Override
    public void onSuccess(LoginCodeBean loginCodeBean) {
        // A null reply shows a fixed login-failure toast; a reply with an error shows its error
        // description instead.
        if (loginCodeBean != null) {
            // Stored before the error check, so even a reply that reports an error overwrites the
            // saved session keys.
            WXEntryActivity.saveLoginFrom(userCheckCallback.wxUserInfoCallback.tokenResultCallback.tokenAuthCallback.activity, loginCodeBean);
            if (loginCodeBean.getError() == null) {
                // The ids come from the keys written just above, with an empty string as the
                // default if a key is missing.
                String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
                String tenantId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
                HttpGetMessage.getInstance().userInfo(tenantId, userId, new WxUserDetailCallback(this, tenantId, userId));
            } else {
                ToastUtil.toastLongMessage(loginCodeBean.getError_description());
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
