/*
 * Click handler that opens the "more contacts" page for the given PhoneBean. It passes along the
 * activity, the extraText value and the bottom sheet held by MsgAgreeCallback.
 */
package app.contact;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

/**
 * 点击后打开"更多联系人"页面
 */
public class ShowMorePhoneCallback implements RxViewUtil.RxViewInterface{
    public final ContactPhoneCallback contactPhoneCallback;
    public final PhoneBean phoneBean;

    public ShowMorePhoneCallback(ContactPhoneCallback contactPhoneCallback, PhoneBean phoneBean) {
        this.contactPhoneCallback = contactPhoneCallback;
        this.phoneBean = phoneBean;
    }

    @Override
    public void onNext() {
        // extraText fills the company argument, and the sheet passed here is dismissed after the
        // page starts.
        ContactPhoneDialogs.launchMorePhone(phoneBean, contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity,
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.extraText, contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.dialog);
    }
}
