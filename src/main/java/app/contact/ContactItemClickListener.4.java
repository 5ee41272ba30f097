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
 * 联系人列表项点击监听器
 * 单个联系人勾选/取消勾选逻辑
 */
public class ContactItemClickListener implements b_2 {
    public final ContactPhoneCallback contactPhoneCallback;
    public final ContactPhoneAdapter adapter;
    public final ImageView selectAllIcon;

    public ContactItemClickListener(ContactPhoneCallback contactPhoneCallback, ContactPhoneAdapter adapter, ImageView selectAllIcon) {
        this.contactPhoneCallback = contactPhoneCallback;
        this.adapter = adapter;
        this.selectAllIcon = selectAllIcon;
    }

    @Override
    public void a(d.d.a.a.a.b_2<?, ?> baseQuickAdapter, View view, int position) {
        // The bean is toggled in place, so any list holding the same bean objects sees the new
        // flag.
        PhoneBean.DataBean.CompanyContactPhoneListBean companyContactPhoneListBean =
                (PhoneBean.DataBean.CompanyContactPhoneListBean) baseQuickAdapter.t().get(position);

        // 切换勾选状态
        if (companyContactPhoneListBean.isClick()) {
            companyContactPhoneListBean.setClick(false);
        } else {
            companyContactPhoneListBean.setClick(true);
        }

        // contactLists[0] now points at the list of the row just clicked. Export acts on whichever
        // list was clicked last.
        contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.contactLists[0] = baseQuickAdapter.t();

        // 统计已选数量
        int booleans = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.contactLists[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

        // 更新导出按钮状态
        if (booleans >= 1) {
            // Example: 2 checked shows 导出到通讯录（2） with the blue background. 0 checked restores the
            // plain label and the unused background.
            contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录（" + booleans + "）");
            contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setText("导出到通讯录");
            contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.exportButton.setBackground(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }

        // 同步"全选"图标状态
        if (booleans == adapter.t().size()) {
            // The icon shows checked only when every row is checked. An empty list gives 0 == 0
            // and also shows checked.
            selectAllIcon.setImageDrawable(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }

        // The data is set again and notified so every row redraws its check mark.
        adapter.Y(baseQuickAdapter.t());
        adapter.notifyDataSetChanged();
    }
}
