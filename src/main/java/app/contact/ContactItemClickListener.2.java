package app.contact;

import android.view.View;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import d.d.a.a.a.h.b_2;

import app.adapter.ContactPhoneAdapter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Row tap handler attached to the tele pick adapter. It flips the tapped row's click flag, then
 * redraws the export button and select-all icon to match.
 */
public class ContactItemClickListener implements b_2 {
    public final ContactInfoCallback infoCallback;
    public final ContactPhoneAdapter adapter;
    public final ImageView selectAllIcon;
    public ContactItemClickListener(ContactInfoCallback infoCallback, ContactPhoneAdapter adapter, ImageView selectAllIcon) {
        this.infoCallback = infoCallback;
        this.adapter = adapter;
        this.selectAllIcon = selectAllIcon;
    }
    @Override
    public void a(d.d.a.a.a.b_2<?, ?> adapter, View view, int position) {
        PhoneBean.DataBean.CompanyContactPhoneListBean bean2 = (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.t().get(position);
        if (bean2.isClick()){
            bean2.setClick(false);
        } else {
            bean2.setClick(true);
        }
        // selectedLists[0] now points at this adapter's list, so an export after a tap here
        // exports tele entries only.
        infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.selectedLists[0] = adapter.t();
        List clicks = (List) infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.selectedLists[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList());
        int count = ContactPhoneDialogs.countChecked(clicks);
        // With at least one row checked, the button shows the count and the active background. For
        // example, 3 checked gives "导出到通讯录（3）".
        if (count >= 1){
            infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.exportButton.setText("导出到通讯录（" + count + "）");
            infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.exportButton.setBackground(infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.exportButton.setText("导出到通讯录");
            infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.exportButton.setBackground(infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }
        // The select-all icon shows as checked only when every row in this list is checked, e.g. 4
        // of 4.
        if (count == this.adapter.t().size()){
            selectAllIcon.setImageDrawable(infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(infoCallback.clickListener.dialogListener.agreeCallback.msgAgree.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        this.adapter.Y(adapter.t());
        this.adapter.notifyDataSetChanged();
    }
}
