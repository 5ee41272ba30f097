/*
 * Toggles export mode when the export tab in the main layout is tapped, with the same checks and
 * resets as AltExportTabClickListener but the other adapter placement. Before agreement it only
 * opens launchMorePhone. After it, both phone adapters are unchecked, and the icon, button and
 * listArray[0] are reset. The label of exportTabText then decides the next step. Either
 * phoneAdapter and contactAdapter go on phoneList and telList and actionLayout is shown, or
 * altContactAdapter goes back on phoneList and actionLayout is hidden.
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

public class ExportTabClickListener implements View.OnClickListener {

    public final CompanyContactCallback companyContact;
    public final PhoneBean phoneBean;
    public final ContactPhoneAdapter phoneAdapter;
    public final ContactPhoneAdapter altPhoneAdapter;
    public final ImageView selectAllIcon;
    public final TextView exportTabText;
    public final TextView otherTabText;
    public final ContactAdapter contactAdapter;
    public final ConstraintLayout actionLayout;
    public final ContactAdapter altContactAdapter;

    /**
     * Constructor parameter names differ from the fields: selectAllText is stored as
     * exportTabText, exportText as otherTabText, otherPhoneAdapter as altPhoneAdapter,
     * exportLayout as actionLayout and companyContactListAdapter as altContactAdapter.
     */
    public ExportTabClickListener(CompanyContactCallback companyContact, PhoneBean phoneBean,
                           ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter otherPhoneAdapter,
                           ImageView selectAllIcon, TextView selectAllText, TextView exportText,
                           ContactAdapter contactAdapter, ConstraintLayout exportLayout,
                           ContactAdapter companyContactListAdapter) {
        this.companyContact = companyContact;
        this.phoneBean = phoneBean;
        this.phoneAdapter = phoneAdapter;
        this.altPhoneAdapter = otherPhoneAdapter;
        this.selectAllIcon = selectAllIcon;
        this.exportTabText = selectAllText;
        this.otherTabText = exportText;
        this.contactAdapter = contactAdapter;
        this.actionLayout = exportLayout;
        this.altContactAdapter = companyContactListAdapter;
    }

    @Override
    public void onClick(View v) {
        // agreed[0] is read at each tap, so agreement given after construction is honoured.
        if (!companyContact.loadClickListener.souDataCallback.msgAgreeCallback.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.extraText, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.dialog);
        } else {
            // Both lists are unchecked before either branch, so the mode always starts and ends
            // with no row selected.
            for (int i = 0; i < phoneAdapter.getData().size(); i++) {
                phoneAdapter.getData().get(i).setClick(false);
            }
            for (int i = 0; i < altPhoneAdapter.getData().size(); i++) {
                altPhoneAdapter.getData().get(i).setClick(false);
            }
            selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            // Clearing the slot keeps a selection made before the toggle from being exported after
            // it.
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = null;
            // The label text is the only mode state; any text other than exactly "导出通讯录" is
            // handled as open.
            if (exportTabText.getText().toString().equals("导出通讯录")) {
                exportTabText.setText("取消");
                // otherTabText is set only here, on opening.
                otherTabText.setText("导出通讯录");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.phoneList.setAdapter(phoneAdapter);
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.telList.setAdapter(contactAdapter);
                // actionLayout is visible only while export mode is open.
                actionLayout.setVisibility(View.VISIBLE);
            } else {
                // Closing swaps only phoneList back, and telList keeps its
                // current adapter.
                exportTabText.setText("导出通讯录");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.phoneList.setAdapter(altContactAdapter);
                actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
