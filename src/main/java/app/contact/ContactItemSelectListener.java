/*
 * Handles a tap on a row in a selectable contact list. It flips that row's isClick flag, puts the
 * tapped adapter's whole data list in the shared listArray[0], and recounts the checked rows. That
 * count sets the export button's label and background and decides whether the select-all icon
 * shows as checked. The tapped adapter's data is then pushed into contactAdapter and redrawn. All
 * shared state is reached through companyContactCallback's chain down to msgAgreeCallback.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.ContactPhoneAdapter;

import java.util.List;
import java.util.stream.Collectors;

public class ContactItemSelectListener implements OnItemChildClickListener {
    public final CompanyContactCallback companyContactCallback;
    public final ContactPhoneAdapter contactAdapter;
    public final ImageView checkIcon;

    public ContactItemSelectListener(CompanyContactCallback callback, ContactPhoneAdapter contactAdapter, ImageView checkIcon) {
        this.companyContactCallback = callback;
        this.contactAdapter = contactAdapter;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter queryFullsearchBeanBaseQuickAdapter, View view, int position) {
        // The tapped adapter's rows must be CompanyContactPhoneListBean or this cast fails;
        // position indexes that adapter's current data, not the original result.
        PhoneBean.DataBean.CompanyContactPhoneListBean phoneBean = (PhoneBean.DataBean.CompanyContactPhoneListBean) queryFullsearchBeanBaseQuickAdapter.getData().get(position);
        if (phoneBean.isClick()) {
            phoneBean.setClick(false);
        } else {
            phoneBean.setClick(true);
        }
        // listArray[0] holds the whole list, checked or not, and the count below filters it by
        // isClick.
        companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = (List<PhoneBean.DataBean.CompanyContactPhoneListBean>) queryFullsearchBeanBaseQuickAdapter.getData();
        // 统计已选中的条目数
        int countSelected = ContactPhoneDialogs.countChecked((List<Boolean>) companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0].stream()
                .map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick)
                .collect(Collectors.toList()));
        // Example: with 2 of 3 rows checked, the label reads 导出到通讯录（2） on the blue background;
        // with 0 checked, the count is dropped and the inactive drawable is used.
        if (countSelected >= 1) {
            companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + countSelected + "）");
            companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }
        // The select-all icon shows as checked only when the count equals contactAdapter's row
        // count. For example, 3 of 3 checked shows phone_click, and 2 of 3 shows phone_notclick.
        if (countSelected == contactAdapter.getData().size()) {
            checkIcon.setImageDrawable(companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            checkIcon.setImageDrawable(companyContactCallback.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        // Gives the tapped adapter's list to contactAdapter and redraws it so the toggled checkbox
        // becomes visible.
        contactAdapter.setNewData(queryFullsearchBeanBaseQuickAdapter.getData());
        contactAdapter.notifyDataSetChanged();
    }
}
