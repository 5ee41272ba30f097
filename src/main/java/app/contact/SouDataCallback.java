/*
 * Runs the second chained step. It stores the phone source list in the static
 * ContactPhoneDialogs.contactList, shows the source names as single-select tags, and wires
 * all_layout. It then requests company contact phones for companyId and phoneNumbers[0] with
 * PhoneInfoCallback. Errors and failures only toast.
 */
package app.contact;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SouDataBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;
import java.util.stream.Collectors;

public class SouDataCallback implements ModelCallback<SouDataBean> {
    public final MsgAgreeCallback msgAgreeCallback;

    public SouDataCallback(MsgAgreeCallback msgAgreeCallback) {
        this.msgAgreeCallback = msgAgreeCallback;
    }

    @Override
    public void onSuccess(SouDataBean data) {
        // This static field is overwritten on each success and is shared with any code that reads
        // ContactPhoneDialogs.contactList.
        ContactPhoneDialogs.contactList = data.getData();
        // The tag labels are the source names in list order, so tag positions match contactList
        // indices.
        List<String> strings= ContactPhoneDialogs.contactList.stream().map(listBean -> listBean.getName()).collect(Collectors.toList());
        KeywordTagAdapter contactTagAdapter = new KeywordTagAdapter(this, strings);
        msgAgreeCallback.tagLayout.setAdapter(contactTagAdapter);
        // At most one tag can be selected at a time.
        msgAgreeCallback.tagLayout.setMaxSelectCount(1);
        msgAgreeCallback.tagLayout.setOnTagClickListener(new TagSelectListener(this, contactTagAdapter));
        ConstraintLayout allLayout = msgAgreeCallback.dialog.findViewById(R.id.all_layout);
        allLayout.setOnClickListener(new ContactLoadClickListener(this));
        // phoneNumbers[0] is read when this request is sent, so changes made by the caller before
        // this point are used.
        HttpGetMessage.getInstance().companyContactPhone(msgAgreeCallback.companyId, msgAgreeCallback.phoneNumbers[0], false, new PhoneInfoCallback(this));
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
