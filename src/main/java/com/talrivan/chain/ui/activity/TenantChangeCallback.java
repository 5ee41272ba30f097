/*
 * Routes a change-tenant reply to one of two screens, depending on which constructor built it. The
 * ContactsActivity path uses observer and tenant, the other path uses selectObserver and firm, and
 * the unused pair stays null.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Handles the change-tenant response. A target needing certification asks for the real name first.
 * Otherwise the picker closes and the new login is saved.
 * 切换租户回调
 * Built by TenantSwitchObserver or by TenantSelectObserver; the reply is handled for the one that
 * built it.
 */
class TenantChangeCallback implements ModelCallback<ChangeFirmBean> {

    private TenantSwitchObserver observer;
    private UserFirmListBean.DataBean tenant;

    private TenantSelectObserver selectObserver;

    private UserFirmListBean.DataBean firm;

    public TenantChangeCallback(TenantSwitchObserver observer, UserFirmListBean.DataBean tenant) {
        this.observer = observer;
        this.tenant = tenant;
    }

    public TenantChangeCallback(TenantSelectObserver observer, UserFirmListBean.DataBean firm) {
        this.selectObserver = observer;
        this.firm = firm;
    }

    /**
     * A non-null selectObserver picks the route, so the ContactsActivity branch runs only when the
     * TenantSwitchObserver constructor was used. There observer.dialog, the picker, is handed on
     * as dialogA.
     */
    @Override
    public void onSuccess(ChangeFirmBean bean) {
        if (selectObserver != null) {
            onSuccess(bean, selectObserver);
            return;
        }

        if (bean.getData().isNeedCert()) {
            observer.activity.showCertDialog(tenant.getLogo(), tenant.getTenantName(), observer.userId, bean, observer.dialog);
        } else {
            observer.dialog.dismiss();
            observer.activity.saveLoginInfo(bean);
        }

    }

    /**
     * The same decision for the other screen, made through MmemberActivity's static helpers using
     * the activity, user id and dialog held by the observer's listCallback.
     */
    private void onSuccess(ChangeFirmBean changeFirmBean, TenantSelectObserver observer) {
        if (changeFirmBean.getData().isNeedCert()) {
            MmemberActivity.showChangeFirmDialogFrom(
                    observer.listCallback.activity,
                    firm.getLogo(), firm.getTenantName(), observer.listCallback.userId, changeFirmBean, observer.listCallback.dialog);
        } else {
            observer.listCallback.dialog.dismiss();
            MmemberActivity.switchFirmFrom(observer.listCallback.activity, changeFirmBean);
        }

    }

    /**
     * Both error paths only show a toast; the picker stays open and no stored state changes.
     */
    @Override
    public void onError(String s) {
        ToastUtil.toastLongMessage(s);
    }

    @Override
    public void onFailure(String s) {
        ToastUtil.toastLongMessage(s);
    }
}
