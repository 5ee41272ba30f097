/*
 * Adds each checked contact in the given list to the device address book, then shows a long toast
 * with the supplied count as added and a fixed zero as failed. The activity for each addition is
 * reached through the chain of callbacks held by the export click.
 */
package app.contact;

import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public class AddContactsTask implements Runnable {
    public final ContactExportClick exportClick;

    public final List contacts;
    public final int count;

    public AddContactsTask(ContactExportClick exportClick, List contacts, int count) {
        this.exportClick = exportClick;
        this.contacts = contacts;
        this.count = count;
    }

    @Override
    public void run() {
        // A null list skips the loop, but the toast is still shown.
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                if (((PhoneBean.DataBean.CompanyContactPhoneListBean) contacts.get(i)).isClick()) {
                    WebViewActivity.addContact(exportClick.infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity,
                        ((PhoneBean.DataBean.CompanyContactPhoneListBean) contacts.get(i)).getContactPerson(),
                        ((PhoneBean.DataBean.CompanyContactPhoneListBean) contacts.get(i)).getContactPhone());
                }
            }
        }
        ToastUtil.toastLongMessage("添加成功" + count + "条 添加失败"
            + 0 + "条");
    }
}
