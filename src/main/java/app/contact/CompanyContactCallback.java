/*
 * Receives the company contact response and rebuilds the contact panel from it: the empty view,
 * the mobile and landline lists with their count labels and groups, and the export dialog. Each
 * success creates fresh adapters for the browse lists and the dialog, attaches new row, tab,
 * select-all and confirm listeners, and then resets the dialog to an unselected state. Every view
 * is reached through the load listener's callback chain. Errors and failures only show the message
 * in a long toast.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ContactAdapter;
import app.adapter.ContactPhoneAdapter;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 公司联系方式回调
 */
public class CompanyContactCallback implements ModelCallback<PhoneBean> {
    /**
     * The listener that started the request; its callback chain gives access to the activity, the
     * dialog and the panel views.
     */
    public final ContactLoadClickListener loadClickListener;

    public CompanyContactCallback(ContactLoadClickListener loadClickListener) {
        this.loadClickListener = loadClickListener;
    }


    @Override
    public void onSuccess(PhoneBean data) {
        // The empty view is shown only when both counts are zero and either viewOne or viewThree
        // is visible. For example, counts 0 and 0 with viewOne visible show viewTwo, while counts
        // 0 and 2 hide it.
        if (loadClickListener.souDataCallback.msgAgreeCallback.viewOne.getVisibility() == View.VISIBLE
            && data.getData().getCompanyContactPhoneCount() == 0
            && data.getData().getCompanyContactTelephoneCount() == 0) {
            loadClickListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.VISIBLE);
        } else if (loadClickListener.souDataCallback.msgAgreeCallback.viewThree.getVisibility() == View.VISIBLE
            && data.getData().getCompanyContactPhoneCount() == 0
            && data.getData().getCompanyContactTelephoneCount() == 0) {
            loadClickListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.VISIBLE);
        } else {
            loadClickListener.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.GONE);
        }
        // New adapters are built on every success, so rows from an earlier response are replaced
        // rather than appended to.
        ContactAdapter contactAdapter = new ContactAdapter("phone", data.getData().getCompanyContactPhoneList());
        ContactAdapter contactAdapter2 = new ContactAdapter("tele", data.getData().getCompanyContactTelephoneList());
        loadClickListener.souDataCallback.msgAgreeCallback.phoneList.setLayoutManager(new LinearLayoutManager(loadClickListener.souDataCallback.msgAgreeCallback.activity));
        loadClickListener.souDataCallback.msgAgreeCallback.phoneList.setAdapter(contactAdapter);
        loadClickListener.souDataCallback.msgAgreeCallback.telList.setLayoutManager(new LinearLayoutManager(loadClickListener.souDataCallback.msgAgreeCallback.activity));
        loadClickListener.souDataCallback.msgAgreeCallback.telList.setAdapter(contactAdapter2);
        // The label is the fixed prefix followed by the count in full-width brackets, so a count
        // of 3 ends in （3）.
        loadClickListener.souDataCallback.msgAgreeCallback.phoneCountView.setText(
            "手机（" + data.getData().getCompanyContactPhoneCount() + "）");
        loadClickListener.souDataCallback.msgAgreeCallback.telCountView.setText(
            "固话（" + data.getData().getCompanyContactTelephoneCount() + "）");
        // Group visibility follows the reported count, not the size of the returned list.
        if (data.getData().getCompanyContactPhoneCount() != 0) {
            loadClickListener.souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.VISIBLE);
        } else {
            loadClickListener.souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.GONE);
        }
        if (data.getData().getCompanyContactTelephoneCount() != 0) {
            loadClickListener.souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.VISIBLE);
        } else {
            loadClickListener.souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.GONE);
        }
        contactAdapter2.setOnItemChildClickListener(new TeleCallItemClickListener( this, data));
        ImageView imageView = loadClickListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.click);

        TextView phoneDao = loadClickListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.phone_dao);
        TextView bPhoneDao = loadClickListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bphone_dao);
        ContactPhoneAdapter dialogPhoneAdapter = new ContactPhoneAdapter("phone",
            data.getData().getCompanyContactPhoneList());
        ContactPhoneAdapter dialogAdapter2 = new ContactPhoneAdapter("tele",
            data.getData().getCompanyContactTelephoneList());
        // The bottom bar starts hidden on each load, and both tab listeners are handed it.
        ConstraintLayout clickLinear = loadClickListener.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bottom_click);
        clickLinear.setVisibility(View.GONE);
        dialogPhoneAdapter.setOnItemChildClickListener(new ContactItemSelectListener(   this, dialogPhoneAdapter,
            imageView));
        imageView.setOnClickListener(new SelectAllClickListener(   this, phoneDao, imageView, dialogPhoneAdapter,
            dialogAdapter2));
        RxViewUtil.RxViewOnclick(loadClickListener.souDataCallback.msgAgreeCallback.confirmButton, new ExportClickHandler( this));
        dialogAdapter2.setOnItemChildClickListener(new ContactItemClickListener(   this, dialogAdapter2,
            imageView));
        // The two tab listeners get mirrored arguments. Each receives its own tab first and the
        // other tab second, and the two browse adapters are passed in opposite order.
        phoneDao.setOnClickListener(new ExportTabClickListener(  this, data, dialogPhoneAdapter,
            dialogAdapter2, imageView, phoneDao, bPhoneDao, contactAdapter2, clickLinear, contactAdapter));
        bPhoneDao.setOnClickListener(new AltExportTabClickListener(  this, data, dialogPhoneAdapter,dialogAdapter2, imageView,
            bPhoneDao, phoneDao, contactAdapter, clickLinear,  contactAdapter2));
        // Clearing every row's selection flag makes the dialog open with nothing chosen, which
        // matches the unchecked select-all icon and the disabled confirm button set below.
        for (int i = 0; i < dialogPhoneAdapter.getData().size(); i++) {
            dialogPhoneAdapter.getData().get(i).setClick(false);
        }
        for (int i = 0; i < dialogAdapter2.getData().size(); i++) {
            dialogAdapter2.getData().get(i).setClick(false);
        }
        phoneDao.setText("导出通讯录");
        bPhoneDao.setText("导出通讯录");
        imageView.setImageDrawable(loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
        loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));

        // listArray[0] holds the list that ContactCheckListener publishes on each toggle; clearing
        // it here drops any selection left from an earlier load.
        loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = null;
        contactAdapter.setOnItemChildClickListener(new ContactActionListener(  this, data));
    }

    @Override
    public void onError(String errMsg) {
        // Both error paths only show the message, so the panel keeps whatever the previous success
        // set.
        ToastUtil.toastLongMessage(errMsg);
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtil.toastLongMessage(errMsg);
    }

}
