/*
 * Switches the card's visibility on each agreed click and derives the arrow from the result rather
 * than tracking its own state.
 */
package app.contact;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

/**
 * Toggles the extra-phone layout and its arrow. Users without agreed[0] get the more-phone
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
        // Before agreement, the card and the arrow are left untouched.
        if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText,
                phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
        } else {
            // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so two agreed
            // clicks return a shown card to shown.
            if (phoneInfoCallback.souDataCallback.msgAgreeCallback.cardView.getVisibility() == View.VISIBLE) {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.cardView.setVisibility(View.GONE);
            } else {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.cardView.setVisibility(View.VISIBLE);
            }
            // The arrow is read from the visibility just set, so it stays in step with the card:
            // shown gives the up arrow and hidden gives the down arrow.
            if (phoneInfoCallback.souDataCallback.msgAgreeCallback.cardView.getVisibility() == View.VISIBLE) {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.imageView.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getDrawable(R.drawable.vipphone_up));
            } else {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.imageView.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getDrawable(R.drawable.vipphone_down));
            }
        }
    }
}
