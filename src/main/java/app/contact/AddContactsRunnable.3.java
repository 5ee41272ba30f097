package app.contact;

import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

/**
 * 写入联系人到系统通讯录
 * 遍历勾选联系人逐一调用addContact写入系统通讯录
 */
public class AddContactsRunnable implements Runnable{
    public final ExportContactsClickListener exportContactsClickListener;
    public final List list;
    public final int phoneCount;

    public AddContactsRunnable(ExportContactsClickListener exportContactsClickListener, List list, int phoneCount) {
        this.exportContactsClickListener = exportContactsClickListener;
        this.list = list;
        this.phoneCount = phoneCount;
    }

    @Override
    public void run() {
        // 遍历勾选的联系人写入系统通讯录
        if (this.list != null) {
            // The list is held by reference, not copied, so the flags read here are the ones
            // current when run executes. Only checked rows are written.
            for (int i = 0; i < this.list.size(); i++) {
                if (((PhoneBean.DataBean.CompanyContactPhoneListBean) this.list.get(i)).isClick()) {
                    WebViewActivity.addContact(this.exportContactsClickListener.contactPhoneCallback.contactsCallback.souDataCallback.msgAgreeCallback.activity, ((PhoneBean.DataBean.CompanyContactPhoneListBean) this.list.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean) this.list.get(i)).getContactPhone());
                }
            }
        }
        // phoneCount was fixed at click time. The message is shown even when the list is null.
        ToastUtil.toastLongMessage("添加成功" + this.phoneCount + "条 添加失败0条");
    }
}
