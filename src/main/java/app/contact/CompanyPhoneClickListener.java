package app.contact;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

/**
 * Handles a tap on the company tab. It switches the dialog to the company list and requests that
 * list's phones.
 */
public class CompanyPhoneClickListener implements View.OnClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;

    public CompanyPhoneClickListener(PhoneInfoCallback callback, PhoneBean phone) {
        this.phoneInfoCallback = callback;
        this.phoneBean = phone;
    }

    @Override
    public void onClick(View v) {
        MsgAgreeCallback msgAgree = phoneInfoCallback.nestedCallback.msgAgreeCallback;
        // Until agreed[0] is true, the tap only shows the launchMorePhone dialog and changes
        // neither the tabs nor the data.
        if (!msgAgree.agreed[0]) {
            ContactPhoneDialogs.launchMorePhone(phoneBean, msgAgree.activity, msgAgree.title, msgAgree.dialog);
            return;
        }
        msgAgree.companyTab.setTextColor(msgAgree.activity.getColor(R.color.color_1f2329));
        phoneInfoCallback.nestedCallback.msgAgreeCallback.contactTab.setTextColor(phoneInfoCallback.nestedCallback.msgAgreeCallback.activity.getColor(R.color.color_848C99));
        // INVISIBLE keeps the contact list's layout space, so the two lists can share one area.
        phoneInfoCallback.nestedCallback.msgAgreeCallback.companyListView.setVisibility(View.VISIBLE);
        phoneInfoCallback.nestedCallback.msgAgreeCallback.contactListView.setVisibility(View.INVISIBLE);

        // Set before the request so that ContactInfoCallback and the other listeners sharing this
        // array see company mode.
        phoneInfoCallback.nestedCallback.msgAgreeCallback.companyMode[0] = true;

        // Fetches the page held in page[0] and does not advance it.
        HttpGetMessage.getInstance().companyContactPhone(phoneInfoCallback.nestedCallback.msgAgreeCallback.companyId, phoneInfoCallback.nestedCallback.msgAgreeCallback.page[0], true, new ContactInfoCallback(this));
    }
}
