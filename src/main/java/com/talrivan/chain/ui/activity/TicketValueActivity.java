/*
 * Shows the details of one invoice record fetched from the server. initViews binds every view
 * field, and initEvents reads those fields, so it needs initViews to have run first. initEvents
 * sets the title, wires the back button and requests the record using the id extra from the
 * launching intent and the stored tenant id. The success callback picks which optional rows are
 * visible from three numeric fields of the record, then fills the text views. Errors and failures
 * only show a toast.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.TicketValueBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class TicketValueActivity extends BaseActivity {

    /**
     * View fields are public and stay null until initViews binds them. Several field names differ
     * from their resource ids, so check the mapping in initViews before renaming either side.
     */
    public ViewGroup titleBar;

    public TextView titleText;

    public ImageView backButton;

    public ImageView flowImage;

    public ConstraintLayout companyNameLayout;

    public TextView invoiceMonthValue;

    public ConstraintLayout companyCodeLayout;

    public TextView invoiceNumberValue;

    public TextView invoiceMediumValue;

    public TextView openTimeValue;

    public TextView cityLabel;

    public TextView invoiceTypeNameValue;

    public TextView headValue;

    public TextView taxpayerIdValue;

    public TextView invoiceContentValue;

    public TextView amountValue;

    public TextView emailValue;

    public ConstraintLayout cityLayout;

    public ConstraintLayout phoneLayout;

    public ConstraintLayout bankLayout;

    public ConstraintLayout accountLayout;

    public TextView bankAccountValue;

    public TextView bankNameValue;

    public TextView phoneValue;

    public TextView registerAddressValue;

    public ConstraintLayout taxpayerLayout;

    public TextView applyTimeValue;

    public ConstraintLayout companyCityLayout;


    /**
     * No-op: the invoice id is read from getIntent() inside initEvents instead.
     */
    @Override
    public void handleIntent(Intent intent) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_value;
    }

    @Override
    public void initViews() {
        // Each field is looked up in the layout from getLayoutId. An id missing from that layout
        // leaves its field null, and the later setText or setVisibility call on it throws.
        titleBar=findViewById(R.id.top_tit);
        titleText=findViewById(R.id.top_title);
        backButton=findViewById(R.id.top_return);
        flowImage=findViewById(R.id.sgs_flow);
        companyNameLayout=findViewById(R.id.susgs_name_layout);
        invoiceMonthValue=findViewById(R.id.sufirm_name_value);
        companyCodeLayout=findViewById(R.id.susgs_code_layout);
        invoiceNumberValue=findViewById(R.id.sufirm_code_value);
        invoiceMediumValue=findViewById(R.id.sufirm_people_value);
        openTimeValue=findViewById(R.id.sufirm_city_value);
        cityLabel=findViewById(R.id.sufirm_city);
        invoiceTypeNameValue=findViewById(R.id.sufname_value);
        headValue=findViewById(R.id.suf_value);
        taxpayerIdValue=findViewById(R.id.nasuiren_value);
        invoiceContentValue=findViewById(R.id.kaipiaoneirong_value);
        amountValue=findViewById(R.id.kaipiaojine_value);
        emailValue=findViewById(R.id.email_value);
        cityLayout=findViewById(R.id.citylayout);
        phoneLayout=findViewById(R.id.phonelayout);
        bankLayout=findViewById(R.id.kaihulayout);
        accountLayout=findViewById(R.id.zhanghao_layout);
        bankAccountValue=findViewById(R.id.zhanghao_value);
        bankNameValue=findViewById(R.id.kaihu_value);
        phoneValue=findViewById(R.id.phone_value);
        registerAddressValue=findViewById(R.id.city_value);
        taxpayerLayout=findViewById(R.id.nasuirenlayout);
        applyTimeValue=findViewById(R.id.apply_city_value);
        companyCityLayout=findViewById(R.id.susgs_city_layout);
    }


    @Override
    public void initEvents() {
        titleText.setText("发票详情");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, () ->{
            goBack();
        });


        // A missing id extra leaves id null, and it is passed to the request as is. A missing
        // stored tenant id falls back to an empty string.
        String id=getIntent().getStringExtra("id");
        String tenantId= ShareUtils.getString(this, ConstantUtil.TENANT_ID,"");
        HttpGetMessage.getInstance().detail(tenantId, id, new ModelCallback<TicketValueBean>() {

            @Override
            public void onSuccess(TicketValueBean bean) {
                // An invoiceSubject of 1 hides the taxpayer row; any other value leaves it as the
                // layout declares.
                if(bean.getData().getInvoiceSubject()==1){
                    taxpayerLayout.setVisibility(View.GONE);
                }
                // Only invoiceType 2 reveals the address, phone, bank and account rows and fills
                // them. For other types these rows keep their layout visibility, and their text is
                // never set.
                if(bean.getData().getInvoiceType()==2){
                    cityLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    bankLayout.setVisibility(View.VISIBLE);
                    accountLayout.setVisibility(View.VISIBLE);
                    bankAccountValue.setText(bean.getData().getBankAccount());
                    bankNameValue.setText(bean.getData().getBankName());
                    phoneValue.setText(bean.getData().getTel());
                    registerAddressValue.setText(bean.getData().getRegisterAdress());
                }
                // Status 3 or 4 shows the name and code rows; any other status hides them along
                // with companyCityLayout. companyCityLayout is only ever hidden here, so for 3 or
                // 4 it keeps whatever visibility the layout gives it.
                if(bean.getData().getInvoiceStatus()==3||bean.getData().getInvoiceStatus()==4){
                    companyNameLayout.setVisibility(View.VISIBLE);
                    companyCodeLayout.setVisibility(View.VISIBLE);
                }else{
                    companyNameLayout.setVisibility(View.GONE);
                    companyCodeLayout.setVisibility(View.GONE);
                    companyCityLayout.setVisibility(View.GONE);
                }
                // These fields are set for every record, after and independent of the visibility
                // choices above.
                applyTimeValue.setText(bean.getData().getApplyTime());
                openTimeValue.setText(bean.getData().getOpenTime());
                invoiceMonthValue.setText(bean.getData().getInvoiceMonth());
                invoiceNumberValue.setText(bean.getData().getInvoiceNumber());
                invoiceMediumValue.setText(bean.getData().getInvoiceMediumName());
                invoiceTypeNameValue.setText(bean.getData().getInvoiceTypeName());
                headValue.setText(bean.getData().getHead());
                taxpayerIdValue.setText(bean.getData().getCreditCode());
                invoiceContentValue.setText(bean.getData().getInvoiceServiceNameNm());
                // The amount gets a yen sign and a space in front, e.g. an amount of 12.5 shows as
                // "¥ 12.5".
                amountValue.setText("¥ "+bean.getData().getAmountMoney());
                emailValue.setText(bean.getData().getReceiveMail());
            }

            @Override
            public void onError(String msg) {
                // Both onError and onFailure only show the message as a short toast, so all rows
                // keep their layout defaults and no text is filled.
                ToastUtil.toastShortMessage(msg);

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });


    }


    /**
     * 点击返回的逻辑
     */
    private void goBack() {
        // Finishing is the whole back action; no result is set for the caller.
        finish();
    }
}
