/*
 * Shows one invoice header record read from the "data" extra, with no network call. Header type 1
 * shows as personal and hides the tax-number and phone rows, and any other value shows as
 * enterprise; invoice type 1 shows as the ordinary kind, and any other value as the special kind.
 * The update button opens CreateHeadActivity with the same record, and a successful save there
 * makes this screen return RESULT_OK and close.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

/**
 * Head Details Activity
 *
 * 抬头详情页面
 */
public class HeadDetailsActivity extends BaseActivity {

    public TextView headTypeText;
    public TextView headText;
    public TextView headNumberText;
    public android.widget.LinearLayout numberLayout;
    public TextView invoiceTypeText;
    public android.widget.LinearLayout phoneLayout;
    public TextView phoneText;
    public TextView emailText;
    public TextView updateButton;

    public HaveHeaderBean.DataDTO.RecordsDTO headRecord;

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            // The record must be set before initEvents runs, because initEvents fills every view
            // from it.
            headRecord = (HaveHeaderBean.DataDTO.RecordsDTO) intent.getSerializableExtra("data");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_details;
    }

    @Override
    public void initViews() {
        headTypeText = findViewById(R.id.head_type);
        headText = findViewById(R.id.head_text);
        headNumberText = findViewById(R.id.head_number);
        numberLayout = findViewById(R.id.number_layout);
        invoiceTypeText = findViewById(R.id.invoice_type);
        phoneLayout = findViewById(R.id.phone_layout);
        phoneText = findViewById(R.id.phone_text);
        emailText = findViewById(R.id.email_text);
        updateButton = findViewById(R.id.btn_update);
    }

    @Override
    public void initEvents() {

        // Without a record the views stay empty and the update button gets no click handler.
        if (headRecord == null) {
            return;
        }

        headTypeText.setText(headRecord.getHeaderType() == 1 ? "个人" : "企业");
        headText.setText(headRecord.getHeader());
        headNumberText.setText(headRecord.getUnifiedCreditCode());
        numberLayout.setVisibility(headRecord.getHeaderType() == 1 ? View.GONE : View.VISIBLE);
        invoiceTypeText.setText(headRecord.getInvoiceType() == 1 ? "增值税普通发票" : "增值税专用发票");
        phoneText.setText(headRecord.getReceiverPhone());
        phoneLayout.setVisibility(headRecord.getHeaderType() == 1 ? View.GONE : View.VISIBLE);
        emailText.setText(headRecord.getEmail());

        RxViewUtil.RxViewOnclick(updateButton, () -> {
            Intent intent = new Intent(this, CreateHeadActivity.class);
            intent.putExtra("data", headRecord);
            // The same record object is passed on, so the edit form starts from exactly what this
            // screen shows.
            startActivityForResult(intent, reqCode);
        });
    }

    final int reqCode = 1002;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed save from the edit form is passed on as RESULT_OK, and this screen closes
        // instead of showing the old values.
        if (requestCode == reqCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
