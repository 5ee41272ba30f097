package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Handles the change-tenant response. A target needing certification asks for the real name first.
 * Otherwise the picker closes and the new login is saved.
 */
class TenantChangeCallback implements ModelCallback<ChangeFirmBean> {

    private final TenantSwitchObserver observer;
    private final UserFirmListBean.DataBean tenant;

    public TenantChangeCallback(TenantSwitchObserver observer, UserFirmListBean.DataBean tenant) {
        this.observer = observer;
        this.tenant = tenant;
    }

    @Override
    public void onSuccess(ChangeFirmBean bean) {

        if (bean.getData().isNeedCert()) {
            // The picker dialog is passed along so that an accepted name can close it too.
            observer.activity.showCertDialog(tenant.getLogo(), tenant.getTenantName(), observer.userId, bean, observer.dialog);
        } else {
            observer.dialog.dismiss();
            observer.activity.saveLoginInfo(bean);
        }

    }

    @Override
    public void onError(String s) {
        ToastUtil.toastLongMessage(s);
    }

    @Override
    public void onFailure(String s) {
        ToastUtil.toastLongMessage(s);
    }
}
