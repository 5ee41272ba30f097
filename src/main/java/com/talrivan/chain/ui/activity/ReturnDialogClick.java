/*
 * Back step from the card sheet: shows again the member dialog kept by CardDialogClick and closes
 * the card sheet. Card ids chosen so far stay in the set until the sheet opens again and clears
 * them.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;
import android.view.View;

public class ReturnDialogClick implements View.OnClickListener {
    public final CardDialogClick cardDialogClick;
    public final Dialog cardDialog;

    public ReturnDialogClick(CardDialogClick cardDialogClick, Dialog cardDialog) {
        this.cardDialogClick = cardDialogClick;
        this.cardDialog = cardDialog;
    }

    @Override
    public void onClick(View v) {
        cardDialogClick.groupDialog.show();
        cardDialog.dismiss();
    }
}
