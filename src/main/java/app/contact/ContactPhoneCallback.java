/*
 * Receives the company contact-phone result requested by TagSelectListener and rebuilds the dialog
 * around it. The mobile and landline lists each get two adapters over the result's lists: a
 * ContactAdapter for plain display and a ContactPhoneAdapter for checkbox selection. The export
 * toggle listeners later swap each RecyclerView between the two. onSuccess shows the display
 * adapters, wires every click listener, and then resets all selection state so a new result starts
 * with no checks. Errors and failures only show a long toast.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.ContactAdapter;
import app.adapter.ContactPhoneAdapter;

public class ContactPhoneCallback implements ModelCallback<PhoneBean>{
    public final TagSelectListener tagSelectListener;


    public ContactPhoneCallback(TagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }

    @Override
    public void onSuccess(PhoneBean result) {
        // viewTwo is shown only when viewOne or viewThree is visible and both counts are zero, for
        // example 0 mobiles and 0 landlines. A count of 1 in either list hides it, and it stays
        // hidden when neither view is visible.
        if(tagSelectListener.souDataCallback.msgAgreeCallback.viewOne.getVisibility() == View.VISIBLE){
            if(result.getData().getCompanyContactPhoneCount() == 0 && result.getData().getCompanyContactTelephoneCount() == 0){
                tagSelectListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.VISIBLE);
            }else{
                tagSelectListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.GONE);
            }
        } else if (tagSelectListener.souDataCallback.msgAgreeCallback.viewThree.getVisibility() == View.VISIBLE) {
            if(result.getData().getCompanyContactTelephoneCount() == 0 && result.getData().getCompanyContactPhoneCount() == 0){
                tagSelectListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.VISIBLE);
            }else{
                tagSelectListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.GONE);
            }
        }else{
            tagSelectListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.GONE);
        }
        // The lists show these display adapters until an export toggle swaps in a selectable one;
        // they also receive the call and WeChat handlers at the end.
        ContactAdapter phoneContactAdapter = new ContactAdapter("phone",result.getData().getCompanyContactPhoneList());
        ContactAdapter teleContactAdapter = new ContactAdapter("tele",result.getData().getCompanyContactTelephoneList());
        //设置布局管理器
        tagSelectListener.souDataCallback.msgAgreeCallback.phoneList.setLayoutManager(new LinearLayoutManager(tagSelectListener.souDataCallback.msgAgreeCallback.activity));
        //设置适配器
        tagSelectListener.souDataCallback.msgAgreeCallback.phoneList.setAdapter(phoneContactAdapter);
        tagSelectListener.souDataCallback.msgAgreeCallback.telList.setLayoutManager(new LinearLayoutManager(tagSelectListener.souDataCallback.msgAgreeCallback.activity));
        tagSelectListener.souDataCallback.msgAgreeCallback.telList.setAdapter(teleContactAdapter);
        // Example: 4 mobiles and 0 landlines label the headers 手机（4） and 固话（0）, and the landline
        // group below is hidden.
        tagSelectListener.souDataCallback.msgAgreeCallback.phoneCountView.setText("手机（"+ result.getData().getCompanyContactPhoneCount() +"）");
        tagSelectListener.souDataCallback.msgAgreeCallback.telCountView.setText("固话（"+result.getData().getCompanyContactTelephoneCount()+"）");
        if(result.getData().getCompanyContactPhoneCount() != 0){
            tagSelectListener.souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.VISIBLE);
        }else{
            tagSelectListener.souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.GONE);
        }
        if(result.getData().getCompanyContactTelephoneCount() != 0){
            tagSelectListener.souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.VISIBLE);
        }else{
            tagSelectListener.souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.GONE);
        }
        RxViewUtil.RxViewOnclick(tagSelectListener.souDataCallback.msgAgreeCallback.agreeButton, new ShowMorePhoneCallback(this,result));
        //弹窗事件
        ImageView checkIcon = tagSelectListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.click);
        TextView phoneExportText = tagSelectListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.phone_dao);
        TextView teleExportText = tagSelectListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bphone_dao);
        // These selectable adapters cover the same result lists. Their row beans carry the isClick
        // flags that the item listeners, the select-all icon and the export button read.
        ContactPhoneAdapter phoneAdapter = new ContactPhoneAdapter("phone",result.getData().getCompanyContactPhoneList());
        ContactPhoneAdapter teleAdapter = new ContactPhoneAdapter("tele",result.getData().getCompanyContactTelephoneList());
        ConstraintLayout bottomBar = tagSelectListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bottom_click);
        // The export bar starts hidden and appears only after an export toggle puts a list into
        // selection mode.
        bottomBar.setVisibility(View.GONE);
        // Mobile and landline rows get different item listeners, but both receive the same
        // checkIcon.
        phoneAdapter.setOnItemChildClickListener(new ContactItemClickListener(this, phoneAdapter, checkIcon));
        checkIcon.setOnClickListener(new SelectAllClickListener(this, phoneExportText, checkIcon, phoneAdapter, teleAdapter));
        RxViewUtil.RxViewOnclick(tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton, new ExportContactsClickListener(this));
        teleAdapter.setOnItemChildClickListener(new ContactCheckClickListener(this, teleAdapter, checkIcon));
        // Each toggle receives both kinds of adapter for both lists, so entering selection mode on
        // one list can return the other list to display mode.
        phoneExportText.setOnClickListener(new ExportPhoneToggleListener(this, result, phoneAdapter, teleAdapter, checkIcon, phoneExportText, teleExportText, teleContactAdapter, bottomBar, phoneContactAdapter));
        teleExportText.setOnClickListener(new ExportTeleToggleListener(this, result, phoneAdapter, teleAdapter, checkIcon, teleExportText, phoneExportText, phoneContactAdapter, bottomBar, teleContactAdapter));
        // 重置选择状态
        for (int i = 0; i < phoneAdapter.getData().size(); i++) {
            // This clearing runs after the listeners are attached but before any tap can reach
            // them, so every row starts unchecked.
            phoneAdapter.getData().get(i).setClick(false);
        }
        for (int i = 0; i < teleAdapter.getData().size(); i++) {
            teleAdapter.getData().get(i).setClick(false);
        }
        // Both toggle labels return to 导出通讯录, the text each toggle listener compares against to
        // tell that its list is in display mode.
        phoneExportText.setText("导出通讯录");
        teleExportText.setText("导出通讯录");
        // The icon, button label and inactive background match an empty selection, the same state
        // the item listener sets when its count is 0.
        checkIcon.setImageDrawable(tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
        tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        // listArray[0] is shared with the item-select listeners, and clearing it drops items
        // from the previous result.
        tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0] = null;
        // The display adapters get the call and WeChat handlers; landline rows react only to their
        // call button.
        teleContactAdapter.setOnItemChildClickListener(new PhoneCallItemClickListener(this, result));
        phoneContactAdapter.setOnItemChildClickListener(new PhoneItemChildClickListener(this, result));
    }



    @Override
    public void onError(String msg) {
        // Both error paths only show the message as a long toast and leave the dialog as it was.
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
