/*
 * Starts an export when the confirm button fires through RxViewUtil. It reads the list stored in
 * listArray[0] and counts its checked rows. If WRITE_CONTACTS is already granted, it posts an
 * AddContactsRunnable to the UI thread. Otherwise it opens the permission page with an
 * AddContactsPermissionCallback that requests the permission first. Both receive the same list and
 * count.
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

public class ExportClickHandler implements RxViewUtil.RxViewInterface {

    public final CompanyContactCallback companyContact;

    public ExportClickHandler(CompanyContactCallback companyContact) {
        this.companyContact = companyContact;
    }

    /**
     * Does nothing while listArray[0] is null or empty. The tab listeners set it to null, so
     * an entry or select-all must be touched first.
     */
    @Override
    public void onNext() {
        if (companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] != null
                && companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0].size() != 0) {
            // The list reference itself is passed on, so the writes see the flags as they are when
            // they run.
            List phones = companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0];
            // select is used only in the toast; having no row checked does not stop the export.
            int select = ContactPhoneDialogs.countChecked(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (ContextCompat.checkSelfPermission(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                // runOnUiThread runs the runnable at once when already on the UI thread, and
                // otherwise posts it there.
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.runOnUiThread(new AddContactsRunnable(this, phones, select));
            } else {
                PermissionPageUtils.jumpPermissionPage(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, "通讯录", "导入电话号", new AddContactsPermissionCallback(this, phones, select));
            }
        }
    }
}
