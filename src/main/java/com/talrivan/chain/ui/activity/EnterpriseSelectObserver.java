/*
 * Observer that turns each firm it receives into a tenant-switch request for the stored user,
 * passing the firm and itself to TenantSwitchCallback. That callback later reads the activity,
 * userId and dialog held here.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EnterpriseSelectObserver implements Observer<UserFirmListBean.DataBean> {
    final AlertDialog dialog;
    final MmemberActivity activity;
    final String userId;

    public EnterpriseSelectObserver(MmemberActivity activity, String userId, AlertDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserFirmListBean.DataBean dataBean) {
        HttpGetMessage.getInstance().changeTenant(dataBean.getTenantId(), userId, new TenantSwitchCallback(this, dataBean));
    }

    /**
     * Any error on the stream shows the prompt to choose a firm identity; no request is made.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.toastLongMessage("请选择企业身份");
    }

    @Override
    public void onComplete() {

    }
}
