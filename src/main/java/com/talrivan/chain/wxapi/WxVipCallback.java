/*
 * Stores the membership flag and status, then starts the IM login with the tenant and user ids and
 * the auth mode from the stored user detail. WxImLoginCallback then closes the screens.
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

public class WxVipCallback implements ModelCallback<VipBean> {

    public final WxUserDetailCallback userDetailCallback;
    /**
     * User detail from the previous step. Its auth mode feeds the IM login, and WxImLoginCallback
     * reads its first-login flag.
     */
    public final UserinfoBean userBean;

    public WxVipCallback(WxUserDetailCallback userDetailCallback, UserinfoBean userinfoBean) {
        this.userDetailCallback = userDetailCallback;
        this.userBean = userinfoBean;
    }

    @Override
    public void onSuccess(VipBean vipBean) {
        ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, vipBean.getData().getMember());
        ShareUtils.putInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, vipBean.getData().getMemberStatus());


        // The IM login starts only after both membership values are saved, passing null as the
        // fourth argument.
        MainActivity.loginIm(userDetailCallback.tenantId, userDetailCallback.userId, userBean.getData().getAuthMode(),
                null, new WxImLoginCallback(this));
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
