/*
 * Checks or unchecks every row of one contact list when the select-all control is tapped, and
 * keeps the shared export list and confirm button in step. Four constructors bind it to four
 * owners, each reaching msgAgreeCallback along its own chain. onClick tests contactInfoCallback,
 * phoneInfoCallback and contactPhoneCallback in that order before the CompanyContactCallback form.
 * Every form sets the icon from the action it took, points listArray[0] at the list it changed,
 * and derives the button from ContactPhoneDialogs.countChecked over that list.
 */
package app.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.adapter.ContactPhoneAdapter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Toggles "select all" for the export list. When selectAllText reads "取消" the toggle acts on
 * phoneAdapter; otherwise it acts on otherPhoneAdapter.
 * Select-all toggle for the dialog. The label text picks the list: "取消" acts on the phone list,
 * and any other text acts on the telephone list.
 * Selects or clears every row in whichever list is in export mode. The icon's current drawable
 * holds the select-all state.
 * 全选/取消复选框点击监听器
 * 手机联系人tab和座机联系人tab的全选/取消逻辑
 * Each constructor keeps the callback that built it, and onClick runs the handling of that form.
 */
public class SelectAllClickListener implements View.OnClickListener {

    /**
     * Owner of the fallback form; set only by the first constructor.
     */
    public CompanyContactCallback companyContact;
    /**
     * Mode label read by the first, second and fourth forms; the third reads exportToggleText.
     */
    public TextView selectAllText;
    /**
     * Set by every constructor; its drawable is read back to decide which way the next tap goes.
     */
    public final ImageView selectAllIcon;
    /**
     * List acted on when the label reads 取消, in the first, second and fourth forms.
     */
    public ContactPhoneAdapter phoneAdapter;
    /**
     * Fallback-form list for any label other than 取消.
     */
    public ContactPhoneAdapter otherPhoneAdapter;
    /**
     * Non-null only from the second constructor; selects onContactInfoClick.
     */
    public ContactInfoCallback contactInfoCallback;
    /**
     * Second-form list for any label other than 取消.
     */
    public ContactPhoneAdapter teleAdapter;
    /**
     * Non-null only from the third constructor; selects onPhoneInfoClick.
     */
    public PhoneInfoCallback phoneInfoCallback;
    /**
     * Third-form label, compared against 取消 in place of selectAllText.
     */
    public TextView exportToggleText;
    /**
     * Third-form list, used when exportToggleText reads 取消.
     */
    public ContactPhoneAdapter companyAdapter;
    /**
     * Third-form list for any other label.
     */
    public ContactPhoneAdapter contactAdapter;
    /**
     * Non-null only from the fourth constructor; selects onContactPhoneClick.
     */
    public ContactPhoneCallback contactPhoneCallback;
    /**
     * Fourth-form list for any label other than 取消.
     */
    public ContactPhoneAdapter bPhoneAdapter;

    /**
     * First form; companyContact is the entry to the shared state, and the three other owner
     * fields stay null.
     */
    public SelectAllClickListener(CompanyContactCallback companyContact, TextView selectAllText, ImageView selectAllIcon, ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter otherPhoneAdapter) {
        this.companyContact = companyContact;
        this.selectAllText = selectAllText;
        this.selectAllIcon = selectAllIcon;
        this.phoneAdapter = phoneAdapter;
        this.otherPhoneAdapter = otherPhoneAdapter;
    }

    /**
     * Second form; fills contactInfoCallback, selectAllText, phoneAdapter and teleAdapter.
     */
    public SelectAllClickListener(ContactInfoCallback contactInfoCallback, TextView selectAllText,
        ImageView selectAllIcon, ContactPhoneAdapter phoneAdapter,
        ContactPhoneAdapter teleAdapter) {
        this.contactInfoCallback = contactInfoCallback;
        this.selectAllText = selectAllText;
        this.selectAllIcon = selectAllIcon;
        this.phoneAdapter = phoneAdapter;
        this.teleAdapter = teleAdapter;
    }

    /**
     * Third form; stores into exportToggleText, companyAdapter and contactAdapter, and leaves
     * selectAllText and phoneAdapter null.
     */
    public SelectAllClickListener(PhoneInfoCallback callback, TextView toggleText, ImageView icon, ContactPhoneAdapter company, ContactPhoneAdapter contact) {
        this.phoneInfoCallback = callback;
        this.exportToggleText = toggleText;
        this.selectAllIcon = icon;
        this.companyAdapter = company;
        this.contactAdapter = contact;
    }

    /**
     * Fourth form; fills contactPhoneCallback, selectAllText, phoneAdapter and bPhoneAdapter.
     */
    public SelectAllClickListener(ContactPhoneCallback contactPhoneCallback, TextView selectAllText, ImageView selectAllIcon, ContactPhoneAdapter phoneAdapter, ContactPhoneAdapter bPhoneAdapter) {
        this.contactPhoneCallback = contactPhoneCallback;
        this.selectAllText = selectAllText;
        this.selectAllIcon = selectAllIcon;
        this.phoneAdapter = phoneAdapter;
        this.bPhoneAdapter = bPhoneAdapter;
    }

    /**
     * Each constructor sets one owner field, so at most one of the three checks matches. The
     * fallback relies on the companyContact and selectAllText set by the first constructor.
     */
    @Override
    public void onClick(View v) {
        if (contactInfoCallback != null) {
            onContactInfoClick(v);
            return;
        }
        if (phoneInfoCallback != null) {
            onPhoneInfoClick(v);
            return;
        }
        if (contactPhoneCallback != null) {
            onContactPhoneClick(v);
            return;
        }
        // Only an exact 取消 selects phoneAdapter; any other text, including an empty label, falls
        // to otherPhoneAdapter.
        if (selectAllText.getText().toString().equals("取消")) {
            // The icon counts as selected only when its constant state equals that of a freshly
            // loaded phone_click; otherwise the tap checks every row.
            if (!selectAllIcon.getDrawable().getConstantState().equals(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                // The icon is set from the action chosen, not from a recount, so it shows
                // phone_click even for an empty list.
                selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                // Flags are set rather than toggled, so a list with some rows checked by hand ends
                // with all of them checked.
                for (int i = 0; i < phoneAdapter.getData().size(); i++) {
                    phoneAdapter.getData().get(i).setClick(true);
                }
            } else {
                // A tap that finds phone_click showing unchecks every row of the same list.
                selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < phoneAdapter.getData().size(); i++) {
                    phoneAdapter.getData().get(i).setClick(false);
                }
            }

            // Export now reads this list; flags left in the other list stay set but are not
            // exported.
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = phoneAdapter.getData();

            // select is what countChecked returns for the new flags. If it returns 5, the label
            // reads 导出到通讯录（5） on the blue background.
            int select = ContactPhoneDialogs.countChecked(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (select >= 1) {
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + select + "）");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                // A count of 0 restores the bare label and the bt_button_unuse background.
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // The adapter is given its own list again, and notifyDataSetChanged redraws every row
            // so the check marks follow the flags.
            phoneAdapter.setNewData(phoneAdapter.getData());
            phoneAdapter.notifyDataSetChanged();
        } else {
            // Same drawable test as above, applied to the rows of otherPhoneAdapter.
            if (!selectAllIcon.getDrawable().getConstantState().equals(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int i = 0; i < otherPhoneAdapter.getData().size(); i++) {
                    otherPhoneAdapter.getData().get(i).setClick(true);
                }
            } else {
                // A tap that finds phone_click showing unchecks the rows of otherPhoneAdapter.
                selectAllIcon.setImageDrawable(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < otherPhoneAdapter.getData().size(); i++) {
                    otherPhoneAdapter.getData().get(i).setClick(false);
                }
            }

            // The other list takes the slot, so an export now reads only its flags.
            companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0] = otherPhoneAdapter.getData();

            // The count is taken over the flags of otherPhoneAdapter only; if it returns 0, the
            // button goes back to its bare label.
            int select = ContactPhoneDialogs.countChecked(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (select >= 1) {
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + select + "）");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            otherPhoneAdapter.setNewData(otherPhoneAdapter.getData());
            otherPhoneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Second form, reaching shared state through
     * contactInfoCallback.clickListener.phoneInfoCallback. i1 is declared once and reused as the
     * index in all four loops.
     */
    private void onContactInfoClick(View v) {
        int i1;
        // The label 取消 selects phoneAdapter; anything else selects teleAdapter.
        if (selectAllText.getText().toString().equals("取消")) {
            // If the icon is not showing phone_click, the tap checks all rows of phoneAdapter; if
            // it is, they are all unchecked.
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (i1 = 0; i1 < phoneAdapter.getData().size(); i1++) {
                    phoneAdapter.getData().get(i1).setClick(true);
                }
            } else {
                // With phone_click showing, the tap clears every row of phoneAdapter.
                selectAllIcon.setImageDrawable(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (i1 = 0; i1 < phoneAdapter.getData().size(); i1++) {
                    phoneAdapter.getData().get(i1).setClick(false);
                }
            }
            // The list of phoneAdapter becomes the export list.
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = phoneAdapter.getData();
            // totalCheckeds comes from the flags of the list just stored; 1 or more puts the
            // number in the label and turns the blue background on.
            int totalCheckeds = ContactPhoneDialogs.countChecked(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0]
                .stream()
                .map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick)
                .collect(Collectors.toList()));
            if (totalCheckeds >= 1) {
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + totalCheckeds + "）");
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // Rebind and redraw phoneAdapter so its rows show the new flags.
            phoneAdapter.setNewData(phoneAdapter.getData());
            phoneAdapter.notifyDataSetChanged();
        } else {
            // Same drawable test, now for the rows of teleAdapter.
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (i1 = 0; i1 < teleAdapter.getData().size(); i1++) {
                    teleAdapter.getData().get(i1).setClick(true);
                }
            } else {
                // With phone_click showing, the tap clears every row of teleAdapter.
                selectAllIcon.setImageDrawable(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (i1 = 0; i1 < teleAdapter.getData().size(); i1++) {
                    teleAdapter.getData().get(i1).setClick(false);
                }
            }
            // The list of teleAdapter takes over the export slot.
            contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = teleAdapter.getData();
            // Counts over the flags of teleAdapter; the result sets the label and background as in
            // the branch above.
            int totalCheckeds = ContactPhoneDialogs.countChecked(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0]
                .stream()
                .map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick)
                .collect(Collectors.toList()));
            if (totalCheckeds >= 1) {
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + totalCheckeds + "）");
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactInfoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            teleAdapter.setNewData(teleAdapter.getData());
            teleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Third form. The label exportToggleText picks companyAdapter on 取消 and contactAdapter
     * otherwise; shared state is at phoneInfoCallback.souDataCallback.msgAgreeCallback.
     */
    private void onPhoneInfoClick(View v) {
        if (exportToggleText.getText().toString().equals("取消")) {
            // If the icon is not showing phone_click, every row of companyAdapter is checked;
            // otherwise they are all unchecked.
            if (!selectAllIcon.getDrawable().getConstantState().equals(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                for (int i = 0; i < companyAdapter.getData().size(); i++) {
                    companyAdapter.getData().get(i).setClick(true);
                }
            } else {
                // With phone_click showing, the tap clears every row of companyAdapter.
                selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < companyAdapter.getData().size(); i++) {
                    companyAdapter.getData().get(i).setClick(false);
                }
            }
            // The list of companyAdapter becomes the export list.
            phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = companyAdapter.getData();
            // count drives the button: 3 gives 导出到通讯录（3） and the blue background, and 0 gives the
            // bare label.
            int count = ContactPhoneDialogs.countChecked(phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

            if (count >= 1) {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录" + "（" + count + "）");
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // this.companyAdapter and the bare name are the same field here, since no parameter
            // shadows it.
            this.companyAdapter.setNewData(companyAdapter.getData());
            this.companyAdapter.notifyDataSetChanged();
        } else {
            // Same drawable test, applied to contactAdapter.
            if (!selectAllIcon.getDrawable().getConstantState().equals(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                // Every row of contactAdapter is set to checked, whatever it held before.
                for (int i = 0; i < contactAdapter.getData().size(); i++) {
                    contactAdapter.getData().get(i).setClick(true);
                }
            } else {
                selectAllIcon.setImageDrawable(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int i = 0; i < contactAdapter.getData().size(); i++) {
                    contactAdapter.getData().get(i).setClick(false);
                }
            }

            // The list of contactAdapter takes the export slot.
            phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0] = contactAdapter.getData();
            // Counted over the flags of contactAdapter only.
            int count = ContactPhoneDialogs.countChecked(phoneInfoCallback.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));

            if (count >= 1) {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录" + "（" + count + "）");
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                phoneInfoCallback.souDataCallback.msgAgreeCallback.confirmButton.setBackground(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }

            this.contactAdapter.setNewData(contactAdapter.getData());
            this.contactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fourth form, reaching shared state through contactPhoneCallback.tagSelectListener.
     */
    private void onContactPhoneClick(View view) {
        // 判断当前显示的是手机列表还是座机列表
        if (selectAllText.getText().toString().equals("取消")) {
            // 手机联系人tab全选/取消
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                // Every row of phoneAdapter is set to checked, whatever it held before.
                for (int index = 0; index < phoneAdapter.getData().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) phoneAdapter.getData().get(index)).setClick(true);
                }
            } else {
                // With phone_click showing, the tap clears every row of phoneAdapter.
                selectAllIcon.setImageDrawable(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int index = 0; index < phoneAdapter.getData().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) phoneAdapter.getData().get(index)).setClick(false);
                }
            }
            // listArray[0] is redirected to the phone list. Rows of the landline list keep
            // their flags, but export no longer reads them.
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0] = phoneAdapter.getData();

            // 更新选中数量和导出按钮
            int booleans = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            if (booleans >= 1) {
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + booleans + "）");
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // phoneAdapter is rebound to its own list and redrawn.
            phoneAdapter.setNewData(phoneAdapter.getData());
            phoneAdapter.notifyDataSetChanged();
        } else {
            // 座机联系人tab全选/取消
            if (!selectAllIcon.getDrawable().getConstantState().equals(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click).getConstantState())) {
                selectAllIcon.setImageDrawable(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_click));
                // Every row of bPhoneAdapter is set to checked, whatever it held before.
                for (int index = 0; index < bPhoneAdapter.getData().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) bPhoneAdapter.getData().get(index)).setClick(true);
                }
            } else {
                // With phone_click showing, the tap clears every row of bPhoneAdapter.
                selectAllIcon.setImageDrawable(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.phone_notclick));
                for (int index = 0; index < bPhoneAdapter.getData().size(); index++) {
                    ((PhoneBean.DataBean.CompanyContactPhoneListBean) bPhoneAdapter.getData().get(index)).setClick(false);
                }
            }
            // The list of bPhoneAdapter becomes the export list, so flags set in phoneAdapter are
            // no longer read.
            contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0] = bPhoneAdapter.getData();

            // 更新选中数量和导出按钮
            int booleans = ContactPhoneDialogs.countChecked((List) contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.listArray[0].stream().map(PhoneBean.DataBean.CompanyContactPhoneListBean::isClick).collect(Collectors.toList()));
            // A count of 1 or more is shown in the label: if countChecked returns 4, it reads
            // 导出到通讯录（4）. A count of 0 gives the bare label.
            if (booleans >= 1) {
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录（" + booleans + "）");
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.createcare_blue_btn_12dp));
            } else {
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setText("导出到通讯录");
                contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.confirmButton.setBackground(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getDrawable(R.drawable.bt_button_unuse));
            }
            // Redraw bPhoneAdapter so its check marks match the flags.
            bPhoneAdapter.setNewData(bPhoneAdapter.getData());
            bPhoneAdapter.notifyDataSetChanged();
        }
    }
}
