/*
 * Lets the user review and submit an invoice request for one or more records. initEvents reads
 * either a single id or a set of ids from the launching intent and asks HttpGetMessage.perapply
 * for the existing invoice data. showTicket then fills the form and presets the toggles from the
 * reply. Two pairs of toggle buttons write the shared fields invoiceServiceType and
 * invoiceSubject, which the submit handler later sends. Submitting checks the email, the head and,
 * for subject 2, the tax code, then posts a PushTicketBean through saveApply and closes the page
 * on success.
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

public class PeopleTicketActivity extends BaseActivity {
    /**
     * Form state that is sent on submit as strings. invoiceMode stays 1 throughout this class.
     * invoiceServiceType is 1 for serviceButton and 2 for callButton. invoiceSubject is 1 for
     * personalButton and 2 for firmButton, where 2 also shows codeLayout and makes the code field
     * required.
     */
    public int invoiceMode=1,invoiceServiceType = 1, invoiceSubject = 1;
    public ViewGroup topTitleLayout;
    public TextView titleText;
    public ImageView topReturn;
    public Button generalButton, specialButton,firmAddButton,serviceButton,callButton,personalButton,firmButton;
    public TextView serviceText,userNameText,errorEmail;
    public EditText userCityEdit, codeEdit, cityEdit, phoneEdit, bankEdit, bankAccountEdit,emailEdit;
    public ConstraintLayout cityLayout, phoneLayout, bankLayout, bankAccountLayout,codeLayout;
    /**
     * Read from ShareUtils in initEvents with an empty-string default, and reused when building
     * the submit request.
     */
    public String tenantId,userId;
    @Override
    public void initViews() {
        topTitleLayout = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        serviceText = findViewById(R.id.sgs_servertxt);
        generalButton = findViewById(R.id.putong);
        specialButton = findViewById(R.id.zhuanyong);
        cityLayout = findViewById(R.id.city_layout);
        phoneLayout = findViewById(R.id.phone_layout);
        bankLayout = findViewById(R.id.kaihu_layout);
        bankAccountLayout = findViewById(R.id.kaihuzhanghao_layout);
        userCityEdit = findViewById(R.id.user_city_value);
        codeEdit = findViewById(R.id.code_value);
        cityEdit = findViewById(R.id.city_value);
        phoneEdit = findViewById(R.id.phone_value);
        bankEdit = findViewById(R.id.kaihu_value);
        bankAccountEdit = findViewById(R.id.kaihuzhanghao_value);
        emailEdit = findViewById(R.id.email_edit);
        firmAddButton = findViewById(R.id.firm_add);
        serviceButton = findViewById(R.id.service_but);
        callButton = findViewById(R.id.call_but);
        userNameText = findViewById(R.id.user_name_value);
        personalButton = findViewById(R.id.people);
        firmButton = findViewById(R.id.firm);
        codeLayout = findViewById(R.id.code_layout);
        errorEmail = findViewById(R.id.error_email);
        // Only the head and tax code fields get the InputValidator filters; the email and other
        // edits take raw input.
        InputValidator.applyInputFilters(codeEdit);
        InputValidator.applyInputFilters(userCityEdit);
    }
    public boolean isValidEmail(String email) {
        if (email ==null ||  email.length()<=0) {
            return false;
        }
        String regex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.find();
    }
    @Override
    public void initEvents() {
        // A single "id" extra takes priority, and the "ids" set is used only when it is absent.
        // Both paths call perapply with a set, so a single id is wrapped in a one-element HashSet.
        String id = getIntent().getStringExtra("id");
        HashSet<String> ids =  (HashSet<String>)getIntent().getSerializableExtra("ids");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        if (id == null ){
            // On success the reply fills the form and attaches the submit handler through
            // showTicket; both error paths only show the message.
            HttpGetMessage.getInstance().perapply(tenantId, ids, userId, new ModelCallback<FirmTicketBean>() {
                @Override
                public void onSuccess(FirmTicketBean aBoolean) {
                    showTicket(aBoolean);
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
            HashSet<String> strings = new HashSet<>();
            strings.add(id);
            HttpGetMessage.getInstance().perapply(tenantId, strings, userId, new ModelCallback<FirmTicketBean>() {
                @Override
                public void onSuccess(FirmTicketBean aBoolean) {
                    showTicket(aBoolean);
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

        intervalTop(topTitleLayout);

        RxViewUtil.RxViewOnclick(topReturn, this::closePage);

        // Tapping the service text opens a bottom sheet built from R.layout.ticket_show, whose
        // close icon only dismisses that sheet.
        RxViewUtil.RxViewOnclick(serviceText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PeopleTicketActivity.this, R.style.BottomDialog);
                bottomSheetDialog.setContentView(R.layout.ticket_show);
                // The cast relies on ticket_show containing a view with id close, looked up inside
                // the dialog's own content.
                ImageView close = (ImageView) bottomSheetDialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });

        // The two subject buttons act as a radio pair: the tapped one gets the highlighted
        // drawable and colour, the other gets the gray ones. Personal hides the tax code row and
        // sets invoiceSubject to 1, and the firm handler below does the opposite with 2. Hiding
        // codeLayout does not clear codeEdit, and submit still sends its trimmed text as
        // creditCode.
        personalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                personalButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                firmButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                firmButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                codeLayout.setVisibility(View.GONE);
                invoiceSubject = 1;
            }
        });

        firmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firmButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                firmButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                personalButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                personalButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                codeLayout.setVisibility(View.VISIBLE);
                invoiceSubject = 2;
            }
        });

        // Service and call form a second radio pair that changes only styling and
        // invoiceServiceType (1 or 2); no row is shown or hidden.
        serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                serviceButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                callButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                callButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                invoiceServiceType = 1;
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
                callButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
                serviceButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
                serviceButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
                invoiceServiceType = 2;
            }
        });
        
    }

    /**
     * Fills the form from the loaded record; every line dereferences getData(), so the reply and
     * its data must be non-null. The amount is shown in userNameText prefixed with "¥ ". The
     * server strings preset the toggles in the same way the buttons do.
     */
    public final void showTicket(FirmTicketBean firmTicketBean){
        emailEdit.setText(firmTicketBean.getData().getReceiveMail());
        userCityEdit.setText(firmTicketBean.getData().getHead());
        codeEdit.setText(firmTicketBean.getData().getCreditCode());
        userNameText.setText("¥ "+firmTicketBean.getData().getAmountMoney());
        // Only the exact string "2" selects the call button; any other value, including "1", falls
        // back to the service button with invoiceServiceType 1.
        if (firmTicketBean.getData().getInvoiceServiceName().equals("2")){
            callButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            callButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            serviceButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            serviceButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            invoiceServiceType = 2;
        }else{
            serviceButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            serviceButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            callButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            callButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            invoiceServiceType = 1;
        }
        // Unlike the service choice there is no fallback here. A subject other than "1" or "2"
        // leaves the buttons, the code row and invoiceSubject as they were, which on first load
        // means the initial value 1.
        if (firmTicketBean.getData().getInvoiceSubject().equals("1")){
            personalButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            personalButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            firmButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            firmButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            codeLayout.setVisibility(View.GONE);
            invoiceSubject = 1;
        }else if (firmTicketBean.getData().getInvoiceSubject().equals("2")){
            firmButton.setBackground(getResources().getDrawable(R.drawable.add_firm_item_but));
            firmButton.setTextColor(getResources().getColor(R.color.add_firm_btn));
            personalButton.setBackground(getDrawable(R.drawable.add_firm_item_gray));
            personalButton.setTextColor(getResources().getColor(R.color.add_firm_gray));
            codeLayout.setVisibility(View.VISIBLE);
            invoiceSubject = 2;
        }
        // The submit handler is only attached here, after a record has loaded. If loading fails,
        // the error callbacks show the message and leave the button without this handler. The loaded amount is
        // captured from firmTicketBean.
        RxViewUtil.RxViewOnclick(firmAddButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String email = emailEdit.getText().toString().trim();
                String userCity = userCityEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty email, malformed email
                // (shown inline through errorEmail, not as a toast), empty head, then empty tax
                // code only when invoiceSubject is 2. A valid email hides errorEmail before the
                // later checks, so an earlier error does not stay visible.
                if (email.equals("")){
                    ToastUtil.toastShortMessage("请输入邮箱地址");
                }else if (isValidEmail(email)){
                    errorEmail.setVisibility(View.GONE);
                    if (userCity.equals("")){
                        ToastUtil.toastShortMessage("请输入发票抬头");
                    }else if (invoiceSubject==2 && code.equals("")){
                        ToastUtil.toastShortMessage("请输入纳税人识别号");
                    }else{
                        // The entity set is rebuilt from the intent rather than reused from
                        // initEvents, with the same rule: a non-null id gives a one-element set,
                        // and otherwise all of ids are copied.
                        String id = getIntent().getStringExtra("id");
                        HashSet<String> ids =  (HashSet<String>)getIntent().getSerializableExtra("ids");
                        HashSet<String> entityList = new HashSet<>();
                        if (id != null){
                            entityList.add(id);
                        }else{
                            entityList.addAll(ids);
                        }
                        // The unlabelled positions get fixed values: the blank strings, the
                        // literal "2" and invoiceMode as "1". The int fields become strings by
                        // concatenation, so invoiceSubject 2 is sent as "2". Person name and
                        // amount come from the loaded record, not from any edit field.
                        PushTicketBean pushTicketBean = new PushTicketBean(
                                tenantId,  //tenantId
                                userId, //userId
                                entityList,
                                "",
                                "",
                                code, //creditCode
                                userCity, //head
                                "2",
                                invoiceServiceType+"", //invoiceServiceType
                                invoiceSubject+"", //invoiceSubject
                                invoiceMode+"",
                                firmTicketBean.getData().getPersonName(),
                                firmTicketBean.getData().getAmountMoney(),
                                "",
                                email, //receiveMail
                                "");
                        // Success shows a confirmation toast and closes the activity; on errors
                        // the page stays open with the form intact, so the user can submit again.
                        HttpGetMessage.getInstance().saveApply(pushTicketBean, new ModelCallback<FirmTicketBean>() {
                            @Override
                            public void onSuccess(FirmTicketBean aBoolean) {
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
                }else{
                    errorEmail.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Left empty; the intent is read with getIntent() in initEvents and in the submit handler
     * instead.
     */
    @Override
    public void handleIntent(Intent intent) {

    }
    /**
     * Its ids must match the ones looked up in initViews.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_people_ticket;
    }
    /**
     * Target of the back arrow's click handler.
     */
    private void closePage(){
        finish();
    }
}
