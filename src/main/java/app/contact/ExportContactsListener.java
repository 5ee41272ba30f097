/*
 * Works only when listArray[0] holds a non-empty list. It counts the checked rows and checks
 * whether permission to write contacts is already granted. If it is, an AddContactsRunnable is
 * posted on the UI thread; otherwise the permission page opens with a
 * WriteContactsPermissionCallback carrying the same list and count. A null or empty slot, as left
 * after a mode toggle clears it, makes a press do nothing.
 */
package app.contact;

import android.Manifest;
import android.content.pm.PackageManager;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Exports the rows selected in the list last stored in listArray[0].
 */
public class ExportContactsListener implements RxViewUtil.RxViewInterface {
    public final PhoneInfoCallback phoneInfoCallback;

    public ExportContactsListener(PhoneInfoCallback callback) {
        this.phoneInfoCallback = callback;
    }

    @Override
    public void onNext() {
        // The null check comes first so size() is never called on a cleared slot.
        if (phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] != null
                && phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].size() != 0) {
            List<PhoneBean.DataBean.CompanyContactPhoneListBean> list = phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0];
            // The count is fixed here, before any permission prompt, and both follow-up paths
            // receive this value instead of recounting.
            int count = ContactPhoneDialogs.countChecked(phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].
                    stream().
                    map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).
                    collect(Collectors.toList()));


            //获取通讯录权限
            if (ContextCompat.checkSelfPermission(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, Manifest.permission.WRITE_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                //已经拥有通讯录权限
                phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.runOnUiThread(
                        new AddContactsRunnable(this, list, count));

            } else {
                //没有通讯录权限
                PermissionPageUtils.jumpPermissionPage(
                        phoneInfoCallback.souDataCallback.msgAgreeCallback.activity,
                        "通讯录",
                        "导入电话号",
                        new WriteContactsPermissionCallback(this, list, count));
            }


        }
    }

}
