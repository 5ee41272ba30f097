/*
 * Stores the membership flag and status, then starts the IM login. The login uses the tenant and
 * user ids plus the auth mode from the stored user detail, and RefreshImLoginCallback receives the
 * outcome.
 */
package com.talrivan.chain.wxapi;

import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.MainActivity;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshVipCallback implements ModelCallback<VipBean> {

    public final RefreshUserDetailCallback refreshUserDetailCallback;
    /**
     * User detail from the previous step. Its auth mode feeds the IM login, and
     * RefreshImLoginCallback reads its first-login flag.
     */
    public final UserinfoBean userBean;

    public RefreshVipCallback(RefreshUserDetailCallback callback, UserinfoBean userinfoBean) {
        this.refreshUserDetailCallback = callback;
        this.userBean = userinfoBean;
    }

    @Override
    public void onSuccess(VipBean vipBean) {
        ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, vipBean.getData().getMember());
        ShareUtils.putInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, vipBean.getData().getMemberStatus());
        // The IM login starts only after both membership values are saved, passing null as the
        // fourth argument.
        MainActivity.loginIm(refreshUserDetailCallback.tenantId, refreshUserDetailCallback.userId, userBean.getData().getAuthMode(),
                null, new RefreshImLoginCallback(this));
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
