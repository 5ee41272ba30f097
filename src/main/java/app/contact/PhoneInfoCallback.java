/*
 * Runs the last step of the chained requests and uses the company contact phone response to fill
 * and wire the dialog. Two ContactAdapters list mobile and landline entries in phoneList and
 * telList. The count labels come from the response, and a group is hidden when its count is zero.
 * A second pair of ContactPhoneAdapters built from the same response drives selection and export.
 * Each click listener is handed this callback and, where needed, the response, and every view is
 * reached through souDataCallback.msgAgreeCallback.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.ContactAdapter;
import app.adapter.ContactPhoneAdapter;

public class PhoneInfoCallback implements ModelCallback<PhoneBean> {
    public final SouDataCallback souDataCallback;

    public PhoneInfoCallback(SouDataCallback souDataCallback) {
        this.souDataCallback = souDataCallback;
    }

    @Override
    public void onSuccess(PhoneBean data) {
        // The listener gets this response, so its clicks act on this data and not on a later
        // response.
        souDataCallback.msgAgreeCallback.moreLayout.setOnClickListener(new ContactListToggleListener(this, data));
        ContactAdapter contactPhoneAdapter = new ContactAdapter("phone", data.getData().getCompanyContactPhoneList());
        ContactAdapter contactTelAdapter = new ContactAdapter("tele", data.getData().getCompanyContactTelephoneList());
        souDataCallback.msgAgreeCallback.phoneList.setLayoutManager(new LinearLayoutManager(souDataCallback.msgAgreeCallback.activity));
        souDataCallback.msgAgreeCallback.phoneList.setAdapter(contactPhoneAdapter);
        souDataCallback.msgAgreeCallback.telList.setLayoutManager(new LinearLayoutManager(souDataCallback.msgAgreeCallback.activity));
        souDataCallback.msgAgreeCallback.telList.setAdapter(contactTelAdapter);
        // The labels use the count fields from the response, not the list sizes. For example, a
        // phone count of 3 gives 手机（3）.
        souDataCallback.msgAgreeCallback.phoneCountView.setText("手机（" + data.getData().getCompanyContactPhoneCount() + "）");
        souDataCallback.msgAgreeCallback.telCountView.setText("固话（" + data.getData().getCompanyContactTelephoneCount() + "）");
        // A count of zero sets the group to GONE, which removes it from the layout entirely.
        if (data.getData().getCompanyContactPhoneCount()!=0){
            souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.VISIBLE);
        }else {
            souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.GONE);
        }
        if (data.getData().getCompanyContactTelephoneCount()!=0){
            souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.VISIBLE);
        }else {
            souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.GONE);
        }
        // These views are found in the dialog's content, not in the activity layout.
        ConstraintLayout xuanLayout = souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.xuan_layout);
        xuanLayout.setOnClickListener(new CompanyPhoneClickListener(this, data));
        RxViewUtil.RxViewOnclick(souDataCallback.msgAgreeCallback.agreeButton, new PhoneExportListener(this, data));
        ImageView clickText = souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.click);
        TextView phoneDao = souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.phone_dao);
        TextView bphoneDao = souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bphone_dao);
        ContactPhoneAdapter contactPhoneItemAdapter = new ContactPhoneAdapter("phone", data.getData().getCompanyContactPhoneList());
        ContactPhoneAdapter contactTelItemAdapter = new ContactPhoneAdapter("tele", data.getData().getCompanyContactTelephoneList());
        ConstraintLayout bottomClick = souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bottom_click);
        // bottom_click starts hidden. It is passed to the phoneDao and bphoneDao listeners below.
        bottomClick.setVisibility(View.GONE);
        // The two item adapters and the select-all listener share clickText, so each of them works
        // on the same image view.
        contactPhoneItemAdapter.setOnItemClickListener(new ContactItemClickListener(this, contactPhoneItemAdapter, clickText));
        clickText.setOnClickListener(new SelectAllClickListener(this, phoneDao, clickText, contactPhoneItemAdapter, contactTelItemAdapter));
        RxViewUtil.RxViewOnclick(souDataCallback.msgAgreeCallback.confirmButton, new ExportContactsListener(this));
        contactTelItemAdapter.setOnItemClickListener(new ContactRowClickListener(this, contactTelItemAdapter, clickText));
        // phoneDao and bphoneDao get mirrored listeners: each receives both item adapters, both
        // list adapters and bottomClick, with its own label and the other one passed in swapped
        // order.
        phoneDao.setOnClickListener(new ExportToggleClickListener(this, data, contactPhoneItemAdapter, contactTelItemAdapter, clickText, phoneDao, bphoneDao, contactTelAdapter, bottomClick, contactPhoneAdapter));
        bphoneDao.setOnClickListener(new ExportModeClickListener(this, data, contactPhoneItemAdapter, contactTelItemAdapter, clickText, bphoneDao, phoneDao, contactPhoneAdapter, bottomClick, contactTelAdapter));
        // Child clicks on both list adapters get listeners that hold this response.
        contactTelAdapter.setOnItemChildClickListener(new CallItemClickListener(this, data));
        contactPhoneAdapter.setOnItemChildClickListener(new ContactItemChildClickListener(this, data));
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
