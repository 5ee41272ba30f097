/*
 * Handles taps on the call button in the landline list. Once the user has agreed, it opens the
 * dialer with the tapped row's number, and taps on other child views are ignored.
 */
package app.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

public class CallItemClickListener implements OnItemChildClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;

    public CallItemClickListener(PhoneInfoCallback phoneInfoCallback, PhoneBean phoneBean) {
        this.phoneInfoCallback = phoneInfoCallback;
        this.phoneBean = phoneBean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.call) {
            // Without agreed[0], the tap opens the more-phone dialog instead of dialling.
            if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText,
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
            } else {
                // ACTION_DIAL only fills in the dialer and does not place the call. Position
                // indexes the telephone list of the response captured at construction, so the
                // adapter must show that list in the same order; for example, position 2 dials the
                // third landline.
                phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                    phoneBean.getData().getCompanyContactTelephoneList().get(position).getContactPhone())));
            }
        }
    }
}
