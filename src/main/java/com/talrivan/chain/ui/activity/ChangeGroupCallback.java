/*
 * Handles the reply to a group-change request: every outcome shows a long toast with the server or
 * error message, and only a reply whose success flag is true closes the move dialog, empties the
 * shared group selection and reloads the followed-firm list for the listener's user and target
 * group.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ChangeGroupCallback implements ModelCallback<MsgBean> {

    public final ChangeGroupClickListener clickListener;

    public ChangeGroupCallback(ChangeGroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(MsgBean data) {
        ToastUtil.toastLongMessage(data.getMsg());
        if (data.getSuccess()) {
            clickListener.dialog.dismiss();
            FollowListActivity.selectList.clear();
            clickListener.activity.loadFollowedFirms(clickListener.userId, clickListener.targetGroupId);
        }
    }

    @Override
    public void onError(String errMessage) {
        ToastUtil.toastLongMessage(errMessage);
    }

    @Override
    public void onFailure(String errMessage) {
        ToastUtil.toastLongMessage(errMessage);
    }
}
