/*
 * Observer fed by EnterpriseTypeFilter. For each firm it requests a switch to that firm's tenant
 * id for the userId held by its EnterpriseListCallback, handing the firm to TenantChangeCallback.
 * Stream errors and completion are ignored.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 切换租户选择器
 */
class TenantSelectObserver implements Observer<UserFirmListBean.DataBean> {
    final EnterpriseListCallback listCallback;

    public TenantSelectObserver(EnterpriseListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserFirmListBean.DataBean dataBean) {
        // 切换到该企业身份
        HttpGetMessage.getInstance().changeTenant(dataBean.getTenantId(), listCallback.userId,
                new TenantChangeCallback(this, dataBean));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
