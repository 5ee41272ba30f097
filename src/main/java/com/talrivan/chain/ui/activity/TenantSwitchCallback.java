/*
 * Handles the reply to a tenant switch started by EnterpriseSelectObserver, using the chosen firm
 * and the activity, user id and dialog that observer holds. Errors and failures show a toast and
 * leave the dialog open.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

class TenantSwitchCallback implements ModelCallback<ChangeFirmBean> {
    private final EnterpriseSelectObserver selectObserver;
    private final UserFirmListBean.DataBean firm;

    public TenantSwitchCallback(EnterpriseSelectObserver selectObserver, UserFirmListBean.DataBean firm) {
        this.selectObserver = selectObserver;
        this.firm = firm;
    }

    @Override
    public void onSuccess(ChangeFirmBean changeFirmBean) {
        // When the reply says certification is needed, the dialog stays up and MmemberActivity
        // shows the change dialog with the firm's logo and name. Otherwise the dialog is dismissed
        // before the switch is applied.
        if (changeFirmBean.getData().isNeedCert()) {
            MmemberActivity.showChangeFirmDialogFrom(selectObserver.activity, firm.getLogo(), firm.getTenantName(), selectObserver.userId, changeFirmBean, selectObserver.dialog);
        } else {
            selectObserver.dialog.dismiss();
            MmemberActivity.switchFirmFrom(selectObserver.activity, changeFirmBean);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.toastLongMessage(error);
    }

    @Override
    public void onFailure(String text) {
        ToastUtil.toastLongMessage(text);
    }
}
