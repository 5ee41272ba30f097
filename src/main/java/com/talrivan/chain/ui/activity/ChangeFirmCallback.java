/*
 * Receives the server's answer to switching the logged-in user to the chosen firm. When the answer
 * says certification is needed, it opens the real-name dialog with the firm's logo and name and
 * leaves the picker dialog open for that flow to close. Otherwise it closes the picker and stores
 * the new login through saveLoginInfo. Errors and failures are shown as long toasts.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

class ChangeFirmCallback implements ModelCallback<ChangeFirmBean> {
    private final FirmSelectObserver observer;
    /**
     * The picked row, kept so its logo and tenant name can fill the certification dialog.
     */
    private final UserFirmListBean.DataBean firm;

    public ChangeFirmCallback(FirmSelectObserver firmSelectObserver, UserFirmListBean.DataBean dataBean) {
        this.observer = firmSelectObserver;
        this.firm = dataBean;
    }

    @Override
    public void onSuccess(ChangeFirmBean data) {

        if (data.getData().isNeedCert()) {
            observer.activity.showChangeFirmDialog(firm.getLogo(),firm.getTenantName(), observer.currentUserId, data, this.observer.dialog);
        } else {
            observer.dialog.dismiss();
            observer.activity.saveLoginInfo(data);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.toastLongMessage(error);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
