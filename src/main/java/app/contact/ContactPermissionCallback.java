/*
 * Runs after the permission page reports success. It requests WRITE_CONTACTS through
 * RxPermissions. If the permission is granted, it adds each flagged contact to the address book
 * via WebViewActivity.addContact and shows a result toast; if it is denied, it opens the
 * permission page again.
 */
package app.contact;

import android.Manifest;

import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ContactPermissionCallback implements PermissionPageUtils.Success {
    public final ContactExportClick exportClick;
    /**
     * This is the list captured when export was clicked. Its items' isClick flags are read only
     * once permission is granted, not at capture time.
     */
    public final List contacts;
    public final int count;
    public ContactPermissionCallback(ContactExportClick exportClick, List contacts, int count) {
        this.exportClick = exportClick;
        this.contacts = contacts;
        this.count = count;
    }

    @Override
    public void getOk() {
        new RxPermissions(exportClick.infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).request(Manifest.permission.WRITE_CONTACTS).subscribe(
                (Consumer<Boolean>) isGranted -> {
                    if (isGranted) {
                        if (contacts != null){
                            for (int i = 0; i < contacts.size(); i++){
                                // Only rows whose flag is set are added, each with its contact
                                // person and phone.
                                if (((PhoneBean.DataBean.CompanyContactPhoneListBean)contacts.get(i)).isClick()){
                                    WebViewActivity.addContact(exportClick.infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, ((PhoneBean.DataBean.CompanyContactPhoneListBean)contacts.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean)contacts.get(i)).getContactPhone());
                                }
                            }
                        }
                        // The toast uses the count from click time and a fixed 0 for failures;
                        // with a count of 3 it reads 添加成功3条 添加失败0条.
                        ToastUtil.toastLongMessage("添加成功"+ count +"条 添加失败0条");
                    } else {
                        // On denial the permission page is opened with no Success callback, so
                        // this path ends without adding contacts.
                        PermissionPageUtils.jumpPermissionPage(exportClick.infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, "通讯录", "导入电话号");
                    }
                });
    }
}
