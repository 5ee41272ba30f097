/*
 * Shows one invoice's details, loaded by the invoiceId taken from the starting intent. initEvents
 * requests the details, and its success callback stores invoiceData and calls bindInvoiceData.
 * That method fills the text views and order list, and calls createSchedule to build the progress
 * timeline and set up the action buttons for the invoice status. Button clicks branch on the label
 * the button currently shows: one path opens the refund-reason bottom sheet, the other opens the
 * PDF viewer or finishes with result 1002. The refund sheet tracks a single selected reason in
 * selectedIndex and submits it with invoiceId, finishing with result 1003 on success.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ApplyRefundBean;
import com.tencent.qcloud.tuicore.bean.ApplyRefundDTO;
import com.tencent.qcloud.tuicore.bean.InvoiceDetailsBean;
import com.tencent.qcloud.tuicore.bean.InvoiceScheduleBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.invoice.ApplyRefundAdapter;
import app.invoice.InvoiceOrderAdapter;
import app.invoice.InvoiceScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票详情
 */
public class InvoiceDetailsActivity extends BaseActivity {

    /**
     * Bound in initViews; leftButton and rightButton are TextViews whose label text, set in
     * createSchedule, decides what a click does.
     */
    public TextView titleView, typeView, payeeView, numberView, moneyView, emailView, returnCauseView, remarkView, leftButton, rightButton;
    public RecyclerView orderList, scheduleList;
    public LinearLayout refundCauseLayout, buttonLayout;

    /**
     * Reused by createSchedule, which clears and refills it on each call.
     */
    public List<InvoiceScheduleBean> scheduleItems = new ArrayList<>();
    /**
     * Rebuilt by createRefundReasons each time the refund sheet opens, so a selection never
     * survives between openings.
     */
    public List<ApplyRefundBean> refundReasons = new ArrayList<>();

    public String invoiceId;
    /**
     * Position of the last checked reason, read by submitRefund; it only means something once an
     * item has been checked.
     */
    public int selectedIndex;
    /**
     * Stays null until the details request succeeds; the PDF button reads getPdfAddr from it.
     */
    public InvoiceDetailsBean.DataDTO invoiceData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

    @Override
    public void handleIntent(Intent intent) {
        // With a null intent or no extra, invoiceId stays null and both the details and refund
        // requests go out with a null id.
        if (intent != null) {
            invoiceId = intent.getStringExtra("invoiceId");
        }
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.invoice_title);
        typeView = findViewById(R.id.invoice_type);
        payeeView = findViewById(R.id.invoice_payee);
        numberView = findViewById(R.id.invoice_number);
        moneyView = findViewById(R.id.invoice_money);
        emailView = findViewById(R.id.email);
        orderList = findViewById(R.id.order_recycler_view);
        refundCauseLayout = findViewById(R.id.refund_cause_layout);
        returnCauseView = findViewById(R.id.return_cause);
        remarkView = findViewById(R.id.remark);
        scheduleList = findViewById(R.id.recycler_view);
        buttonLayout = findViewById(R.id.button_layout);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        // Both start hidden; bindInvoiceData reveals the reason section and createSchedule reveals
        // the buttons, depending on status.
        refundCauseLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        leftButton.setOnClickListener(this::onLeftButtonClick);
        rightButton.setOnClickListener(this::onRightButtonClick);
    }

    private void onLeftButtonClick(View view) {
        String desc = leftButton.getText().toString().trim();
        // Only the label set in createSchedule case 2 opens the refund sheet; any other left label
        // does nothing.
        if (desc.equals("申请退票")) {
            showRefundDialog();
        }
    }

    private void onRightButtonClick(View view) {
        String desc = rightButton.getText().toString().trim();
        // The case 2 label opens the viewer with the PDF address under the "url" extra; the label
        // from cases 4 and 5 returns result code 1002 and closes this screen.
        if (desc.equals("发票查看")) {
            Intent intent = new Intent(InvoiceDetailsActivity.this, ViewInvoiceActivity.class);
            intent.putExtra("url", invoiceData.getPdfAddr());
            startActivity(intent);
        } else if (desc.equals("重新开票")) {
            setResult(1002);
            finish();
        }
    }

    /**
     * 申请退票,选择原因
     */
    public final void showRefundDialog() {

        View layout = getLayoutInflater().inflate(R.layout.pop_invoice_back_describe, null, false);

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        sheetDialog.setContentView(layout);

        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
        EditText etRemark = layout.findViewById(R.id.remark);
        TextView btnSure = layout.findViewById(R.id.btn_sure);

        // Four fresh, unselected reasons on every opening, so the confirm button starts without
        // the selected background.
        refundReasons = createRefundReasons();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ApplyRefundAdapter adapter = new ApplyRefundAdapter();
        adapter.setNewInstance(refundReasons);
        recyclerView.setAdapter(adapter);
        sheetDialog.show();
        // The checked flag is passed along but not read: any check event makes item i the single
        // selection.
        adapter.setOnItemCheckListener((checked, i) -> onReasonSelected(adapter, btnSure, checked, i));
        btnSure.setOnClickListener(v -> submitRefund(etRemark, sheetDialog, v));
    }

    /**
     * Keeps exactly one reason selected: for example, checking index 2 after index 0 leaves only
     * index 2 selected and selectedIndex = 2. It then redraws the whole list and gives the confirm
     * button its active background.
     */
    private void onReasonSelected(ApplyRefundAdapter adapter, TextView btnSure, boolean checked, int i) {
        selectedIndex = i;
        for (int j = 0; j < refundReasons.size(); j++) {
            refundReasons.get(j).setSelected(j == i);
        }
        adapter.setList(refundReasons);
        adapter.notifyDataSetChanged();
        btnSure.setBackgroundResource(R.drawable.pay_bg);
    }

    private void submitRefund(EditText etRemark, BottomSheetDialog sheetDialog, View View) {
        // With no reasons, or none selected, the click does nothing and the sheet stays open.
        if(refundReasons.isEmpty()) return;
        boolean isCheck = false;
        for (ApplyRefundBean item : refundReasons) {
            if (item.isSelected()) {
                isCheck = true;
                break;
            }
        }
        if (isCheck) {
            // selectedIndex matches the selected item because onReasonSelected sets both together;
            // the reason's text, not its index, is what gets sent.
            String refundNumber = refundReasons.get(selectedIndex).getContent();
            String remark = etRemark.getText().toString();
            ApplyRefundDTO requestInfo = new ApplyRefundDTO(invoiceId, refundNumber, remark);

            HttpGetMessage.getInstance().applyRefundInvoice(requestInfo, new ModelCallback<PubBean<Object>>() {
                @Override
                public void onSuccess(PubBean<Object> data) {
                    // On success, result 1003 tells the caller the invoice was returned; errors
                    // only show a toast.
                    ToastUtil.toastLongMessage("取消成功");
                    setResult(1003);
                    finish();
                }

                @Override
                public void onError(String err) {
                    ToastUtil.toastLongMessage(err);
                }

                @Override
                public void onFailure(String err) {
                    ToastUtil.toastLongMessage(err);
                }
            });
            // The sheet closes right after the request is sent, without waiting for the response.
            sheetDialog.dismiss();
        }
    }

    /**
     * 退款原因内容
     */
    public final List<ApplyRefundBean> createRefundReasons() {
        if (!refundReasons.isEmpty()) {
            refundReasons.clear();
        }
        refundReasons.add(new ApplyRefundBean("开票有误", false));
        refundReasons.add(new ApplyRefundBean("销货退回", false));
        refundReasons.add(new ApplyRefundBean("销售折让", false));
        refundReasons.add(new ApplyRefundBean("应税服务终止", false));
        return refundReasons;
    }

    @Override
    public void initEvents() {
        // Errors only show a toast, which leaves the detail views empty and the buttons hidden.
        HttpGetMessage.getInstance().getInvoiceDetails(invoiceId, new ModelCallback<InvoiceDetailsBean>() {
            @Override
            public void onSuccess(InvoiceDetailsBean data) {
                invoiceData = data.getData();
                bindInvoiceData();
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastLongMessage(err);
            }

            @Override
            public void onFailure(String err) {
                ToastUtil.toastLongMessage(err);
            }
        });
    }

    public final void bindInvoiceData() {

        // Does nothing until the details request has filled invoiceData.
        if (invoiceData == null) return;
        titleView.setText(invoiceData.getHeader());
        // invoiceType 1 gets the first label; any other value gets the second.
        typeView.setText(invoiceData.getInvoiceType() == 1 ? "增值税普通发票" : "增值税专用发票");
        payeeView.setText(invoiceData.getContent());
        numberView.setText(invoiceData.getInvoiceNumber());
        moneyView.setText(invoiceData.getPrice());
        emailView.setText(invoiceData.getEmail());
        orderList.setLayoutManager(new LinearLayoutManager(this));
        InvoiceOrderAdapter orderAdapter = new InvoiceOrderAdapter();
        orderAdapter.setNewInstance(invoiceData.getOrders());
        orderList.setAdapter(orderAdapter);

        // The reason and remark section appears only for statuses 3 and 4.
        if (invoiceData.getStatus() == 3 || invoiceData.getStatus() == 4) {
            refundCauseLayout.setVisibility(View.VISIBLE);
            returnCauseView.setText(invoiceData.getReason());
            remarkView.setText(invoiceData.getRemark());
        }

        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        InvoiceScheduleAdapter scheduleAdapter = new InvoiceScheduleAdapter();
        // Building the schedule also sets the button labels and visibility, so the buttons reflect
        // the loaded status only after this call.
        scheduleAdapter.setNewInstance(createSchedule(invoiceData.getStatus()));
        scheduleList.setAdapter(scheduleAdapter);

    }

    /**
     * 开票进度内容
     */
    public final List<InvoiceScheduleBean> createSchedule(int type) {
        if (!scheduleItems.isEmpty()) {
            scheduleItems.clear();
        }

        switch (type) {
            // Listing default first does not change matching; only values other than 2 to 5 land
            // here.
            default:
                scheduleItems.add(new InvoiceScheduleBean("申请时间", invoiceData.getCreateTime()));
                scheduleItems.add(new InvoiceScheduleBean("开票时间", invoiceData.getOpenTime()));
                break;
            case 2:
                leftButton.setText("申请退票");
                rightButton.setText("发票查看");
                buttonLayout.setVisibility(View.VISIBLE);
                scheduleItems.add(new InvoiceScheduleBean("申请时间", invoiceData.getCreateTime()));
                scheduleItems.add(new InvoiceScheduleBean("开票时间", invoiceData.getOpenTime()));
                break;
            case 3:
                scheduleItems.add(new InvoiceScheduleBean("申请时间", invoiceData.getCreateTime()));
                scheduleItems.add(new InvoiceScheduleBean("开票时间", invoiceData.getOpenTime()));
                scheduleItems.add(new InvoiceScheduleBean("退票申请时间", invoiceData.getRedReqTime()));
                scheduleItems.add(new InvoiceScheduleBean("退票完成时间", invoiceData.getRedTime()));
                break;
            case 4:
                rightButton.setText("重新开票");
                leftButton.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                scheduleItems.add(new InvoiceScheduleBean("申请时间", invoiceData.getCreateTime()));
                scheduleItems.add(new InvoiceScheduleBean("开票时间", invoiceData.getOpenTime()));
                scheduleItems.add(new InvoiceScheduleBean("退票申请时间", invoiceData.getRedReqTime()));
                scheduleItems.add(new InvoiceScheduleBean("退票完成时间", invoiceData.getRedTime()));
                break;
            case 5:
                rightButton.setText("重新开票");
                leftButton.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                scheduleItems.add(new InvoiceScheduleBean("申请时间", invoiceData.getCreateTime()));
                scheduleItems.add(new InvoiceScheduleBean("开票时间", invoiceData.getOpenTime()));
                break;
        }
        return scheduleItems;
    }

}
