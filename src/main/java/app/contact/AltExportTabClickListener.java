/*
 * Toggles export mode for the contact dialog when its export tab is tapped. Until agreed[0] is
 * true, the tap only opens launchMorePhone. After that, it unchecks every row of both phone
 * adapters, resets the select-all icon and confirm button, and clears listArray[0]. It then opens
 * or closes export mode according to the label of exportTabText, swapping recycler adapters and
 * showing or hiding actionLayout.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactAdapter;
import app.adapter.ContactPhoneAdapter;

/**
 * Mirror of ExportTabClickListener with the recycler views swapped. telList holds the
 * export list and phoneList holds contactAdapter.
 */
public class AltExportTabClickListener implements View.OnClickListener {

    /**
     * Entry to the chain through which the activity, confirm button, listArray, phoneList, telList
     * and the agreement flag are reached.
     */
    public final CompanyContactCallback companyContact;
    public final PhoneBean phoneBean;
    public final ContactPhoneAdapter altPhoneAdapter;
    public final ContactPhoneAdapter phoneAdapter;
    public final ImageView selectAllIcon;
    /**
     * Its text is the mode state: "导出通讯录" means closed, and any other text is handled as open.
     */
    public final TextView exportTabText;
    /**
     * Only written when opening; closing leaves its text as it was.
     */
    public final TextView otherTabText;
    public final ContactAdapter contactAdapter;
    public final ConstraintLayout actionLayout;
    public final ContactAdapter altContactAdapter;


    public AltExportTabClickListener(CompanyContactCallback companyContact, PhoneBean phoneBean,
                              ContactPhoneAdapter altPhoneAdapter, ContactPhoneAdapter phoneAdapter,
                              ImageView selectAllIcon, TextView exportTabText, TextView otherTabText,
                              ContactAdapter contactAdapter, ConstraintLayout actionLayout,
                              ContactAdapter altContactAdapter) {
        this.companyContact = companyContact;
        this.phoneBean = phoneBean;
        this.altPhoneAdapter = altPhoneAdapter;
        this.phoneAdapter = phoneAdapter;
        this.selectAllIcon = selectAllIcon;
        this.exportTabText = exportTabText;
        this.otherTabText = otherTabText;
        this.contactAdapter = contactAdapter;
        this.actionLayout = actionLayout;
        this.altContactAdapter = altContactAdapter;

    }

    @Override
    public void onClick(View v) {
        // agreed is a one-element array read at tap time, so a flag set elsewhere after this
        // listener was built still takes effect.
        if (!companyContact.loadClickListener.souDataCallback.msgAgreeCallback.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.extraText, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.dialog);
        } else {
            // Flags are cleared in both directions of the toggle, so entering or leaving export
            // mode leaves no row checked in either list.
            for (int i = 0; i < altPhoneAdapter.getData().size(); i++) {
                altPhoneAdapter.getData().get(i).setClick(false);
            }
            for (int i = 0; i < phoneAdapter.getData().size(); i++) {
                phoneAdapter.getData().get(i).setClick(false);
            }
            selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            // Dropping the slot means a list chosen before this toggle cannot be exported after
            // it.
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = null;
            // Compared as an exact string, so the label must read exactly "导出通讯录" for closed mode
            // to be recognised.
            if (exportTabText.getText().toString().equals("导出通讯录")) {
                exportTabText.setText("取消");
                otherTabText.setText("导出通讯录");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.phoneList.setAdapter(contactAdapter);
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.telList.setAdapter(phoneAdapter);
                // actionLayout is shown only while export mode is open.
                actionLayout.setVisibility(View.VISIBLE);
            } else {
                // Closing replaces only telList's adapter, and phoneList keeps
                // contactAdapter.
                exportTabText.setText("导出通讯录");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.telList.setAdapter(altContactAdapter);
                actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
