package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 切换租户回调
 */
class  TenantChangeCallback implements ModelCallback<ChangeFirmBean> {

    private final TenantSelectObserver observer;

    private final UserFirmListBean.DataBean firm;

    public TenantChangeCallback(TenantSelectObserver observer, UserFirmListBean.DataBean firm) {
        this.observer = observer;
        this.firm = firm;
    }

    @Override
    public void onSuccess(ChangeFirmBean changeFirmBean) {
        // When the reply says a certificate is needed, the dialog stays open and goes to the
        // confirmation dialog. Otherwise it is dismissed before the switch.
        if (changeFirmBean.getData().isNeedCert()) {
            MmemberActivity.showChangeFirmDialogFrom(
                    observer.listCallback.activity,
                    firm.getLogo(), firm.getTenantName(), observer.listCallback.userId, changeFirmBean, observer.listCallback.dialog);
        } else {
            observer.listCallback.dialog.dismiss();
            MmemberActivity.switchFirmFrom(observer.listCallback.activity, changeFirmBean);
        }

    }

    @Override
    public void onError(String error) {
        // On error or failure only a long toast is shown. The dialog stays open.
        ToastUtil.toastLongMessage(error);
    }

    @Override
    public void onFailure(String text) {
        ToastUtil.toastLongMessage(text);
    }
}
