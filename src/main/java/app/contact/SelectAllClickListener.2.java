package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactPhoneAdapter;

import java.util.stream.Collectors;

/**
 * Select-all toggle for the dialog. The label text picks the list: "取消" acts on the phone list,
 * and any other text acts on the telephone list.
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final ContactInfoCallback contactInfoCallback;

    public final TextView selectAllText;
    public final ImageView selectAllIcon;
    public final ContactPhoneAdapter phoneAdapter;
    public final ContactPhoneAdapter teleAdapter;

    public SelectAllClickListener(ContactInfoCallback contactInfoCallback, TextView selectAllText,
        ImageView selectAllIcon, ContactPhoneAdapter phoneAdapter,
        ContactPhoneAdapter teleAdapter) {
        this.contactInfoCallback = contactInfoCallback;
        this.selectAllText = selectAllText;
        this.selectAllIcon = selectAllIcon;
        this.phoneAdapter = phoneAdapter;
        this.teleAdapter = teleAdapter;
    }

    @Override
    public void onClick(View v) {
        int i1;
        // This is a literal string comparison, so the label set elsewhere must match it exactly.
        if (selectAllText.getText().toString().equals("取消")) {
            // The current state is read from the icon by comparing drawable constant states with
            // phone_click. Any other icon counts as unselected, so the tap selects all.
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (i1 = 0; i1 < phoneAdapter.getData().size(); i1++) {
                    phoneAdapter.getData().get(i1).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (i1 = 0; i1 < phoneAdapter.getData().size(); i1++) {
                    phoneAdapter.getData().get(i1).setClick(false);
                }
            }
            // The toggled list becomes the recorded checked list, replacing one left by the other
            // list.
            contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.checkedLists[0] = phoneAdapter.getData();
            // For example, select-all on 4 items gives "导出到通讯录（4）"; clearing restores the plain
            // label. On an empty list the count stays 0, so even select-all leaves the plain
            // label.
            int totalCheckeds = ContactPhoneDialogs.countChecked(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.checkedLists[0]
                .stream()
                .map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick)
                .collect(Collectors.toList()));
            if (totalCheckeds >= 1) {
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录（" + totalCheckeds + "）");
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            phoneAdapter.Y(phoneAdapter.getData());
            phoneAdapter.notifyDataSetChanged();
        } else {
            // Same toggle as above, applied to the telephone list.
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (i1 = 0; i1 < teleAdapter.getData().size(); i1++) {
                    teleAdapter.getData().get(i1).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (i1 = 0; i1 < teleAdapter.getData().size(); i1++) {
                    teleAdapter.getData().get(i1).setClick(false);
                }
            }
            // The telephone list now becomes the recorded checked list.
            contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.checkedLists[0] = teleAdapter.getData();
            int totalCheckeds = ContactPhoneDialogs.countChecked(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.checkedLists[0]
                .stream()
                .map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick)
                .collect(Collectors.toList()));
            if (totalCheckeds >= 1) {
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录（" + totalCheckeds + "）");
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
                contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactInfoCallback.detailCallback.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            teleAdapter.Y(teleAdapter.getData());
            teleAdapter.notifyDataSetChanged();
        }
    }
}
