/*
 * Mirrors the phone toggle for the telephone list. After the agreement check it clears every pick
 * flag and resets the select-all icon, the export button and listArray[0]. It then switches the
 * tele list into or out of pick mode based on its label text. Entering pick mode also sets the
 * phone label and list back to display, so the two lists never both show pick adapters.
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

public class TeleListToggleListener implements View.OnClickListener {
    public final ContactInfoCallback infoCallback;
    public final PhoneBean bean;
    public final ContactPhoneAdapter phonePickAdapter;
    public final ContactPhoneAdapter telePickAdapter;
    public final ImageView checkIcon;
    public final TextView teleDaoText;
    public final ConstraintLayout bottomSection;
    /**
     * teleAdapter restores the tele list on exit, and phoneAdapter returns the phone list to
     * display when this list enters pick mode.
     */
    public final ContactAdapter teleAdapter;
    public final ContactAdapter phoneAdapter;
    public final TextView phoneDaoText;
    public TeleListToggleListener(ContactInfoCallback infoCallback, PhoneBean bean, ContactPhoneAdapter phonePickAdapter, ContactPhoneAdapter telePickAdapter, ImageView checkIcon, TextView teleDaoText, TextView phoneDaoText, ContactAdapter phoneAdapter, ConstraintLayout bottomSection, ContactAdapter teleAdapter) {
        this.infoCallback = infoCallback;
        this.bean = bean;
        this.phonePickAdapter = phonePickAdapter;
        this.telePickAdapter = telePickAdapter;
        this.checkIcon = checkIcon;
        this.teleDaoText = teleDaoText;
        this.phoneDaoText = phoneDaoText;
        this.phoneAdapter = phoneAdapter;
        this.bottomSection = bottomSection;
        this.teleAdapter = teleAdapter;
    }
    @Override
    public void onClick(View view) {
        // Until agreed[0] is true, the tap only calls launchMorePhone and leaves the flags, labels
        // and adapters unchanged.
        if (!infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]){
            ContactPhoneDialogs.launchMorePhone(bean, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
            return;
        }
        // The flags in both pick lists are cleared, so switching the tele list also drops any
        // phone-list selection. The icon, export button and listArray[0] are reset to match.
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
        // The label text is the mode flag. A label of 取消 means the tele list is already in pick
        // mode, so the else branch returns it to display.
        if (teleDaoText.getText().toString().equals("导出通讯录")){
            teleDaoText.setText("取消");
            // If the phone list was in pick mode, this ends it; the bottom bar stays visible
            // because a list is still being picked.
            phoneDaoText.setText("导出通讯录");
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(phoneAdapter);
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(telePickAdapter);
            bottomSection.setVisibility(View.VISIBLE);
        } else {
            // phoneList is left alone here. Entering phone pick mode would already have reset this
            // label, so reaching this branch means the phone list shows phoneAdapter.
            teleDaoText.setText("导出通讯录");
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(teleAdapter);
            bottomSection.setVisibility(View.GONE);
        }
    }
}
