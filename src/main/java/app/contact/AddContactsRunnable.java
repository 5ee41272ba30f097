package app.contact;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

/**
 * Adds every checked entry to the device contacts. Called when WRITE_CONTACTS was already granted.
 */
public class AddContactsRunnable implements Runnable {

    public final ExportClickHandler exportHandler;
    public final List phones;
    public final int addedCount;

    public AddContactsRunnable(ExportClickHandler exportHandler, List phones, int addedCount) {
        this.exportHandler = exportHandler;
        this.phones = phones;
        this.addedCount = addedCount;
    }

    @Override
    public void run() {
        if (phones != null) {
            for (int i = 0; i < phones.size(); i++) {
                if (((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).isClick()) {
                    com.talrivan.chain.ui.activity.WebViewActivity.addContact(exportHandler.companyContact.companyGroup.companyHolder.msgAgree.activity,
                            ((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).getContactPhone());
                }
            }
        }
        // addedCount is the checked count taken when the export button was pressed. The toast
        // shows even when phones is null.
        ToastUtil.toastLongMessage("添加成功" + addedCount + "条" + " 添加失败" + (0) + "条");
    }
}
