/*
 * Toggles the checked flag of one contact row when a child view in a contact list is clicked. It
 * then points the shared list in MsgAgreeCallback at the clicked list and recounts the checked
 * rows. The count sets the export button's label and background, and also sets the select-all icon
 * by comparing it with this adapter's row count.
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
 * 联系人勾选框点击监听器
 * 单个联系人的勾选/取消逻辑
 */
public class ContactCheckClickListener implements OnItemChildClickListener {
    /**
     * Reached through tagSelectListener.souDataCallback.msgAgreeCallback, the object that holds
     * the activity, the confirm button and the listArray holder that the export listener also
     * reads.
     */
    public final ContactPhoneCallback contactPhoneCallback;
    public final ContactPhoneAdapter adapter;
    public final ImageView selectAllIcon;

    public ContactCheckClickListener(ContactPhoneCallback contactPhoneCallback, ContactPhoneAdapter adapter, ImageView selectAllIcon) {
        this.contactPhoneCallback = contactPhoneCallback;
        this.adapter = adapter;
        this.selectAllIcon = selectAllIcon;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the data of the adapter that fired the click, and the cast requires
        // every row of that adapter to be a CompanyContactPhoneListBean.
        PhoneBean.DataBean.CompanyContactPhoneListBean companyContactPhoneListBean = (PhoneBean.DataBean.CompanyContactPhoneListBean) baseQuickAdapter.getData().get(position);
        // 切换勾选状态
        if (companyContactPhoneListBean.isClick()) {
            companyContactPhoneListBean.setClick(false);
        } else {
            companyContactPhoneListBean.setClick(true);
        }

        // listArray[0] follows the last clicked list, so export only covers rows of that list.
        this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0] = baseQuickAdapter.getData();
        // 统计已选数量并更新按钮状态
        int booleans = ContactPhoneDialogs.countChecked((List) this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
        // The count covers only the clicked list: with 2 of 5 rows checked the button reads
        // "导出到通讯录（2）" on the blue drawable, and with 0 checked it shows the plain label on the
        // unused background.
        if (booleans >= 1) {
            this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + booleans + "）");
            this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
        } else {
            this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
            this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        }
        // 同步"全选"图标状态
        if (booleans == this.adapter.getData().size()) {
            this.selectAllIcon.setImageDrawable(this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
        } else {
            this.selectAllIcon.setImageDrawable(this.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        }
        // Hands the clicked adapter's data to this adapter and forces a full redraw so the toggled
        // row shows its new state.
        this.adapter.setNewData(baseQuickAdapter.getData());
        this.adapter.notifyDataSetChanged();
    }
}
