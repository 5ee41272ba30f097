/*
 * Receives the identity picked in the firm picker and asks the server to switch the current user
 * to that tenant. It passes itself and the pick to ChangeFirmCallback, which reads the activity,
 * user id and picker dialog from these fields. An error from the source shows a prompt toast.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FirmSelectObserver implements Observer<UserFirmListBean.DataBean> {
    final OtherCardActivity activity;
    final String currentUserId;
    final AlertDialog dialog;

    public FirmSelectObserver(OtherCardActivity activity, String currentUserId, AlertDialog dialog) {

        this.activity = activity;
        this.currentUserId = currentUserId;
        this.dialog = dialog;

    }

    @Override
    public void onNext(UserFirmListBean.DataBean dataBean) {
        HttpGetMessage.getInstance().changeTenant(dataBean.getTenantId(), currentUserId, new ChangeFirmCallback(this, dataBean));
    }

    @Override
    public void onError(final Throwable e) {
        // switchSelectedFirm signals an error when no row is marked as selected, and that error
        // lands here.
        ToastUtil.toastLongMessage("请选择企业身份");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

}
