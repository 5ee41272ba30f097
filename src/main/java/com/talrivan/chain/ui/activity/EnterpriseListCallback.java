/*
 * Receives the user's firm list and, on success, streams the firms of type "1" from
 * EnterpriseTypeFilter on an io scheduler thread into TenantSelectObserver, which requests a
 * tenant switch for each one; that observer reads the userId field held here. Errors and failures
 * only show a long toast.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * 企业列表回调
 */
class EnterpriseListCallback implements ModelCallback<UserFirmListBean> {

    final String userId;

    final AlertDialog dialog;

    final MmemberActivity activity;

    EnterpriseListCallback(MmemberActivity activity, String userId, AlertDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(UserFirmListBean firmList) {
        // The filter emits synchronously on the io thread it is subscribed on, so each
        // tenant-switch request is started off the main thread.
        Observable.create(new EnterpriseTypeFilter(this, firmList)) // 过滤企业
                .subscribeOn(Schedulers.io())
                .subscribe(new TenantSelectObserver(this));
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
