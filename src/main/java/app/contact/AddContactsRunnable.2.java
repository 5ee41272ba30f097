package app.contact;

import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

/**
 * Adds each selected row to the device contacts when the write permission is already held.
 */
public class AddContactsRunnable implements Runnable {
    public final ExportContactsListener exportContactsListener;
    public final List<PhoneBean.DataBean.CompanyContactPhoneListBean> list;
    public final int checkedCount;

    public AddContactsRunnable(ExportContactsListener listener, List<PhoneBean.DataBean.CompanyContactPhoneListBean> list, int count) {
        this.exportContactsListener = listener;
        this.list = list;
        this.checkedCount = count;
    }

    @Override
    public void run() {
        // A null list adds nothing, but the toast below still shows.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isClick()) {
                    WebViewActivity.addContact(
                            exportContactsListener.phoneInfoCallback.nestedCallback.msgAgreeCallback.activity,
                            list.get(i).getContactPerson(),
                            list.get(i).getContactPhone()
                    );
                }
            }
        }
        // The success figure is checkedCount, which was counted when export was pressed, not the
        // number of addContact calls made here.
        ToastUtil.toastLongMessage("添加成功" + checkedCount + "条 添加失败0条");
    }
}
