/*
 * Handles the call button on a landline row. Without agreement it opens the more-phones prompt;
 * otherwise it opens the dialer with that landline number filled in.
 */
package app.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class PhoneCallItemClickListener implements OnItemChildClickListener {
    public final ContactPhoneCallback contactPhoneCallback;
    public final PhoneBean bean;

    public PhoneCallItemClickListener(ContactPhoneCallback callback, PhoneBean bean) {
        this.contactPhoneCallback = callback;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.call) {
            MsgAgreeCallback msgAgreeCallback = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback;
            if (!msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(bean, msgAgreeCallback.activity, msgAgreeCallback.extraText, msgAgreeCallback.dialog);
            } else {
                // position indexes the result's landline list directly, so the adapter must show
                // that list in the same order. ACTION_DIAL only fills in the number and leaves
                // placing the call to the user.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData().getCompanyContactTelephoneList().get(position).getContactPhone()));
                msgAgreeCallback.activity.startActivity(dialIntent);
            }
        }
    }
}
