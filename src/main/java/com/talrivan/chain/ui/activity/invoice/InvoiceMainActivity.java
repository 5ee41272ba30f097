/*
 * Lists the orders that can still be invoiced, lets the user tick items or select all, shows the
 * count and the running total, and passes the chosen orders to InvoiceApplyActivity. initEvents
 * fetches the list and resets selection state, and it runs again when the apply screen returns
 * RESULT_OK. Every selection change goes through calculateTotalPrice, which also rebuilds
 * orderIds. goApply relies on that when it forwards the ids.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.InvoiceMainAdapter;
import app.util.LogUtil;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.InvoiceBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoiceMainActivity extends BaseActivity {

    private ImageView backButton;
    private TextView invoiceHistoryButton;
    private TextView invoiceNumberView;
    private View dataView;
    private RecyclerView recyclerView;
    private ImageView allSelectButton;
    private TextView totalPriceView;
    private TextView goInvoiceButton;
    private View notDataView;
    private TextView backHomeButton;
    private ArrayList<InvoiceBean> invoices = new ArrayList<>();
    private InvoiceMainAdapter adapter;
    /**
     * Order ids of the selected items, cleared and refilled on every calculateTotalPrice call, so
     * it is only current right after that call.
     */
    private ArrayList<String> orderIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_main;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.back);
        invoiceNumberView = findViewById(R.id.invoice_number);
        invoiceHistoryButton = findViewById(R.id.invoice_history);
        dataView = findViewById(R.id.data_view);
        recyclerView = findViewById(R.id.recycler_view);
        allSelectButton = findViewById(R.id.all_select);
        totalPriceView = findViewById(R.id.total_Price);
        goInvoiceButton = findViewById(R.id.go_invoice);
        notDataView = findViewById(R.id.not_data_view);
        backHomeButton = findViewById(R.id.back_home);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceMainAdapter();
        adapter.setNewInstance(invoices);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this::onBackClick);
        RxViewUtil.RxViewOnclick(invoiceHistoryButton, this::openInvoiceHistory);
        RxViewUtil.RxViewOnclick(allSelectButton, this::toggleSelectAll);
        RxViewUtil.RxViewOnclick(goInvoiceButton, this::goApply);
        adapter.setOnItemSelectListener(this::onItemSelected);
        RxViewUtil.RxViewOnclick(backHomeButton, this::returnToHome);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initEvents() {
        HttpGetMessage.getInstance().getCanInvoiceList(new ModelCallback<PubBean<List<InvoiceBean>>>() {

            @Override
            public void onSuccess(PubBean<List<InvoiceBean>> tPubBean) {
                if (null != tPubBean) {
                    // The list is cleared and refilled in place because the adapter was given this
                    // same list object.
                    if (invoices != null && invoices.size() > 0) {
                        invoices.clear();
                    }
                    invoices.addAll(tPubBean.getData());
                    adapter.setList(invoices);
                    adapter.notifyDataSetChanged();
                    invoiceNumberView.setText(String.valueOf(invoices.size()));
                    // A new list starts with select-all off and the total recomputed from whatever
                    // selection flags the beans arrive with.
                    allSelectButton.setSelected(false);
                    totalPriceView.setText("¥" + calculateTotalPrice());
                }
                updateEmptyView();
            }

            @Override
            public void onError(String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
                updateEmptyView();
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
                updateEmptyView();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void updateEmptyView() {
        dataView.setVisibility(invoices.isEmpty() ? View.GONE : View.VISIBLE);
        notDataView.setVisibility(invoices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void openInvoiceHistory() {
        startActivity(new Intent(this, InvoiceHistoryActivity.class));
    }

    /**
     * Flips select-all and copies its new state to every item. For an empty list it returns early,
     * so the button never turns on with nothing to select.
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void toggleSelectAll() {
        if(invoices.isEmpty()){
            return;
        }
        LogUtil.log("refreshSelectedStatus isSelected = " + allSelectButton.isSelected());
        allSelectButton.setSelected(!allSelectButton.isSelected());
        for (InvoiceBean item : invoices) {
            LogUtil.log("refreshSelectedStatus isSelected = " + allSelectButton.isSelected());
            item.setSelected(allSelectButton.isSelected());
        }
        LogUtil.log("refreshSelectedStatus mList = " + invoices);

        adapter.setList(invoices);
        adapter.notifyDataSetChanged();
        totalPriceView.setText("¥" + calculateTotalPrice());
    }

    /**
     * The totalPrice argument is evaluated first, and that call refreshes orderIds, so the ids put
     * into the intent match the total.
     */
    private void goApply() {
        if (hasSelected()) {
            Intent intent = new Intent(this, InvoiceApplyActivity.class);
            intent.putExtra("totalPrice", calculateTotalPrice());
            intent.putStringArrayListExtra("orderIds",orderIds);
            startActivityForResult(intent, 1001);
        } else {
            ToastUtil.toastLongMessage("请先选择需要申请的发票");
        }
    }

    /**
     * Keeps select-all consistent with the items: unticking any item turns it off, and ticking the
     * last unticked one (for example, the third of three) turns it on.
     */
    private void onItemSelected(boolean selected, int position) {
        List<InvoiceBean> list = invoices;
        list.get(position).setSelected(selected);
        if(!selected && allSelectButton.isSelected()){
            allSelectButton.setSelected(false);
        }
        if(selected){
            boolean select = true;
            for (InvoiceBean item : list) {
                if(!item.isSelected()){
                    select = false;
                    break;
                }
            }
            allSelectButton.setSelected(select);
        }
        totalPriceView.setText("¥" + calculateTotalPrice());
    }

    private void returnToHome() {
        // Result code 1002 goes to whichever screen launched this one before it closes.
        setResult(1002);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            initEvents();
        }
    }

    /**
     * Sums canPrice of the selected items and rebuilds orderIds on the way. For example, selected
     * prices "12.5" and "3" give "15.50". A canPrice that parseDouble cannot read throws
     * NumberFormatException.
     */
    private String calculateTotalPrice() {
        double localPrice = 0;
        if (!invoices.isEmpty()){
            if(!orderIds.isEmpty()){
                orderIds.clear();
            }
            for (InvoiceBean item : invoices) {
                if (item.isSelected()) {
                    localPrice += Double.parseDouble(item.getCanPrice());
                    orderIds.add(item.getOrderId());
                }
            }
        }
        LogUtil.log("calculatePrice localPrice = " + localPrice);
        // "#0.00" keeps two decimals and at least one integer digit, so no selection formats as
        // "0.00".
        DecimalFormat format=new DecimalFormat("#0.00");
        return format.format(localPrice);
    }

    private boolean hasSelected() {
        if (invoices.isEmpty()){
            return false;
        }
        boolean hasSelect = false;
        for (InvoiceBean item : invoices) {
            if (item.isSelected()) {
                hasSelect = true;
                break;
            }
        }
        return hasSelect;
    }
}
