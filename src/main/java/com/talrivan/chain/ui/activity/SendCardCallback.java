/*
 * Reply handler for the request sent from the card sheet. Success shows a confirmation toast,
 * finishes the search screen and empties the chosen card ids. An error or failure only shows the
 * message, so nothing is closed and the chosen cards stay for another try.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class SendCardCallback implements ModelCallback<SyncGroupBuilingBean> {

    public final SendCardClick sendCardClick;

    public SendCardCallback(SendCardClick sendCardClick) {
        this.sendCardClick = sendCardClick;
    }

    @Override
    public void onSuccess(SyncGroupBuilingBean t) {
        ToastUtil.toastLongMessage("申请已发出");
        sendCardClick.cardDialogClick.addColleagueClick.groupActivity.finish();
        sendCardClick.cardDialogClick.addColleagueClick.groupActivity.selectedCardIds.clear();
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
