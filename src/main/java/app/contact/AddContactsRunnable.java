/*
 * Writes the checked rows of one contact list into the device address book and then toasts a
 * success count. Each constructor fills its own three fields and leaves the rest null. run picks
 * its branch from which listener field is set, and each branch reaches the activity along a
 * different callback chain.
 */
package app.contact;

import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

/**
 * Adds every checked entry to the device contacts. Called when WRITE_CONTACTS was already granted.
 * Adds each selected row to the device contacts when the write permission is already held.
 * 写入联系人到系统通讯录
 * 遍历勾选联系人逐一调用addContact写入系统通讯录
 * Each constructor keeps the listener that built it; run reaches the activity through that one.
 */
public class AddContactsRunnable implements Runnable {

    /**
     * exportHandler, phones and addedCount are set only by the first constructor and used only by
     * the last branch of run.
     */
    public ExportClickHandler exportHandler;
    public List phones;
    public int addedCount;
    /**
     * Set only by the second constructor; when it is non-null, run takes the first branch and
     * returns.
     */
    public ExportContactsListener exportContactsListener;
    /**
     * Shared by the second and third constructors; the third accepts a raw List, which is why its
     * branch casts each element.
     */
    public List<PhoneBean.DataBean.CompanyContactPhoneListBean> list;
    /**
     * Count shown in the toast of the second form.
     */
    public int checkedCount;
    public ExportContactsClickListener exportContactsClickListener;
    /**
     * Count shown in the toast of the third form.
     */
    public int phoneCount;

    public AddContactsRunnable(ExportClickHandler exportHandler, List phones, int addedCount) {
        this.exportHandler = exportHandler;
        this.phones = phones;
        this.addedCount = addedCount;
    }

    public AddContactsRunnable(ExportContactsListener listener, List<PhoneBean.DataBean.CompanyContactPhoneListBean> list, int count) {
        this.exportContactsListener = listener;
        this.list = list;
        this.checkedCount = count;
    }

    public AddContactsRunnable(ExportContactsClickListener exportContactsClickListener, List list, int phoneCount) {
        this.exportContactsClickListener = exportContactsClickListener;
        this.list = list;
        this.phoneCount = phoneCount;
    }

    /**
     * Branches are tried in order, so a runnable built by ExportClickHandler reaches the last one
     * only because both listener fields are null. With a null or empty list no row is written, but
     * the toast still shows.
     */
    @Override
    public void run() {
        if (exportContactsListener != null) {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isClick()) {
                        WebViewActivity.addContact(
                                exportContactsListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity,
                                list.get(i).getContactPerson(),
                                list.get(i).getContactPhone()
                        );
                    }
                }
            }
            // checkedCount is the number passed to the constructor: 3 prints 添加成功3条 添加失败0条 however
            // many addContact calls ran.
            ToastUtil.toastLongMessage("添加成功" + checkedCount + "条 添加失败0条");
            return;
        }
        if (exportContactsClickListener != null) {
            // 遍历勾选的联系人写入系统通讯录
            if (this.list != null) {
                for (int i = 0; i < this.list.size(); i++) {
                    if (((PhoneBean.DataBean.CompanyContactPhoneListBean) this.list.get(i)).isClick()) {
                        WebViewActivity.addContact(this.exportContactsClickListener.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity, ((PhoneBean.DataBean.CompanyContactPhoneListBean) this.list.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean) this.list.get(i)).getContactPhone());
                    }
                }
            }
            ToastUtil.toastLongMessage("添加成功" + this.phoneCount + "条 添加失败0条");
            return;
        }
        if (phones != null) {
            for (int i = 0; i < phones.size(); i++) {
                if (((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).isClick()) {
                    com.talrivan.chain.ui.activity.WebViewActivity.addContact(exportHandler.companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity,
                            ((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).getContactPhone());
                }
            }
        }
        // Same toast as the other branches, built from addedCount.
        ToastUtil.toastLongMessage("添加成功" + addedCount + "条" + " 添加失败" + (0) + "条");
    }
}
