/*
 * Keeps row selection, the shared export list and the dialog's controls in step when a row's check
 * control is tapped. Four constructors bind it to four different owners, each reaching
 * msgAgreeCallback along its own chain. onItemChildClick tests infoCallback, phoneInfoCallback and
 * contactPhoneCallback in that order before falling back to the CompanyContactCallback form. Every
 * form stores the tapped adapter's list in listArray[0], which ExportClickHandler later reads, and
 * hands that list to the listener's own adapter with setNewData.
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

/**
 * Row tap handler attached to the tele pick adapter. It flips the tapped row's click flag, then
 * redraws the export button and select-all icon to match.
 * Toggles one row's selection. It then refreshes the export button, the select-all icon and the
 * shared selection.
 * 联系人列表项点击监听器
 * 单个联系人勾选/取消勾选逻辑
 * Each constructor keeps the callback that built it, and a runs the handling of that form.
 */
public class ContactItemClickListener implements OnItemChildClickListener {
    /**
     * Owner of the fallback form; set only by the first constructor.
     */
    public CompanyContactCallback companyContact;
    /**
     * Adapter of the fallback form; the other three forms use the field adapter instead.
     */
    public ContactPhoneAdapter phoneAdapter;
    /**
     * The only field set by every constructor.
     */
    public final ImageView selectAllIcon;
    public ContactInfoCallback infoCallback;
    /**
     * Adapter of the second, third and fourth forms; the count is compared against its size, and
     * it receives the tapped list.
     */
    public ContactPhoneAdapter adapter;
    public PhoneInfoCallback phoneInfoCallback;
    public ContactPhoneCallback contactPhoneCallback;

    public ContactItemClickListener(CompanyContactCallback companyContact, ContactPhoneAdapter phoneAdapter, ImageView selectAllIcon) {
        this.companyContact = companyContact;
        this.phoneAdapter = phoneAdapter;
        this.selectAllIcon = selectAllIcon;
    }

    /**
     * Second form; phoneAdapter and companyContact stay null, so only the infoCallback branch can
     * run.
     */
    public ContactItemClickListener(ContactInfoCallback infoCallback, ContactPhoneAdapter adapter, ImageView selectAllIcon) {
        this.infoCallback = infoCallback;
        this.adapter = adapter;
        this.selectAllIcon = selectAllIcon;
    }

    /**
     * The parameter names differ (callback, icon), but it fills the same slots as the other forms.
     */
    public ContactItemClickListener(PhoneInfoCallback callback, ContactPhoneAdapter adapter, ImageView icon) {
        this.phoneInfoCallback = callback;
        this.adapter = adapter;
        this.selectAllIcon = icon;
    }

    public ContactItemClickListener(ContactPhoneCallback contactPhoneCallback, ContactPhoneAdapter adapter, ImageView selectAllIcon) {
        this.contactPhoneCallback = contactPhoneCallback;
        this.adapter = adapter;
        this.selectAllIcon = selectAllIcon;
    }

    /**
     * In this method the parameter adapter hides the field of the same name, so the fallback code
     * below works with the event's adapter and with the field phoneAdapter.
     */
    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (infoCallback != null) {
            onContactInfoItemClick(adapter, view, position);
            return;
        }
        if (phoneInfoCallback != null) {
            onPhoneInfoItemClick(adapter, view, position);
            return;
        }
        if (contactPhoneCallback != null) {
            onContactPhoneItemClick(adapter, view, position);
            return;
        }
        // The cast assumes every data element is a CompanyContactPhoneListBean; position comes
        // from the tapping adapter.
        PhoneBean.DataBean.CompanyContactPhoneListBean companyContactPhoneListBean = (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.getData().get(position);
        // The flag is inverted whatever its state, so a second tap on the same row undoes the
        // first.
        if (companyContactPhoneListBean.isClick()) {
            companyContactPhoneListBean.setClick(false);
        } else {
            companyContactPhoneListBean.setClick(true);
        }

        // The slot now aliases the adapter's live list, so flag changes made in it later are seen
        // by the export without storing it again.
        companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = adapter.getData();

        // select is what countChecked returns for the row flags in list order. Any value of 1 or
        // more enables the button: 2 gives 导出到通讯录（2） on the blue background.
        int select = ContactPhoneDialogs.countChecked(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
        if (select >= 1) {
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + select + "）");
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            // A count of 0 restores the bare label and the bt_button_unuse background.
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }

        // Compared with the size of phoneAdapter, not of the tapped list: 3 checked of 3 rows
        // shows phone_click, and 2 of 3 shows phone_notclick.
        if (select == phoneAdapter.getData().size()) {
            selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        // phoneAdapter takes the tapped list, and notifyDataSetChanged redraws every row so its
        // check marks match the flags.
        phoneAdapter.setNewData(adapter.getData());
        phoneAdapter.notifyDataSetChanged();
    }

    /**
     * ContactInfoCallback form; the shared state is reached through
     * infoCallback.clickListener.phoneInfoCallback.
     */
    private void onContactInfoItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        PhoneBean.DataBean.CompanyContactPhoneListBean bean2 = (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.getData().get(position);
        if (bean2.isClick()){
            bean2.setClick(false);
        } else {
            bean2.setClick(true);
        }
        // listArray[0] now points at this adapter's list, so an export after a tap here
        // exports tele entries only.
        infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = adapter.getData();
        // clicks holds one Boolean per row, in list order, for countChecked.
        List clicks = (List) infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList());
        int count = ContactPhoneDialogs.countChecked(clicks);
        // A count of 1 or more turns the button on and shows the number in full-width brackets.
        if (count >= 1){
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + count + "）");
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }
        // this.adapter is the field, so the select-all icon follows the listener's adapter even
        // when another adapter raised the tap.
        if (count == this.adapter.getData().size()){
            selectAllIcon.setImageDrawable(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        // The listener's adapter takes the tapped list and redraws all rows.
        this.adapter.setNewData(adapter.getData());
        this.adapter.notifyDataSetChanged();
    }

    /**
     * PhoneInfoCallback form; the shared state is one step nearer, at
     * phoneInfoCallback.souDataCallback.
     */
    private void onPhoneInfoItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PhoneBean.DataBean.CompanyContactPhoneListBean item = (PhoneBean.DataBean.CompanyContactPhoneListBean) adapter.getData().get(position);
        if (item.isClick()) {
            item.setClick(false);
        } else {
            item.setClick(true);
        }
        // Replaces whatever list the export pointed at; the cast drops the element type of the raw
        // adapter data.
        phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = (List) adapter.getData();
        int count = ContactPhoneDialogs.countChecked(phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

        if (count >= 1) {
            // Same label as the other forms, built from two concatenated literals.
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录" + "（" + count + "）");
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }

        // size is taken from the listener's adapter after the toggle: with 4 rows and a count of
        // 4, the icon becomes phone_click.
        int size = this.adapter.getData().size();
        if (count == size) {
            selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }

        this.adapter.setNewData((List) adapter.getData());
        this.adapter.notifyDataSetChanged();
    }

    /**
     * ContactPhoneCallback form; the event adapter is named baseQuickAdapter here, so adapter
     * below means the field.
     */
    private void onContactPhoneItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PhoneBean.DataBean.CompanyContactPhoneListBean companyContactPhoneListBean =
                (PhoneBean.DataBean.CompanyContactPhoneListBean) baseQuickAdapter.getData().get(position);

        // 切换勾选状态
        if (companyContactPhoneListBean.isClick()) {
            companyContactPhoneListBean.setClick(false);
        } else {
            companyContactPhoneListBean.setClick(true);
        }

        // listArray[0] now points at the list of the row just clicked. Export acts on whichever
        // list was clicked last.
        contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0] = baseQuickAdapter.getData();

        // 统计已选数量
        int booleans = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

        // 更新导出按钮状态
        if (booleans >= 1) {
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + booleans + "）");
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }

        // 同步"全选"图标状态
        if (booleans == adapter.getData().size()) {
            selectAllIcon.setImageDrawable(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            selectAllIcon.setImageDrawable(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }

        // The field adapter takes the tapped list, so when the tap came from another adapter both
        // now show the same rows.
        adapter.setNewData(baseQuickAdapter.getData());
        adapter.notifyDataSetChanged();
    }
}
