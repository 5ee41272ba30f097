/*
 * Mirrors the mobile toggle for the landline list. Each accepted click resets all selection state
 * in both lists and the shared export state, then flips the landline list between display and
 * selection mode. The landline label's text, 导出通讯录 or 取消, serves as the mode state. Entering
 * landline selection mode returns the mobile list and its label to display mode, and the agreement
 * flag gates the whole action behind the more-phones prompt.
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

public class ExportTeleToggleListener implements View.OnClickListener {
    public final ContactPhoneCallback contactPhoneCallback;
    public final PhoneBean bean;
    public final ContactPhoneAdapter phoneAdapter;
    public final ContactPhoneAdapter teleAdapter;
    public final ImageView checkIcon;
    public final TextView teleExportText;
    public final TextView phoneExportText;
    public final ContactAdapter phoneContactAdapter;
    public final ConstraintLayout bottomBar;
    public final ContactAdapter teleContactAdapter;

    public ExportTeleToggleListener(ContactPhoneCallback callback, PhoneBean bean, ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter teleAdapter, ImageView checkIcon, TextView teleExportText, TextView phoneExportText, ContactAdapter phoneContactAdapter, ConstraintLayout bottomBar, ContactAdapter teleContactAdapter) {
        this.contactPhoneCallback = callback;
        this.bean = bean;
        this.phoneAdapter = phoneAdapter;
        this.teleAdapter = teleAdapter;
        this.checkIcon = checkIcon;
        this.teleExportText = teleExportText;
        this.phoneExportText = phoneExportText;
        this.phoneContactAdapter = phoneContactAdapter;
        this.bottomBar = bottomBar;
        this.teleContactAdapter = teleContactAdapter;
    }

    @Override
    public void onClick(View v) {
        MsgAgreeCallback msgAgreeCallback = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback;
        // While agreed[0] is false, a click only opens the more-phones prompt, and neither list's
        // adapters nor selection change.
        if (!msgAgreeCallback.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(bean, msgAgreeCallback.activity, msgAgreeCallback.extraText, msgAgreeCallback.dialog);
        } else {
            // Both lists are cleared, not just the landline one, because listArray[0] and the
            // export button are shared by the two lists.
            for (int i = 0; i < phoneAdapter.getData().size(); i++) {
                phoneAdapter.getData().get(i).setClick(false);
            }
            for (int i = 0; i < teleAdapter.getData().size(); i++) {
                teleAdapter.getData().get(i).setClick(false);
            }
            checkIcon.setImageDrawable(msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
            msgAgreeCallback.confirmButton.setText("导出到通讯录");
            MsgAgreeCallback msgAgreeCallback1 = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback;
            msgAgreeCallback1.confirmButton.setBackground(msgAgreeCallback1.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0] = null;
            // 切换固话列表的导出选择模式
            if (teleExportText.getText().toString().equals("导出通讯录")) {
                teleExportText.setText("取消");
                phoneExportText.setText("导出通讯录");
                msgAgreeCallback.phoneList.setAdapter(phoneContactAdapter);
                msgAgreeCallback.telList.setAdapter(teleAdapter);
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                // Leaving selection mode restores the landline display adapter and hides the bar.
                // The mobile list is left as is, because entering landline mode already put it in
                // display mode.
                teleExportText.setText("导出通讯录");
                msgAgreeCallback.telList.setAdapter(teleContactAdapter);
                bottomBar.setVisibility(View.GONE);
            }
        }
    }
}
