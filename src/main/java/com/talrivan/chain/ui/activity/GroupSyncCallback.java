/*
 * Reply handler for the direct group request, sent when every chosen member is already a friend or
 * colleague. On success it asks ActivityCollector to finish activities registered as
 * "GroupFirmActivity", finishes the search screen and empties the chosen card ids. On an error or
 * failure it only shows the message, leaving the screen and the selection as they were.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class GroupSyncCallback implements ModelCallback<SyncGroupBuilingBean> {

    public final AddColleagueClick addColleagueClick;

    public GroupSyncCallback(AddColleagueClick addColleagueClick) {
        this.addColleagueClick = addColleagueClick;
    }

    @Override
    public void onSuccess(SyncGroupBuilingBean syncGroupBuilingBean) {
        ActivityCollector.finish("GroupFirmActivity");
        addColleagueClick.groupActivity.finish();
        addColleagueClick.groupActivity.selectedCardIds.clear();
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }

    @Override
    public void onFailure(String failureMessage) {
        ToastUtil.toastLongMessage(failureMessage);
    }
}
