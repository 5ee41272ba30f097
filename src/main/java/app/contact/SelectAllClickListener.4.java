package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactPhoneAdapter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 全选/取消复选框点击监听器
 * 手机联系人tab和座机联系人tab的全选/取消逻辑
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final ContactPhoneCallback contactPhoneCallback;
    public final TextView selectAllText;
    public final ImageView selectAllIcon;
    public final ContactPhoneAdapter phoneAdapter;
    public final ContactPhoneAdapter bPhoneAdapter;

    public SelectAllClickListener(ContactPhoneCallback contactPhoneCallback, TextView selectAllText, ImageView selectAllIcon, ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter bPhoneAdapter) {
        this.contactPhoneCallback = contactPhoneCallback;
        this.selectAllText = selectAllText;
        this.selectAllIcon = selectAllIcon;
        this.phoneAdapter = phoneAdapter;
        this.bPhoneAdapter = bPhoneAdapter;
    }

    /**
     * The branch depends only on selectAllText reading exactly "取消". Any other text, including
     * empty, goes to the landline list.
     */
    @Override
    public void onClick(View view) {
        // 判断当前显示的是手机列表还是座机列表
        if (selectAllText.getText().toString().equals("取消")) {
            // 手机联系人tab全选/取消
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                // The icon is compared by ConstantState with a freshly loaded phone_click.
                // Anything else, including phone_notclick, counts as unchecked, so the click
                // checks every row.
                selectAllIcon.setImageDrawable(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int index = 0; index < phoneAdapter.t().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) phoneAdapter.t().get(index)).setClick(true);
                }
            } else {
                // The icon already showed all checked, so every row is cleared.
                selectAllIcon.setImageDrawable(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int index = 0; index < phoneAdapter.t().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) phoneAdapter.t().get(index)).setClick(false);
                }
            }
            // contactLists[0] is redirected to the phone list. Rows of the landline list keep
            // their flags, but export no longer reads them.
            contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.contactLists[0] = phoneAdapter.t();

            // 更新选中数量和导出按钮
            int booleans = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.contactLists[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            // Example: select-all on 5 rows gives 导出到通讯录（5）. On an empty list the count stays 0,
            // so the plain label shows even though the icon is checked.
            if (booleans >= 1) {
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录（" + booleans + "）");
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // Every row is redrawn because all flags may have changed.
            phoneAdapter.Y(phoneAdapter.t());
            phoneAdapter.notifyDataSetChanged();
        } else {
            // 座机联系人tab全选/取消
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                // Same icon comparison, applied to the landline list.
                selectAllIcon.setImageDrawable(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int index = 0; index < bPhoneAdapter.t().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) bPhoneAdapter.t().get(index)).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int index = 0; index < bPhoneAdapter.t().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) bPhoneAdapter.t().get(index)).setClick(false);
                }
            }
            // Export now reads the landline list. Flags set on the phone list are left as they are
            // but are not exported.
            contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.contactLists[0] = bPhoneAdapter.t();

            // 更新选中数量和导出按钮
            int booleans = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.contactLists[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (booleans >= 1) {
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录（" + booleans + "）");
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
                contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // Every landline row is redrawn to show its new flag.
            bPhoneAdapter.Y(bPhoneAdapter.t());
            bPhoneAdapter.notifyDataSetChanged();
        }
    }
}
