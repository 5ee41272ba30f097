/*
 * Receives the tenant picked in ContactsActivity's dialog and sends the change-tenant request for
 * it under the given user id, with TenantChangeCallback handling the reply. An error from the
 * selection source only shows a pick-one toast.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TenantSwitchObserver implements Observer<UserFirmListBean.DataBean> {
    final ContactsActivity activity;
    final String userId;
    final AlertDialog dialog;

    public TenantSwitchObserver(ContactsActivity activity, String userId, AlertDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onNext(UserFirmListBean.DataBean firmBean) {
        // Passing this lets the callback reach the activity, user id and picker dialog held in the
        // final fields.
        HttpGetMessage.getInstance().changeTenant(firmBean.getTenantId(), userId, new TenantChangeCallback(this, firmBean));
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.toastLongMessage("请选择企业身份");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
