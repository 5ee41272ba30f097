/*
 * Switches the phone list between display mode and pick mode when its export label is tapped,
 * after an agreement check. It first clears all pick flags and resets the select-all icon, the
 * export button and listArray[0]. It then uses the label text as the mode flag: 导出通讯录 means enter
 * pick mode, and anything else means leave it. Only one list is in pick mode at a time, because
 * entering also returns the tele list and its label to display mode.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactAdapter;
import app.adapter.ContactPhoneAdapter;

public class PhoneListToggleListener implements View.OnClickListener {
    public final ContactInfoCallback infoCallback;
    public final PhoneBean bean;
    public final ContactPhoneAdapter phonePickAdapter;
    public final ContactPhoneAdapter telePickAdapter;
    public final ImageView checkIcon;
    public final TextView phoneDaoText;
    public final TextView teleDaoText;
    /**
     * The display adapters are restored when a list leaves pick mode; teleAdapter is needed here
     * to put the tele list back when the phone list enters pick mode.
     */
    public final ContactAdapter teleAdapter;
    public final ConstraintLayout bottomSection;
    public final ContactAdapter phoneAdapter;
    public PhoneListToggleListener(ContactInfoCallback infoCallback, PhoneBean bean, ContactPhoneAdapter phonePickAdapter, ContactPhoneAdapter telePickAdapter, ImageView checkIcon, TextView phoneDaoText, TextView teleDaoText, ContactAdapter teleAdapter, ConstraintLayout bottomSection, ContactAdapter phoneAdapter) {
        this.infoCallback = infoCallback;
        this.bean = bean;
        this.phonePickAdapter = phonePickAdapter;
        this.telePickAdapter = telePickAdapter;
        this.checkIcon = checkIcon;
        this.phoneDaoText = phoneDaoText;
        this.teleDaoText = teleDaoText;
        this.teleAdapter = teleAdapter;
        this.bottomSection = bottomSection;
        this.phoneAdapter = phoneAdapter;
    }
    @Override
    public void onClick(View view) {
        // Before agreement, the tap only launches ContactPhoneDialogs.launchMorePhone and resets
        // no state.
        if (!infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]){
            ContactPhoneDialogs.launchMorePhone(bean, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
            return;
        }
        // The flags in both pick lists are cleared, not just this one, so no selection survives a
        // mode switch. The icon, export button and listArray[0] are then reset to match the
        // cleared flags.
        for (int i = 0; i < phonePickAdapter.getData().size(); i++){
            ((PhoneBean.DataBean.CompanyContactPhoneListBean)phonePickAdapter.getData().get(i)).setClick(false);
        }
        for (int i = 0; i < telePickAdapter.getData().size(); i++){
            ((PhoneBean.DataBean.CompanyContactPhoneListBean)telePickAdapter.getData().get(i)).setClick(false);
        }
        checkIcon.setImageDrawable(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
        infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = null;
        // Trace from a fresh load: both labels read 导出通讯录, so the first tap shows 取消, puts
        // phonePickAdapter on phoneList and shows the bottom bar; a second tap takes the else
        // branch.
        if (phoneDaoText.getText().toString().equals("导出通讯录")){
            phoneDaoText.setText("取消");
            // Resetting the tele label and adapter ends any tele pick mode, while the bottom bar
            // stays visible for the phone list.
            teleDaoText.setText("导出通讯录");
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(phonePickAdapter);
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(teleAdapter);
            bottomSection.setVisibility(View.VISIBLE);
        } else {
            // Only phoneList is reverted here. The tele list is already in display mode, because
            // entering tele pick mode would have reset this label to 导出通讯录.
            phoneDaoText.setText("导出通讯录");
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(phoneAdapter);
            bottomSection.setVisibility(View.GONE);
        }
    }
}
