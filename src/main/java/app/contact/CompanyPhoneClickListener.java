/*
 * Handles a tap on the company phone entry. Before the user has agreed, it opens the
 * launchMorePhone flow and stops there. After agreement it restyles the header views, marks the
 * list as expanded and requests the company contact phones. The state it uses lives in the
 * MsgAgreeCallback reached through phoneInfoCallback, and the response handler ContactInfoCallback
 * gets that state through this listener.
 */
package app.contact;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

public class CompanyPhoneClickListener implements View.OnClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;

    public CompanyPhoneClickListener(PhoneInfoCallback callback, PhoneBean phone) {
        this.phoneInfoCallback = callback;
        this.phoneBean = phone;
    }

    @Override
    public void onClick(View v) {
        MsgAgreeCallback msgAgree = phoneInfoCallback.souDataCallback.msgAgreeCallback;
        // agreed is a one-element array shared by the callbacks that hold this MsgAgreeCallback,
        // so they all see the same flag. While it is false, none of the restyling or the request
        // below runs.
        if (!msgAgree.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, msgAgree.activity, msgAgree.extraText, msgAgree.dialog);
            return;
        }
        msgAgree.hintView.setTextColor(msgAgree.activity.getColor(R.color.color_1f2329));
        phoneInfoCallback.souDataCallback.msgAgreeCallback.subtitleView.setTextColor(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getColor(R.color.color_848C99));
        phoneInfoCallback.souDataCallback.msgAgreeCallback.viewThree.setVisibility(View.VISIBLE);
        phoneInfoCallback.souDataCallback.msgAgreeCallback.viewOne.setVisibility(View.INVISIBLE);

        // The flag is set before the request is sent, through the same shared one-element array.
        phoneInfoCallback.souDataCallback.msgAgreeCallback.expandedFlags[0] = true;

        // Requests the list for the source code held in phoneNumbers[0].
        HttpGetMessage.getInstance().companyContactPhone(phoneInfoCallback.souDataCallback.msgAgreeCallback.companyId, phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneNumbers[0], true, new ContactInfoCallback(this));
    }
}
