package app.contact;

import android.view.View;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import d.d.a.a.a.h.b_2;
import app.adapter.ContactPhoneAdapter;

import java.util.stream.Collectors;

public class ContactItemClickListener implements b_2 {
    public final CompanyContactCallback companyContact;
    public final ContactPhoneAdapter phoneAdapter;
    public final ImageView selectAllIcon;

    public ContactItemClickListener(CompanyContactCallback companyContact, ContactPhoneAdapter phoneAdapter, ImageView selectAllIcon) {
        this.companyContact = companyContact;
        this.phoneAdapter = phoneAdapter;
        this.selectAllIcon = selectAllIcon;
    }

    @Override
    public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
        // Flips the checked flag of the tapped row only.
        PhoneBean.DataBean.CompanyContactPhoneListBean companyContactPhoneListBean = (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.t().get(position);
        if (companyContactPhoneListBean.isClick()) {
            companyContactPhoneListBean.setClick(false);
        } else {
            companyContactPhoneListBean.setClick(true);
        }

        // The export slot now points at this adapter's list.
        companyContact.companyGroup.companyHolder.msgAgree.selectedPhones[0] = adapter.t();

        // The export button label follows the checked count, for example "导出到通讯录（2）"; at 0 it
        // shows the plain label.
        int select = ContactDialogUtil.countChecked(companyContact.companyGroup.companyHolder.msgAgree.selectedPhones[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
        if (select >= 1) {
            companyContact.companyGroup.companyHolder.msgAgree.exportButton.setText("导出到通讯录（" + select + "）");
            companyContact.companyGroup.companyHolder.msgAgree.exportButton.setBackground(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            companyContact.companyGroup.companyHolder.msgAgree.exportButton.setText("导出到通讯录");
            companyContact.companyGroup.companyHolder.msgAgree.exportButton.setBackground(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }

        // The select-all icon is filled only when every entry is checked. For example, 5 of 5
        // gives phone_click and 4 of 5 gives phone_notclick. The count comes from adapter but is
        // compared with phoneAdapter's size.
        if (select == phoneAdapter.t().size()) {
            selectAllIcon.setImageDrawable(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(companyContact.companyGroup.companyHolder.msgAgree.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        // The adapter must be refreshed so the row shows its new state.
        phoneAdapter.Y(adapter.t());
        phoneAdapter.notifyDataSetChanged();
    }
}
