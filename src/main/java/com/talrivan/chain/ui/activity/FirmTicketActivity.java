/*
 * Collects company invoice details and submits an invoice application for one or more records.
 * initEvents reads the record ids from the Intent (either the single "id" or the "ids" set) and
 * the stored tenant and user ids, then asks HttpGetMessage.perapply for prefilled data. On
 * success, fillData copies that data into the form, sets the invoice-type and service-type
 * toggles, and only then wires the submit button. The int fields invoiceType and serviceType are
 * the shared state: the toggle listeners change them and the submit handler reads them. Submitting
 * validates the form, builds a PushTicketBean, and closes the screen once saveApply succeeds.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.FirmTicketBean;
import com.tencent.qcloud.tuicore.bean.PushTicketBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirmTicketActivity extends BaseActivity{
    public ViewGroup titleBar;
    public ImageView returnButton;
    public TextView titleText;
    public TextView serverText;
    public Button normalButton;
    public Button specialButton;
    public ConstraintLayout cityLayout;
    public ConstraintLayout phoneLayout;
    public ConstraintLayout bankLayout;
    public ConstraintLayout bankAccountLayout;
    public EditText headEdit;
    public EditText creditCodeEdit;
    public EditText emailEdit;
    public EditText registerAddressEdit;
    public EditText telEdit;
    public EditText bankNameEdit;
    public EditText bankAccountEdit;
    public Button addButton;
    /**
     * Either 1 or 2, set by the normal/special toggles and by fillData. A value of 2 makes the
     * four extra rows visible and their fields required on submit, and the value is sent as a
     * string, so 2 becomes "2".
     */
    public int invoiceType=1;
    /**
     * Read from ShareUtils in initEvents with an empty-string default, together with userId, and
     * passed to both perapply and the PushTicketBean.
     */
    public String tenantId;
    public String userId;
    /**
     * Either 1 or 2, set by the service/call toggles and by fillData from getInvoiceServiceName,
     * and sent as serviceType+"" in the application.
     */
    public int serviceType=1;
    /**
     * Shown when a non-empty email fails isValidEmail on submit and hidden again once it passes;
     * an empty email gets a toast instead.
     */
    public TextView emailErrorText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_ticket;
    }
    public Button serviceButton;
    public Button callButton;
    public TextView amountText;
    @Override
    public void initViews() {
        titleBar = this.findViewById(R.id.top_tit);
        titleText = this.findViewById(R.id.top_title);
        returnButton = this.findViewById(R.id.top_return);
        serverText = this.findViewById(R.id.sgs_servertxt);
        normalButton = this.findViewById(R.id.putong);
        specialButton = this.findViewById(R.id.zhuanyong);
        cityLayout = this.findViewById(R.id.city_layout);
        phoneLayout = this.findViewById(R.id.phone_layout);
        bankLayout = this.findViewById(R.id.kaihu_layout);
        bankAccountLayout = this.findViewById(R.id.kaihuzhanghao_layout);
        headEdit = this.findViewById(R.id.user_city_value);
        creditCodeEdit = this.findViewById(R.id.code_value);
        registerAddressEdit = this.findViewById(R.id.city_value);
        telEdit = this.findViewById(R.id.phone_value);
        bankNameEdit = this.findViewById(R.id.kaihu_value);
        bankAccountEdit = this.findViewById(R.id.kaihuzhanghao_value);
        emailEdit = this.findViewById(R.id.email_edit);
        addButton = this.findViewById(R.id.firm_add);
        serviceButton = this.findViewById(R.id.service_but);
        callButton = this.findViewById(R.id.call_but);
        amountText = this.findViewById(R.id.user_name_value);
        emailErrorText = this.findViewById(R.id.error_email);

        // Input filters go on the six text fields but not on emailEdit, whose format is checked by
        // isValidEmail at submit time instead.
        InputValidator.applyInputFilters(bankAccountEdit);
        InputValidator.applyInputFilters(bankNameEdit);
        InputValidator.applyInputFilters(telEdit);
        InputValidator.applyInputFilters(registerAddressEdit);
        InputValidator.applyInputFilters(creditCodeEdit);
        InputValidator.applyInputFilters(headEdit);
    }
    public boolean isValidEmail(String email) {
        if (email == null|| email.length() <=0) {
            return false;
        }
        // 使用正则表达式检查邮箱格式
        Pattern emailPattern = Pattern.compile(
                "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
         Matcher matcher = emailPattern.matcher(email);
        return matcher.find();
     }
    /**
     * Copies the prefilled application data into the form and sets both toggles from the server
     * values. It also registers the submit handler, so the add button does nothing until perapply
     * has succeeded; the handler keeps firmTicketBean for the person name and amount it sends.
     */
    public final void fillData(FirmTicketBean firmTicketBean){
        registerAddressEdit.setText(firmTicketBean.getData().getRegisterAdress());
        telEdit.setText(firmTicketBean.getData().getTel());
        bankNameEdit.setText(firmTicketBean.getData().getBankName());
        bankAccountEdit.setText(firmTicketBean.getData().getBankAccount());
        emailEdit.setText(firmTicketBean.getData().getReceiveMail());
        headEdit.setText(firmTicketBean.getData().getHead());
        creditCodeEdit.setText(firmTicketBean.getData().getCreditCode());
        // Whatever getAmountMoney returns is appended after the yuan sign and a space, e.g. 120.50
        // shows as "¥ 120.50".
        amountText.setText("¥ "+firmTicketBean.getData().getAmountMoney());
        // Only the exact string "2" selects the call button and serviceType 2; any other value
        // falls back to the service button and serviceType 1. These branches repeat the
        // serviceButton and callButton listeners in initEvents, so a styling change must be made
        // in both places.
        if(firmTicketBean.getData().getInvoiceServiceName().equals("2")){
            callButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            callButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            serviceButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            serviceButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            serviceType=2;
        }else{
            serviceButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            serviceButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            callButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            callButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            serviceType=1;
        }

        // Same rule for the invoice type: "2" selects special and reveals the address, phone, bank
        // and account rows, and anything else selects normal and hides them. The normal and
        // special listeners in initEvents repeat these steps.
        if(firmTicketBean.getData().getInvoiceType().equals("2")){
            specialButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            specialButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            normalButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            normalButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            cityLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            bankLayout.setVisibility(View.VISIBLE);
            bankAccountLayout.setVisibility(View.VISIBLE);
            invoiceType=2;
        }else{
            normalButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            normalButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            specialButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            specialButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            cityLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            bankLayout.setVisibility(View.GONE);
            bankAccountLayout.setVisibility(View.GONE);
            invoiceType=1;

        }
        // onNext runs the checks in a fixed order and returns at the first failure, so only one
        // prompt is shown per tap.
        RxViewUtil.RxViewOnclick(addButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String email =emailEdit.getText().toString().trim();
                String head=headEdit.getText().toString().trim();
                String creditCode=creditCodeEdit.getText().toString().trim();
                // An empty email gets a toast, while a non-empty malformed one shows
                // emailErrorText instead. Passing the check hides that text again, so an earlier
                // error does not linger.
                if(email.equals("")){
                    ToastUtil.toastShortMessage("请输入邮箱地址");
                    return;
                }
                if (!isValidEmail(email)) {
                    emailErrorText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    emailErrorText.setVisibility(View.GONE);
                }
                if(head.equals("")){
                    ToastUtil.toastShortMessage("请输入发票抬头");
                    return;
                }
                if(creditCode.equals("")){
                    ToastUtil.toastShortMessage("请输入纳税人识别号");
                    return;
                }
                // The four extra fields are only required for a special invoice (type 2), matching
                // the rows that are visible.
                if(invoiceType!=1){
                    String register=registerAddressEdit.getText().toString().trim();
                    String tel=telEdit.getText().toString().trim();
                    String bankName=bankNameEdit.getText().toString().trim();
                    String bankAccount=bankAccountEdit.getText().toString().trim();
                    if(register.equals("")){
                        ToastUtil.toastShortMessage("请输入注册地址");
                        return;
                    }
                    if(tel.equals("")){
                        ToastUtil.toastShortMessage("请输入发票打印电话");
                        return;
                    }
                    if(bankName.equals("")){
                        ToastUtil.toastShortMessage("请输入基本户开户行");
                        return;
                    }
                    if(bankAccount.equals("")){
                        ToastUtil.toastShortMessage("请输入基本户银行账号");
                        return;
                    }
                }
                // A single "id" extra takes precedence over the "ids" set, the same rule
                // initEvents uses when fetching, so the ids applied for match the ids that were
                // prefilled. The HashSet also drops any duplicates.
                String id = getIntent().getStringExtra("id");
                HashSet<String> ids=(HashSet<String>)getIntent().getSerializableExtra("ids");
                HashSet<String> idList=new HashSet<>();
                if(id!=null){
                    idList.add(id);
                }else{
                    idList.addAll(ids);
                }
                // Bank, phone and address values are read from their fields even for an ordinary
                // invoice, where those rows are hidden, so whatever text they hold is still sent.
                // creditCode, head and email reuse the trimmed values already checked, and the
                // person name and amount come from the fetched data rather than from the form.
                PushTicketBean pushTicketBean=new PushTicketBean(
                        tenantId,
                        userId,
                        idList,
                        bankAccountEdit.getText().toString().trim(),
                        bankNameEdit.getText().toString().trim(),
                        creditCode,
                        head,
                        "2",
                        serviceType+"",
                        "2",
                        invoiceType+"",//1普票 2专票
                        firmTicketBean.getData().getPersonName(),
                        firmTicketBean.getData().getAmountMoney(),
                        telEdit.getText().toString().trim(),
                        email,
                        registerAddressEdit.getText().toString().trim()
                );
                // On success the activity finishes. On error or failure only the message is shown
                // and the form stays filled, so the user can tap submit again.
                HttpGetMessage.getInstance().saveApply(pushTicketBean, new ModelCallback<FirmTicketBean>() {
                    @Override
                    public void onSuccess(FirmTicketBean data) {
                        ToastUtil.toastShortMessage("申请成功");
                        finish();
                    }

                    @Override
                    public void onError(String err) {
                        ToastUtil.toastShortMessage(err);
                    }

                    @Override
                    public void onFailure(String err) {
                        ToastUtil.toastShortMessage(err);
                    }
                });
            }
        });
    }

    /**
     * Fetches the prefilled data, then wires navigation, the help sheet and the two pairs of
     * toggle buttons. tenantId and userId are assigned here, before the fetch and before any
     * submit can happen, since the submit handler only exists after fillData.
     */
    @Override
    public void initEvents() {
        String id = getIntent().getStringExtra("id");
        HashSet<String> ids=(HashSet<String>)getIntent().getSerializableExtra("ids");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID,"");
        userId=ShareUtils.getString(this, ConstantUtil.USER_ID,"");
        // Both branches send perapply the same kind of set, with the single "id" wrapped as a
        // one-element set. On error or failure the message is shown and fillData never runs.
        if(id==null){
            HttpGetMessage.getInstance().perapply(tenantId, ids, userId, new ModelCallback<FirmTicketBean>() {
                @Override
                public void onSuccess(FirmTicketBean data) {
                    fillData(data);
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastShortMessage(err);
                }

                @Override
                public void onFailure(String err) {
                    ToastUtil.toastShortMessage(err);
                }
            });
        }else{
            HashSet<String> idList=new HashSet<>();
            idList.add(id);
            HttpGetMessage.getInstance().perapply(tenantId, idList, userId, new ModelCallback<FirmTicketBean>() {
                @Override
                public void onSuccess(FirmTicketBean data) {
                    fillData(data);
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastShortMessage(err);
                }

                @Override
                public void onFailure(String err) {
                    ToastUtil.toastShortMessage(err);
                }
            });
        }

        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(returnButton, () -> {
            closeActivity();
        });
        // Each tap builds a new bottom sheet from ticket_show, and its close image dismisses that
        // same sheet.
        RxViewUtil.RxViewOnclick(serverText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FirmTicketActivity.this, R.style.BottomDialog);
                bottomSheetDialog.setContentView(R.layout.ticket_show);
                //获取关闭图片
                ImageView close=bottomSheetDialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });
        // Each toggle highlights the tapped button, greys the other and sets the shared field; the
        // normal/special pair also shows or hides the four special-invoice rows. None of them
        // clear field contents, so text typed into a hidden row is kept.
        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                normalButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                specialButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                specialButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                cityLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.GONE);
                bankAccountLayout.setVisibility(View.GONE);
                invoiceType=1;
            }
        });
        specialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                specialButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                normalButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                normalButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                cityLayout.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.VISIBLE);
                bankAccountLayout.setVisibility(View.VISIBLE);
                invoiceType=2;
            }
        });
        serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                serviceButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                callButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                callButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                serviceType=1;
            }
        });
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                callButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                serviceButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                serviceButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                serviceType=2;
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }
    /**
     * 关闭当前的Activity
     */
    private void closeActivity() {
        finish();
    }

}
