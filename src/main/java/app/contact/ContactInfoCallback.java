/*
 * Fills the contacts sheet when a PhoneBean arrives. For both the phone list and the telephone
 * list it builds a display adapter and a pick adapter, then sets the counts, the group visibility
 * and the empty view. It also wires every click listener in the sheet and its dialog to shared
 * state held in msgAgreeCallback. The dialog starts in display mode with cleared flags, an
 * unselected icon, an inactive export button and a null listArray[0]; the toggle, select-all and
 * item listeners built here change that state afterwards. Errors and failures only show their
 * message.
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

public class ContactInfoCallback implements ModelCallback<PhoneBean> {
    /**
     * Used only to reach msgAgreeCallback, which holds the views, the dialog, the activity and the
     * shared agreed and listArray slots that every listener here reads.
     */
    public final CompanyPhoneClickListener clickListener;
    public ContactInfoCallback(CompanyPhoneClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(PhoneBean bean) {
        // The empty view shows only when both counts are 0 and either viewOne or
        // viewThree is visible. In every other case it is hidden, even when both counts are
        // 0.
        if (clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.viewOne.getVisibility() == View.VISIBLE && bean.getData().getCompanyContactPhoneCount() == 0 && bean.getData().getCompanyContactTelephoneCount() == 0){
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.VISIBLE);
        } else if (clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.viewThree.getVisibility() == View.VISIBLE && bean.getData().getCompanyContactPhoneCount() == 0 && bean.getData().getCompanyContactTelephoneCount() == 0){
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.VISIBLE);
        } else {
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.viewTwo.setVisibility(View.GONE);
        }
        // The display adapters show the lists outside pick mode, and the toggle listeners put them
        // back when a pick mode ends.
        ContactAdapter phoneAdapter = new ContactAdapter("phone", bean.getData().getCompanyContactPhoneList());
        ContactAdapter teleAdapter = new ContactAdapter("tele", bean.getData().getCompanyContactTelephoneList());
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setLayoutManager(new LinearLayoutManager(clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity));
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneList.setAdapter(phoneAdapter);
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setLayoutManager(new LinearLayoutManager(clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity));
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telList.setAdapter(teleAdapter);
        // The counts come from the bean's count fields, not from list sizes; a phone count of 3
        // shows 手机（3） with full-width brackets.
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneCountView.setText("手机（"+bean.getData().getCompanyContactPhoneCount()+"）");
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telCountView.setText("固话（"+bean.getData().getCompanyContactTelephoneCount()+"）");
        if (bean.getData().getCompanyContactPhoneCount() != 0){
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.VISIBLE);
        } else {
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.phoneGroup.setVisibility(View.GONE);
        }
        if (bean.getData().getCompanyContactTelephoneCount() != 0){
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.VISIBLE);
        } else {
            clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.telGroup.setVisibility(View.GONE);
        }
        RxViewUtil.RxViewOnclick(clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.agreeButton, new ContactInfoCallbackCallPhoneAction(this, bean));
        // These views are looked up inside the dialog, so its content must already be set; a
        // missing id yields null, and the first use below fails.
        ImageView checkIcon = clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.click);
        TextView phoneDaoText = clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.phone_dao);
        TextView teleDaoText = clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bphone_dao);
        // The pick adapters wrap the same bean lists for selection. Their items' click flags
        // decide what ContactExportClick counts and what ContactPermissionCallback adds.
        ContactPhoneAdapter phonePickAdapter = new ContactPhoneAdapter("phone", bean.getData().getCompanyContactPhoneList());
        ContactPhoneAdapter telePickAdapter = new ContactPhoneAdapter("tele", bean.getData().getCompanyContactTelephoneList());
        ConstraintLayout bottomSection = clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog.findViewById(R.id.bottom_click);
        // The sheet always opens outside pick mode. The bottom bar is hidden here, and the labels,
        // icon, button and listArray[0] are reset below.
        bottomSection.setVisibility(View.GONE);
        // The phone and tele pick lists use different item handlers, but both handlers share the
        // single select-all icon, which also receives both pick adapters and the phone label.
        phonePickAdapter.setOnItemChildClickListener(new ContactCheckListener(this, phonePickAdapter, checkIcon));
        checkIcon.setOnClickListener(new SelectAllClickListener(this, phoneDaoText, checkIcon, phonePickAdapter, telePickAdapter));
        // A new export handler is bound on each load; it reads listArray[0] at click time rather
        // than these adapters.
        RxViewUtil.RxViewOnclick(clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton, new ContactExportClick(this));
        // ContactItemClickListener sets listArray[0] to its own list on every tap, so an
        // export sends the list tapped last.
        telePickAdapter.setOnItemChildClickListener(new ContactItemClickListener(this, telePickAdapter, checkIcon));
        // Each toggle listener takes its own label first, the other label second and its own
        // display adapter last, so the two calls mirror each other; swapping arguments would
        // switch the wrong list.
        phoneDaoText.setOnClickListener(new PhoneListToggleListener(this, bean, phonePickAdapter, telePickAdapter, checkIcon, phoneDaoText, teleDaoText, teleAdapter, bottomSection, phoneAdapter));
        teleDaoText.setOnClickListener(new TeleListToggleListener(this, bean, phonePickAdapter, telePickAdapter, checkIcon, teleDaoText, phoneDaoText, phoneAdapter, bottomSection, teleAdapter));
        // Clears every flag in both pick lists, so a reload starts with nothing chosen, matching
        // the unchecked icon set below.
        for (int i = 0; i < phonePickAdapter.getData().size(); i++){
            ((PhoneBean.DataBean.CompanyContactPhoneListBean)phonePickAdapter.getData().get(i)).setClick(false);
        }
        for (int i = 0; i < telePickAdapter.getData().size(); i++){
            ((PhoneBean.DataBean.CompanyContactPhoneListBean)telePickAdapter.getData().get(i)).setClick(false);
        }
        // The toggle listeners decide the mode by comparing the label text with 导出通讯录. Both labels
        // must be set to exactly this string here, or the first tap enters the wrong branch.
        phoneDaoText.setText("导出通讯录");
        teleDaoText.setText("导出通讯录");
        checkIcon.setImageDrawable(clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
        // A null listArray[0] keeps the export button inactive until a row is tapped.
        clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = null;
        // Outside pick mode, tele rows go to PhoneCallItemListener and phone rows to
        // ContactItemChildClickListener; both receive the bean.
        teleAdapter.setOnItemChildClickListener(new PhoneCallItemListener(this, bean));
        phoneAdapter.setOnItemChildClickListener(new ContactItemChildClickListener(this, bean));
    }

    /**
     * Both error paths show errorText as a long toast and leave the sheet views untouched.
     */
    @Override
    public void onError(String errorText) {
        ToastUtil.toastLongMessage(errorText);
    }

    @Override
    public void onFailure(String errorText) {
        ToastUtil.toastLongMessage(errorText);
    }
}
