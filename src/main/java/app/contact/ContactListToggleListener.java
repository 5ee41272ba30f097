package app.contact;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

/**
 * Toggles the extra-phone layout and its arrow. Users without vipEnabled[0] get the more-phone
 * dialog instead.
 */
public class ContactListToggleListener implements View.OnClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;

    public ContactListToggleListener(PhoneInfoCallback phoneInfoCallback, PhoneBean phoneBean) {
        this.phoneInfoCallback = phoneInfoCallback;
        this.phoneBean = phoneBean;
    }

    @Override
    public void onClick(View v) {
        if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.vipEnabled[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.companyName,
                phoneInfoCallback.souDataCallback.msgAgreeCallback.bottomDialog);
        } else {
            // Flips between VISIBLE and GONE. INVISIBLE counts as not visible, so it becomes
            // VISIBLE.
            if (phoneInfoCallback.souDataCallback.msgAgreeCallback.morePhoneLayout.getVisibility() == View.VISIBLE) {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.morePhoneLayout.setVisibility(View.GONE);
            } else {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.morePhoneLayout.setVisibility(View.VISIBLE);
            }
            // The arrow is set from the new state, so it always matches the layout: up when open,
            // down when closed.
            if (phoneInfoCallback.souDataCallback.msgAgreeCallback.morePhoneLayout.getVisibility() == View.VISIBLE) {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.moreArrow.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getDrawable(R.drawable.vipphone_up));
            } else {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.moreArrow.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getDrawable(R.drawable.vipphone_down));
            }
        }
    }
}
