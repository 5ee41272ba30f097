/*
 * Permission callback that exports the checked contacts. When getOk runs, it requests
 * WRITE_CONTACTS through RxPermissions. If granted, it writes each checked row in the stored list
 * to the device address book and then shows a toast. If denied, it opens the permission page. The
 * list and count are the values the export listener captured at click time.
 */
package app.contact;

import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 通讯录权限申请成功回调
 * 申请WRITE_CONTACTS权限 -> 逐条写入系统通讯录
 */
public class ContactsPermissionSuccess implements PermissionPageUtils.Success {
    public final ExportContactsClickListener exportContactsClickListener;
    /**
     * Raw list whose elements are cast to CompanyContactPhoneListBean when exported.
     */
    public final List list;
    /**
     * Number of checked rows counted when the export button was clicked, used only in the result
     * toast.
     */
    public final int phoneCount;

    public ContactsPermissionSuccess(ExportContactsClickListener exportContactsClickListener, List list, int phoneCount) {
        this.exportContactsClickListener = exportContactsClickListener;
        this.list = list;
        this.phoneCount = phoneCount;
    }

    @Override
    public void getOk() {
        // The request is a one-shot Observable that emits the grant result for WRITE_CONTACTS.
        Observable request = new RxPermissions(this.exportContactsClickListener.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity).request("android.permission.WRITE_CONTACTS");
        List contacts = this.list;
        BaseActivity activity = this.exportContactsClickListener.contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity;
        request.subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                if (contacts != null) {
                    for (int i = 0; i < contacts.size(); i++) {
                        // Only rows whose click flag is set are written, in list order, each as a
                        // name and phone pair.
                        if (((PhoneBean.DataBean.CompanyContactPhoneListBean) contacts.get(i)).isClick()) {
                            WebViewActivity.addContact(activity, ((PhoneBean.DataBean.CompanyContactPhoneListBean) contacts.get(i)).getContactPerson(), ((PhoneBean.DataBean.CompanyContactPhoneListBean) contacts.get(i)).getContactPhone());
                        }
                    }
                }
                // The toast reports the count captured at click time, so 3 checked rows show
                // "添加成功3条 添加失败0条".
                ToastUtil.toastLongMessage("添加成功" + this.phoneCount + "条 添加失败0条");
            } else {
                // On refusal, the user is sent to the app's permission page for contacts.
                PermissionPageUtils.jumpPermissionPage(activity, "通讯录", "导入电话号");
            }
        });
    }
}
