package app.contact;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

/**
 * Click action for RxViewUtil. It always opens the more-phone dialog with the stored response and
 * does not check agreed[0].
 */
public class ContactInfoCallbackCallPhoneAction implements RxViewUtil.RxViewInterface {
    public final ContactInfoCallback contactInfoCallback;
    public final PhoneBean phoneBean;

    public ContactInfoCallbackCallPhoneAction(ContactInfoCallback contactInfoCallback, PhoneBean phoneBean) {
        this.contactInfoCallback = contactInfoCallback;
        this.phoneBean = phoneBean;
    }

    @Override
    public void onNext() {
        ContactPhoneDialogs.launchMorePhone(phoneBean, contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity,
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
    }
}
