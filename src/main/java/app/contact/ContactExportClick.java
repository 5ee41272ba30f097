/*
 * Handles the export button in the contacts sheet. When listArray[0] holds rows, it collects their
 * isClick flags and gets a count from ContactPhoneDialogs.countChecked. If WRITE_CONTACTS is
 * already granted, it starts AddContactsTask on the UI thread; otherwise it goes through
 * PermissionPageUtils with a ContactPermissionCallback that requests the permission. The list
 * reference and the count are read once per click and handed on, so reassigning listArray[0]
 * afterwards does not change what an already started step receives.
 */
package app.contact;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Click handler for the export button. It does nothing while listArray[0] is null or empty,
 * which is the state after every load and mode switch.
 */
public class ContactExportClick implements RxViewUtil.RxViewInterface {
    /**
     * Reaches the shared msgAgreeCallback state, such as the activity and listArray, through its
     * clickListener chain.
     */
    public final ContactInfoCallback infoCallback;
    public ContactExportClick(ContactInfoCallback infoCallback) {
        this.infoCallback = infoCallback;
    }

    @Override
    public void onNext() {
        if (infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] != null && infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].size() != 0){
            List lists = infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0];
            // Every element of listArray[0] must be a CompanyContactPhoneListBean, because each
            // one is passed to isClick during the mapping.
            List clicks = (List) infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList());
            int count = ContactPhoneDialogs.countChecked(clicks);
        if (ContextCompat.checkSelfPermission(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, Manifest.permission.WRITE_CONTACTS)  == PackageManager.PERMISSION_GRANTED){
            //验证是否许可权限
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.runOnUiThread(new AddContactsTask(this, lists, count));
        } else {
            //申请权限
            PermissionPageUtils.jumpPermissionPage(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, "通讯录", "导入电话号", new ContactPermissionCallback(this, lists, count));
        }
        }
    }
}
