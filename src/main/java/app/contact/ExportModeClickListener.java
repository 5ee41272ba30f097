/*
 * Switches the contact screen between normal and export mode when the toggle is tapped, after the
 * agreement check. Each tap clears every checkbox in both phone adapters and resets select-all and
 * the export button to their idle look. It also empties the shared listArray[0] slot. The toggle's
 * current text then picks the branch: export mode puts exportAdapter on phoneList and
 * companyPhoneAdapter on telList and shows the footer; leaving it puts normalAdapter back on
 * telList and hides the footer.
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

public class ExportModeClickListener implements View.OnClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;
    public final ContactPhoneAdapter contactPhoneAdapter;
    public final ContactPhoneAdapter companyPhoneAdapter;
    public final ImageView selectAllIcon;
    public final TextView exportToggleText;
    public final TextView exportModeText;
    public final ContactAdapter exportAdapter;
    public final ConstraintLayout footerLayout;
    public final ContactAdapter normalAdapter;

    public ExportModeClickListener(PhoneInfoCallback callback, PhoneBean phone, ContactPhoneAdapter contactPhoneAdapter,
                            ContactPhoneAdapter companyPhoneAdapter, ImageView selectAllIcon,
                            TextView exportToggleText, TextView exportModeText, ContactAdapter exportAdapter,
                            ConstraintLayout footerLayout, ContactAdapter normalAdapter) {
        this.phoneInfoCallback = callback;
        this.phoneBean = phone;
        this.contactPhoneAdapter = contactPhoneAdapter;
        this.companyPhoneAdapter = companyPhoneAdapter;
        this.selectAllIcon = selectAllIcon;
        this.exportToggleText = exportToggleText;
        this.exportModeText = exportModeText;
        this.exportAdapter = exportAdapter;
        this.footerLayout = footerLayout;
        this.normalAdapter = normalAdapter;
    }

    @Override
    public void onClick(View v) {
        MsgAgreeCallback msgAgree = phoneInfoCallback.souDataCallback.msgAgreeCallback;
        // Until agreed[0] is true, a tap only opens the launchMorePhone flow and leaves the mode
        // unchanged.
        if (!msgAgree.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, msgAgree.activity, msgAgree.extraText, msgAgree.dialog);
            return;
        }
        // Both adapters are cleared, not only the visible one, so no selection carries over into
        // the next mode.
        for (int i = 0; i < contactPhoneAdapter.getData().size(); i++) {
            contactPhoneAdapter.getData().get(i).setClick(false);
        }
        for (int i = 0; i < companyPhoneAdapter.getData().size(); i++) {
            companyPhoneAdapter.getData().get(i).setClick(false);
        }
        selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
        phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        // With the slot nulled, ExportContactsListener exports nothing until a row is tapped
        // again.
        phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = null;
        // The mode is read back from the label: "导出通讯录" means the screen is in normal mode, so
        // this branch enters export mode and relabels the toggle "取消". Any other text, such as
        // "取消", takes the else branch.
        if (exportToggleText.getText().toString().equals("导出通讯录")) {
            exportToggleText.setText("取消");
            exportModeText.setText("导出通讯录");
            phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(exportAdapter);
            phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(companyPhoneAdapter);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            exportToggleText.setText("导出通讯录");
            // Only telList and the footer change here; phoneList keeps the adapter set on entry,
            // and exportModeText keeps its text.
            phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(normalAdapter);
            footerLayout.setVisibility(View.GONE);
        }
    }
}
