/*
 * Toggles the selection of a tapped export-dialog row and refreshes the state that depends on it.
 * The adapter's list is published in listArray[0]. The value countChecked returns for the rows'
 * isClick flags sets the confirm button's label and background, and comparing that value with the
 * list size decides the select-all icon.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactPhoneAdapter;

import java.util.List;
import java.util.stream.Collectors;

public class ContactCheckListener implements OnItemChildClickListener {
    public final ContactInfoCallback contactInfoCallback;

    public final ContactPhoneAdapter phoneAdapter;
    public final ImageView selectAllIcon;

    public ContactCheckListener(ContactInfoCallback contactInfoCallback, ContactPhoneAdapter phoneAdapter,
        ImageView selectAllIcon) {
        this.contactInfoCallback = contactInfoCallback;
        this.phoneAdapter = phoneAdapter;
        this.selectAllIcon = selectAllIcon;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every row is cast to the mobile-list bean type, so this listener only works for adapters
        // whose rows are that type.
        PhoneBean.DataBean.CompanyContactPhoneListBean contactPhoneListBean =
            (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.getData().get(position);
        if (contactPhoneListBean.isClick()) {
            contactPhoneListBean.setClick(false);
        } else {
            contactPhoneListBean.setClick(true);
        }
        // Stored on every toggle, so listArray[0] reflects the list this tap changed;
        // CompanyContactCallback sets it back to null on each load.
        contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] =
            (List) adapter.getData();

        int totalCheckeds = ContactPhoneDialogs.countChecked(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0]
            .stream()
            .map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick)
            .collect(Collectors.toList()));
        // For example, with 2 of 5 rows checked, the button shows 2 in brackets and uses the blue
        // background. With none checked, it reverts to the plain label and the disabled
        // background.
        if (totalCheckeds >= 1) {
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + totalCheckeds + "）");
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));

        } else {
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }
        // The icon is checked only when the count equals phoneAdapter's size, so 5 of 5 shows it
        // checked and 4 of 5 shows it unchecked.
        if (totalCheckeds == phoneAdapter.getData().size()) {
            selectAllIcon.setImageDrawable(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        phoneAdapter.setNewData((List) adapter.getData());
        phoneAdapter.notifyDataSetChanged();
    }
}
