/*
 * Each time onNext fires, it opens the launchMorePhone flow with the shared activity, extra text
 * and dialog, without checking the agreed flag that the click listeners test.
 */
package app.contact;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class PhoneExportListener implements RxViewUtil.RxViewInterface {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;

    public PhoneExportListener(PhoneInfoCallback callback, PhoneBean phone) {
        this.phoneInfoCallback = callback;
        this.phoneBean = phone;
    }

    @Override
    public void onNext() {
        ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
    }
}
