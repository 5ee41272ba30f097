/*
 * Toggles the checked state of a tapped contact row. It then updates the export button and the
 * select-all icon to match how many rows are now checked. The tapped adapter's data list is stored
 * in listArray[0], the shared slot that ExportContactsListener reads when exporting, so a row tap
 * is what makes a list available for export.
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

public class ContactRowClickListener implements OnItemChildClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final ContactPhoneAdapter adapter;
    public final ImageView selectAllIcon;

    public ContactRowClickListener(PhoneInfoCallback callback, ContactPhoneAdapter adapter, ImageView icon) {
        this.phoneInfoCallback = callback;
        this.adapter = adapter;
        this.selectAllIcon = icon;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is cast to CompanyContactPhoneListBean, so any other item type in this adapter
        // would throw ClassCastException here.
        PhoneBean.DataBean.CompanyContactPhoneListBean item = (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.getData().get(position);
        if (item.isClick()) {
            item.setClick(false);
        } else {
            item.setClick(true);
        }
        // Every tap rewrites the slot, so the export step works on the list from the most recently
        // tapped adapter.
        phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = (List) adapter.getData();
        // With three rows of which two are checked, count is 2. The button then reads "导出到通讯录（2）"
        // on the blue background, and the select-all icon below stays unchecked because 2 is not
        // 3.
        int count = ContactPhoneDialogs.countChecked(
                phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].
                        stream().
                        map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).
                        collect(Collectors.toList()));

        if (count >= 1) {
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录" + "（" + count + "）");
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp)
            );
        } else {
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse)
            );
        }

        // The size comes from the field adapter, not the adapter parameter, so select-all shows as
        // checked only when count equals that adapter's row count.
        int size = this.adapter.getData().size();
        if (count == size) {
            selectAllIcon.setImageDrawable(
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click)
            );
        } else {
            selectAllIcon.setImageDrawable(
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick)
            );
        }

        // Hands the tapped adapter's list to the field adapter and redraws it so the toggled
        // checkbox appears.
        this.adapter.setNewData((List) adapter.getData());
        this.adapter.notifyDataSetChanged();
    }
}
