/*
 * Click handler for the export-to-contacts button. It reads the shared list holder in
 * MsgAgreeCallback and counts its checked rows. If contacts write permission is already granted,
 * it posts an AddContactsRunnable to the UI thread. Otherwise it opens the permission page with a
 * ContactsPermissionSuccess callback that carries the same list and count.
 */
package app.contact;

import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 导出到通讯录按钮
 * 权限检查 -> 批量写入系统联系人
 */
public class ExportContactsClickListener implements RxViewUtil.RxViewInterface{
    /**
     * Reached through the same chain of listeners as the checkbox handler, whose clicks decide
     * which list listArray[0] holds.
     */
    public final ContactPhoneCallback contactPhoneCallback;

    public ExportContactsClickListener(ContactPhoneCallback contactPhoneCallback) {
        this.contactPhoneCallback = contactPhoneCallback;
    }

    @Override
    public void onNext() {
        // When listArray[0] is empty the click does nothing, not even a message.
        if (contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0].size()!=0){
            // 获取全部联系人列表和已勾选数量
            List<PhoneBean.DataBean.CompanyContactPhoneListBean> list = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0];
            // Counts rows whose isClick is true; rows with the flag unset add nothing.
            int phoneCount = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            // 检查通讯录写入权限
            if (ContextCompat.checkSelfPermission(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity, "android.permission.WRITE_CONTACTS") == 0
                    ) {
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.runOnUiThread(new AddContactsRunnable(this, list, phoneCount));
            } else {
                // Without the permission, ContactsPermissionSuccess receives the list and count
                // captured here and can finish the export later.
                PermissionPageUtils.jumpPermissionPage(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity, "通讯录", "导入电话号",
                        new ContactsPermissionSuccess(this, list, phoneCount));
            }
        }
    }
}
