package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactPhoneAdapter;

import java.util.stream.Collectors;

/**
 * Toggles "select all" for the export list. When selectAllText reads "取消" the toggle acts on
 * phoneAdapter; otherwise it acts on otherPhoneAdapter.
 */
public class SelectAllClickListener implements View.OnClickListener {

    public final CompanyContactCallback companyContact;
    public final TextView selectAllText;
    public final ImageView selectAllIcon;
    public final ContactPhoneAdapter phoneAdapter;
    public final ContactPhoneAdapter otherPhoneAdapter;

    public SelectAllClickListener(CompanyContactCallback companyContact, TextView selectAllText, ImageView selectAllIcon, ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter otherPhoneAdapter) {
        this.companyContact = companyContact;
        this.selectAllText = selectAllText;
        this.selectAllIcon = selectAllIcon;
        this.phoneAdapter = phoneAdapter;
        this.otherPhoneAdapter = otherPhoneAdapter;
    }

    @Override
    public void onClick(View v) {
        // "取消" is the label the tab listeners give the tab whose export mode is open, so the text
        // decides which adapter is affected.
        if (selectAllText.getText().toString().equals("取消")) {
            // Drawables are compared by ConstantState because getDrawable returns a new instance
            // on each call. Any icon other than phone_click counts as "not all selected", so this
            // click checks every entry.
            if (!selectAllIcon.getDrawable().getConstantState().equals(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int i = 0; i < phoneAdapter.t().size(); i++) {
                    phoneAdapter.t().get(i).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < phoneAdapter.t().size(); i++) {
                    phoneAdapter.t().get(i).setClick(false);
                }
            }

            // ExportClickHandler reads the export list from this slot, so it must point at the
            // list just changed.
            companyContact.companyGroup.companyHolder.msgAgree.selectedPhones[0] = phoneAdapter.t();

            // Counts the checked entries. For example, 3 checked gives the label "导出到通讯录（3）" with
            // the blue background. 0 checked gives the plain label and the bt_button_unuse
            // background.
            int select = ContactDialogUtil.countChecked(companyContact.companyGroup.companyHolder.msgAgree.selectedPhones[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (select >= 1) {
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setText("导出到通讯录（" + select + "）");
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setBackground(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setText("导出到通讯录");
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setBackground(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // The adapter must be refreshed after the flags change, or the rows keep showing their
            // old check state.
            phoneAdapter.Y(phoneAdapter.t());
            phoneAdapter.notifyDataSetChanged();
        } else {
            // Same toggle as above, applied to otherPhoneAdapter.
            if (!selectAllIcon.getDrawable().getConstantState().equals(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int i = 0; i < otherPhoneAdapter.t().size(); i++) {
                    otherPhoneAdapter.t().get(i).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < otherPhoneAdapter.t().size(); i++) {
                    otherPhoneAdapter.t().get(i).setClick(false);
                }
            }

            // Points the export slot at otherPhoneAdapter's list, replacing any list stored
            // earlier.
            companyContact.companyGroup.companyHolder.msgAgree.selectedPhones[0] = otherPhoneAdapter.t();

            int select = ContactDialogUtil.countChecked(companyContact.companyGroup.companyHolder.msgAgree.selectedPhones[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (select >= 1) {
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setText("导出到通讯录（" + select + "）");
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setBackground(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setText("导出到通讯录");
                companyContact.companyGroup.companyHolder.msgAgree.exportButton.setBackground(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            otherPhoneAdapter.Y(otherPhoneAdapter.t());
            otherPhoneAdapter.notifyDataSetChanged();
        }
    }
}
