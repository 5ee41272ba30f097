/*
 * Closes the member bottom sheet without changing the selection or sending anything.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class DismissDialogClick implements RxViewUtil.RxViewInterface {

    public final AddColleagueClick addColleagueClick;
    public final Dialog groupDialog;

    public DismissDialogClick(AddColleagueClick addColleagueClick, Dialog groupDialog) {
        this.addColleagueClick = addColleagueClick;
        this.groupDialog = groupDialog;
    }

    @Override
    public void onNext() {
        groupDialog.dismiss();
    }
}
