/*
 * Copies the user detail fetched after app-server login in the direct WeChat branch into shared
 * preferences, one key per field. It then requests membership info for the same tenant and user.
 * The fetched UserinfoBean goes to WxVipCallback, whose IM login and first-login check depend on
 * it. On error or failure only a toast is shown and nothing further runs.
 */
package com.talrivan.chain.wxapi;

import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class WxUserDetailCallback implements ModelCallback<UserinfoBean> {

    public final WxLoginCallback loginCallback;
    public final String tenantId;
    /**
     * Ids read from preferences by WxLoginCallback. They are used here for the membership request
     * and by WxVipCallback for the IM login.
     */
    public final String userId;

    public WxUserDetailCallback(WxLoginCallback loginCallback, String tenantId, String userId) {
        this.loginCallback = loginCallback;
        this.tenantId = tenantId;
        this.userId = userId;
    }

    @Override
    public void onSuccess(UserinfoBean userinfoBean) {
        // Each value is written unchanged under a separate ConstantUtil key. The account lands
        // under USER_ADMIN and the tenant address under USER_CITY, so readers must use those keys.
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMG, userinfoBean.getData().getAvatar());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ADMIN, userinfoBean.getData().getAccount());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_REALNAME, userinfoBean.getData().getRealName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_NAME, userinfoBean.getData().getName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRM, userinfoBean.getData().getTenantName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_DEPT, userinfoBean.getData().getDept());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_POST, userinfoBean.getData().getPost());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_PHONE, userinfoBean.getData().getPhone());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_EMAIL, userinfoBean.getData().getEmail());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_CITY, userinfoBean.getData().getTenantAddress());
        // The admin and certification flags are the only boolean writes in this method.
        ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISADMIN, userinfoBean.getData().getIsAdmin());
        ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISCERT, userinfoBean.getData().getIsCert());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_SHORTFIRM, userinfoBean.getData().getShortFirmName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRMIMG, userinfoBean.getData().getTenantLogo());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_COMPANYID, userinfoBean.getData().getCompany_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_TENANTTYPE, userinfoBean.getData().getTenantType());
        // Membership is requested only after all profile keys are written, so they are all in
        // place before the VIP step runs.
        HttpGetMessage.getInstance().memberinfo(tenantId, userId, new WxVipCallback(this, userinfoBean));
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
