/*
 * Runs after the user confirms on the permission page. It requests WRITE_CONTACTS through
 * RxPermissions and, if the permission is granted, adds each checked row of the captured list as a
 * contact through WebViewActivity.addContact. If the request is denied, it sends the user to the
 * permission page again, this time without a success callback.
 */
package app.contact;

import android.Manifest;

import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class WriteContactsPermissionCallback implements PermissionPageUtils.Success {
    public final ExportContactsListener exportContactsListener;
    public final List<PhoneBean.DataBean.CompanyContactPhoneListBean> list;
    /**
     * This is the count taken by ExportContactsListener before permission was asked. The toast
     * shows this number, not a count made in the loop below.
     */
    public final int checkedCount;

    public WriteContactsPermissionCallback(ExportContactsListener listener, List<PhoneBean.DataBean.CompanyContactPhoneListBean> list, int count) {
        this.exportContactsListener = listener;
        this.list = list;
        this.checkedCount = count;
    }

    @Override
    public void getOk() {
        new RxPermissions(exportContactsListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).
                request(Manifest.permission.WRITE_CONTACTS).
                subscribe(granted -> {
                            // granted is the single boolean emitted for the one permission
                            // requested.
                            if (granted) {
                                // A null list skips adding contacts, but the toast below is still
                                // shown.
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
                                // With two checked rows the toast reads "添加成功2条 添加失败0条". The
                                // failure figure is the literal 0.
                                ToastUtil.toastLongMessage("添加成功" + checkedCount + "条 添加失败" + 0 + "条");
                            } else {
                                PermissionPageUtils.jumpPermissionPage(exportContactsListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, "通讯录", "导入电话号");
                            }
                        }
                );
    }
}
