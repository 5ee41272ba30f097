/*
 * Copies the user detail fetched after app-server login in the refresh-token branch into shared
 * preferences, one key per field. It then requests membership info for the same tenant and user.
 * The fetched UserinfoBean is passed to RefreshVipCallback, which later reads its auth mode and
 * first-login flag. On error or failure the chain stops with a toast.
 */
package com.talrivan.chain.wxapi;

import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class RefreshUserDetailCallback implements ModelCallback<UserinfoBean> {

    public final RefreshLoginCallback refreshLoginCallback;
    /**
     * Tenant and user ids read from preferences by RefreshLoginCallback. They are reused here for
     * the membership request and by RefreshVipCallback for the IM login.
     */
    public final String tenantId;
    public final String userId;

    public RefreshUserDetailCallback(RefreshLoginCallback callback, String tenantId, String userId) {
        this.refreshLoginCallback = callback;
        this.tenantId = tenantId;
        this.userId = userId;
    }

    @Override
    public void onSuccess(UserinfoBean userinfo) {
        // Each getter's value is written unchanged under its own ConstantUtil key. Note that the
        // account is stored under USER_ADMIN and the tenant address under USER_CITY, so readers
        // must use those keys.
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMG, userinfo.getData().getAvatar());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ADMIN, userinfo.getData().getAccount());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_REALNAME, userinfo.getData().getRealName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_NAME, userinfo.getData().getName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRM, userinfo.getData().getTenantName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_DEPT, userinfo.getData().getDept());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_POST, userinfo.getData().getPost());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_PHONE, userinfo.getData().getPhone());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_EMAIL, userinfo.getData().getEmail());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_CITY, userinfo.getData().getTenantAddress());
        // The admin and certification flags are stored as booleans rather than strings, so they
        // must be read with the boolean getter.
        ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISADMIN, userinfo.getData().getIsAdmin());
        ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISCERT, userinfo.getData().getIsCert());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_SHORTFIRM, userinfo.getData().getShortFirmName());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRMIMG, userinfo.getData().getTenantLogo());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_COMPANYID, userinfo.getData().getCompany_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_TENANTTYPE, userinfo.getData().getTenantType());
        // Membership is requested only after every profile key above is written, so all of them
        // are already saved by the time the VIP step runs.
        HttpGetMessage.getInstance().memberinfo(tenantId, userId, new RefreshVipCallback(this, userinfo));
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
