/*
 * Shows a list of orders passed in by the caller, with their total, and returns the same list when
 * confirm is tapped. handleIntent reads the order type, total text and order list from the intent;
 * initViews builds the adapter from those fields, so it depends on handleIntent having run first.
 * onConfirm puts the list back under a different key and finishes with RESULT_OK.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.InvoiceOrderAdapter2;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.InvoiceOrderBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceOrderActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView totalPriceView;
    private TextView confirmButton;
    private List<InvoiceOrderBean> orders = new ArrayList<>();
    private InvoiceOrderAdapter2 adapter;
    private String totalPrice;
    private int orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_order;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        totalPriceView = findViewById(R.id.total_price);
        confirmButton = findViewById(R.id.confirm);

        // totalPrice is shown exactly as the caller sent it, with no formatting here.
        totalPriceView.setText(totalPrice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceOrderAdapter2(orderType);
        adapter.setNewInstance(orders);
        recyclerView.setAdapter(adapter);

        confirmButton.setOnClickListener(this::onConfirm);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handleIntent(Intent intent) {
        if (null != intent) {
            // orderType defaults to 1 when the caller omits it and is handed to the adapter.
            orderType = intent.getIntExtra("orderType", 1);
            totalPrice = intent.getStringExtra("totalPrice");
            // When orderData is absent this becomes null, replacing the empty list, and that null
            // is what the adapter receives.
            orders = (List<InvoiceOrderBean>) intent.getSerializableExtra("orderData");
        }
    }

    private void onConfirm(View v) {
        // Reuses the launching intent as the result and returns the list under "order_data", not
        // the "orderData" key it arrived under.
        Intent intent = getIntent();
        intent.putExtra("order_data", (Serializable) orders);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
