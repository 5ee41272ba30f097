/*
 * Handles taps on the call control of telephone rows in display mode. Until the user has agreed
 * (agreed[0]), it defers to ContactPhoneDialogs.launchMorePhone; after that it opens the dialer
 * with the row's number.
 */
package app.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class PhoneCallItemListener implements OnItemChildClickListener {
    public final ContactInfoCallback infoCallback;
    public final PhoneBean bean;
    public PhoneCallItemListener(ContactInfoCallback infoCallback, PhoneBean bean) {
        this.infoCallback = infoCallback;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.call){
            // The toggle listeners check the same agreed[0] slot, so one agreement unlocks both
            // dialing and the pick modes.
            if (!infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]){
                ContactPhoneDialogs.launchMorePhone(bean, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
                return;
            }
            // The number is read from the bean's telephone list by position, which lines up
            // because teleAdapter was built from that list; position 2 dials the third entry.
            // ACTION_DIAL only fills in the dialer, so no call permission is needed.
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((PhoneBean.DataBean.CompanyContactPhoneListBean) bean.getData().getCompanyContactTelephoneList().get(position)).getContactPhone())));
        }
    }
}
