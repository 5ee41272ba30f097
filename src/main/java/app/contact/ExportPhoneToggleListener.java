/*
 * Toggles the mobile list between display mode and checkbox-selection mode, gated on the agreement
 * flag. Every accepted click first wipes all checks in both lists, the select-all icon, the export
 * button and listArray[0]. The phone label's text, 導出通讯录 or 取消, serves as the mode state. Entering
 * mobile selection mode forces the landline list back to display mode, so with these two toggles
 * at most one list is selectable at a time.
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

public class ExportPhoneToggleListener implements View.OnClickListener {
    public final ContactPhoneCallback contactPhoneCallback;
    public final PhoneBean bean;
    public final ContactPhoneAdapter phoneAdapter;
    public final ContactPhoneAdapter teleAdapter;
    public final ImageView checkIcon;
    public final TextView phoneExportText;
    public final TextView teleExportText;
    public final ContactAdapter teleContactAdapter;
    public final ConstraintLayout bottomBar;
    public final ContactAdapter phoneContactAdapter;

    public ExportPhoneToggleListener(ContactPhoneCallback callback, PhoneBean bean, ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter teleAdapter, ImageView checkIcon, TextView phoneExportText, TextView teleExportText, ContactAdapter teleContactAdapter, ConstraintLayout bottomBar, ContactAdapter phoneContactAdapter) {
        this.contactPhoneCallback = callback;
        this.bean = bean;
        this.phoneAdapter = phoneAdapter;
        this.teleAdapter = teleAdapter;
        this.checkIcon = checkIcon;
        this.phoneExportText = phoneExportText;
        this.teleExportText = teleExportText;
        this.teleContactAdapter = teleContactAdapter;
        this.bottomBar = bottomBar;
        this.phoneContactAdapter = phoneContactAdapter;
    }

    @Override
    public void onClick(View v) {
        MsgAgreeCallback msgAgreeCallback = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback;
        // While agreed[0] is false, a click only opens the more-phones prompt and leaves
        // selection and list state untouched.
        if (!msgAgreeCallback.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(bean, msgAgreeCallback.activity, msgAgreeCallback.extraText, msgAgreeCallback.dialog);
        } else {
            // Checks are cleared on every accepted click in either direction, so entering or
            // leaving selection mode always starts from an empty selection.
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
            // 切换手机列表的导出选择模式
            if (phoneExportText.getText().toString().equals("导出通讯录")) {
                phoneExportText.setText("取消");
                teleExportText.setText("导出通讯录");
                msgAgreeCallback.phoneList.setAdapter(phoneAdapter);
                msgAgreeCallback.telList.setAdapter(teleContactAdapter);
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                // Leaving selection mode restores the display adapter and hides the bar. The
                // landline list is left as is, because entering mobile mode already put it in
                // display mode.
                phoneExportText.setText("导出通讯录");
                msgAgreeCallback.phoneList.setAdapter(phoneContactAdapter);
                bottomBar.setVisibility(View.GONE);
            }
        }
    }
}
