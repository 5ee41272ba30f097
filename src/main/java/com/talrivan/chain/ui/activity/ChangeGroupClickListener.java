/*
 * Click handler for the confirm button of the move-to-group sheet. It carries the activity,
 * company, dialog, user and group that the request and its reply need. On click it sends the
 * static FollowListActivity.selectList as the chosen groups, and ChangeGroupCallback handles the
 * reply.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 点击事件监听器：移动企业到新的分组
 */
public class ChangeGroupClickListener implements RxViewUtil.RxViewInterface {
    public final FollowListActivity activity;
    public final String companyId;
    public final Dialog dialog;
    public final String userId;
    public final String targetGroupId;

    public ChangeGroupClickListener(FollowListActivity activity, String companyId, Dialog dialog, String userId, String targetGroupId) {
        this.activity = activity;
        this.companyId = companyId;
        this.dialog = dialog;
        this.userId = userId;
        this.targetGroupId = targetGroupId;
    }

    @Override
    public void onNext() {
        //选中的分组集合大小为0，则系统提示：请选择分组
        if (FollowListActivity.selectList.size() == 0) {
            ToastUtil.toastLongMessage("请选择分组");
            // Returning here leaves the sheet open, so the user can tick a group and press again.
            return;
        }
        HttpGetMessage.getInstance().changeGroup(companyId, FollowListActivity.selectList, new ChangeGroupCallback(this));
    }
}
