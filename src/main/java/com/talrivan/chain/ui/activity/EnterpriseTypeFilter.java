/*
 * Source for the firm stream: when subscribed, it walks the firm list in order and emits each firm
 * whose type is "1", on the subscribing thread.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 企业列表过滤器
 */

class EnterpriseTypeFilter implements ObservableOnSubscribe<UserFirmListBean.DataBean> {

    private final EnterpriseListCallback listCallback;
    private final UserFirmListBean firmList;

    public EnterpriseTypeFilter(EnterpriseListCallback listCallback, UserFirmListBean firmList) {
        this.listCallback = listCallback;
        this.firmList = firmList;
    }

    @Override
    public void subscribe(ObservableEmitter<UserFirmListBean.DataBean> emitter) throws Exception {
        for (UserFirmListBean.DataBean firm : this.firmList.getData()) {
            // This is an exact string match, so a type such as " 1" or "01" is skipped and never
            // emitted.
            if (firm.getType().equals("1")) {
                emitter.onNext(firm);
            }
        }
    }
}
