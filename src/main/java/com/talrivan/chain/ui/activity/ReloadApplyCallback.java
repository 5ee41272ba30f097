/*
 * Applies the list reload started after a successful accept. It follows AcceptApplyCallback to the
 * listener's NewFriendActivity and replaces the adapter's data with the returned page. Errors and
 * failures are ignored, so the old rows stay.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

public class ReloadApplyCallback implements ModelCallback<FriendApplyBean> {

    public final AcceptApplyCallback callback;

    public ReloadApplyCallback(AcceptApplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(FriendApplyBean friendApplyBean) {
        NewFriendActivity activity = callback.listener.activity;
        activity.getAdapter().setNewData(friendApplyBean.getData().getRecords());
        activity.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
