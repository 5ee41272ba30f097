package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactPhoneAdapter;

import java.util.stream.Collectors;

/**
 * Selects or clears every row in whichever list is in export mode. The icon's current drawable
 * holds the select-all state.
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final TextView exportToggleText;
    public final ImageView selectAllIcon;
    public final ContactPhoneAdapter companyAdapter;
    public final ContactPhoneAdapter contactAdapter;

    public SelectAllClickListener(PhoneInfoCallback callback, TextView toggleText, ImageView icon, ContactPhoneAdapter company, ContactPhoneAdapter contact) {
        this.phoneInfoCallback = callback;
        this.exportToggleText = toggleText;
        this.selectAllIcon = icon;
        this.companyAdapter = company;
        this.contactAdapter = contact;
    }

    @Override
    public void onClick(View v) {
        // The exact label "取消" marks the company-list branch. If the toggle listeners' labels
        // change, this check has to change with them.
        if (exportToggleText.getText().toString().equals("取消")) {
            // Drawables loaded from the same resource share a ConstantState, so this tells whether
            // the icon currently shows phone_click. Any other drawable counts as not selected, so
            // the next tap selects all.
            if (!selectAllIcon.getDrawable().getConstantState().equals(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int i = 0; i < companyAdapter.t().size(); i++) {
                    companyAdapter.t().get(i).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < companyAdapter.t().size(); i++) {
                    companyAdapter.t().get(i).setClick(false);
                }
            }
            // Makes this list the one that ExportContactsListener exports.
            phoneInfoCallback.nestedCallback.msgAgreeCallback.selectedLists[0] = companyAdapter.t();
            int count = ContactPhoneDialogs.countChecked(phoneInfoCallback.nestedCallback.msgAgreeCallback.selectedLists[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

            // For example, 5 of 5 selected gives "导出到通讯录（5）" and the blue background. Clearing all
            // gives the plain label and the unused background.
            if (count >= 1) {
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setText("导出到通讯录" + "（" + count + "）");
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setBackground(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setBackground(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            this.companyAdapter.Y(companyAdapter.t());
            // Redraws every row so the bulk change shows.
            this.companyAdapter.notifyDataSetChanged();
        } else {
            if (!selectAllIcon.getDrawable().getConstantState().equals(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int i = 0; i < contactAdapter.t().size(); i++) {
                    contactAdapter.t().get(i).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < contactAdapter.t().size(); i++) {
                    contactAdapter.t().get(i).setClick(false);
                }
            }

            // Makes this list the one that ExportContactsListener exports.
            phoneInfoCallback.nestedCallback.msgAgreeCallback.selectedLists[0] = contactAdapter.t();
            int count = ContactPhoneDialogs.countChecked(phoneInfoCallback.nestedCallback.msgAgreeCallback.selectedLists[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

            if (count >= 1) {
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setText("导出到通讯录" + "（" + count + "）");
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setBackground(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
                phoneInfoCallback.nestedCallback.msgAgreeCallback.exportButton.setBackground(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }

            this.contactAdapter.Y(contactAdapter.t());
            // Redraws every row so the bulk change shows.
            this.contactAdapter.notifyDataSetChanged();
        }
    }
}
