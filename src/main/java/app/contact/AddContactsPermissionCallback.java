/*
 * Finishes an export once the permission page reports success. It asks for WRITE_CONTACTS through
 * RxPermissions. When the user grants it, it writes each checked row of phones to the device
 * contacts with WebViewActivity.addContact and toasts the count. When the user denies it, it opens
 * the permission page again, this time without a callback. ExportClickHandler builds it when the
 * permission is not yet held.
 */
package app.contact;

import android.Manifest;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddContactsPermissionCallback implements PermissionPageUtils.Success {

    public final ExportClickHandler exportHandler;
    public final List phones;
    public final int addedCount;

    public AddContactsPermissionCallback(ExportClickHandler exportHandler, List phones, int addedCount) {
        this.exportHandler = exportHandler;
        this.phones = phones;
        this.addedCount = addedCount;
    }

    @Override
    public void getOk() {
        // The request result arrives later, in the subscriber, so the loop reads the click flags
        // of the shared list as they are at that moment.
        new RxPermissions(exportHandler.companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity).request(Manifest.permission.WRITE_CONTACTS).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                if (phones != null) {
                    for (int i = 0; i < phones.size(); i++) {
                        if (((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).isClick()) {
                            com.talrivan.chain.ui.activity.WebViewActivity.addContact(exportHandler.companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity,
                                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean) phones.get(i)).getContactPhone());
                        }
                    }
                }
                // addedCount was counted by ExportClickHandler before the request, and the failure
                // count is the literal 0; neither reflects what addContact did.
                ToastUtil.toastLongMessage("添加成功" + addedCount + "条" + " 添加失败" + (0) + "条");
            } else {
                PermissionPageUtils.jumpPermissionPage(exportHandler.companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, "通讯录", "导入电话号");
            }
        });
    }
}
