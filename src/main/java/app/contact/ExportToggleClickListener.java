/*
 * Toggles the contact screen in and out of export mode, gated by the shared agreed flag. On each
 * accepted tap it clears all row selections in both phone adapters and resets the select-all icon
 * and the export button. It also nulls listArray[0], so a later export needs fresh row taps. The
 * toggle label decides the direction: entering export mode swaps adapters on phoneList and telList
 * and shows the footer; leaving it swaps phoneList back and hides the footer.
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

public class ExportToggleClickListener implements View.OnClickListener {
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

    public ExportToggleClickListener(PhoneInfoCallback callback, PhoneBean phone,
                              ContactPhoneAdapter contactPhoneAdapter,
                              ContactPhoneAdapter companyPhoneAdapter,
                              ImageView selectAllIcon,
                              TextView exportToggleText,
                              TextView exportModeText,
                              ContactAdapter exportAdapter,
                              ConstraintLayout footerLayout,
                              ContactAdapter normalAdapter) {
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
        // Without agreement the tap is routed to the launchMorePhone flow, and none of the resets
        // below run.
        if (!msgAgree.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, msgAgree.activity, msgAgree.extraText, msgAgree.dialog);
            return;
        }
        //将所有点击元素变为未选中
        for (int i = 0; i < contactPhoneAdapter.getData().size(); i++) {
            contactPhoneAdapter.getData().get(i).setClick(false);
        }
        // The company list is reset too, so switching modes never leaves selections in either
        // list.
        for (int i = 0; i < companyPhoneAdapter.getData().size(); i++) {
            companyPhoneAdapter.getData().get(i).setClick(false);
        }
        //全选按钮恢复默认
        selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        //导出按钮恢复默认
        phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
        phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(
                phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse)
        );
        //恢复默认样式的时候将存储集合置空
        phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = null;
        // The label text is the only record of the current mode: "导出通讯录" leads into export mode,
        // and any other text leads out of it.
        if (exportToggleText.getText().toString().equals("导出通讯录")) {
            exportToggleText.setText("取消");

            //标签变为导出通讯录
            exportModeText.setText("导出通讯录");
            // This listener gives phoneList contactPhoneAdapter and telList exportAdapter, the
            // reverse of the roles ExportModeClickListener assigns.
            phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(contactPhoneAdapter);
            phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(exportAdapter);
            //页脚
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            exportToggleText.setText("导出通讯录");
            // Leaving export mode restores normalAdapter on phoneList only; telList keeps
            // exportAdapter, and exportModeText keeps its text.
            phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(normalAdapter);
            //页脚
            footerLayout.setVisibility(View.GONE);
        }
    }
}
