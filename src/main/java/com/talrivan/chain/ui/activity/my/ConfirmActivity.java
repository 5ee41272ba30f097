/*
 * Confirms a set of orders. initEvents reads the order list from the serializable "bundle" extra
 * and shows it through ConfirmAdapter. The select button collects each item's order id and opens
 * CustomerActivity with them in the "orderIds" extra. An EventBus event with key "3" closes the
 * screen.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.bean.OrdrtBena;

import app.cart.adapter.ConfirmAdapter;
import app.event.KeyValue;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public ArrayList<CreateOreBean.DataBean> dataList;
    public OrdrtBena orderBean;
    public TextView selectButton;

    public String orderId;
    public ArrayList orderIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 可以在这里处理额外的 Intent 数据
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        dataList = (ArrayList<CreateOreBean.DataBean>) intent.getSerializableExtra("bundle");
        orderIds = new ArrayList();
        intent.getStringArrayListExtra("orderIds");

        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(this);
        // Relies on initViews having already assigned recyclerView.
        recyclerView.setLayoutManager(linearLayoutManager);
        ConfirmAdapter confirmAdapter = new ConfirmAdapter(this, dataList);
        recyclerView.setAdapter(confirmAdapter);

    }

    @Override
    public void initViews() {
        orderBean = new OrdrtBena();
        recyclerView = findViewById(R.id.recyclerView);
        selectButton = findViewById(R.id.btn_selec);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so repeated taps send each order id once, in list order, rather
                // than piling up.
                orderIds.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    orderId = dataList.get(i).getOrderId();
                    orderIds.add(orderId);
                }
                Intent intent = new Intent(ConfirmActivity.this, CustomerActivity.class);
                // The raw list holds only the Strings added above, which is why this cast holds.
                intent.putStringArrayListExtra("orderIds", (ArrayList<String>) orderIds);
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread; any other key, or a null event, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(KeyValue keyValue) {
        if (keyValue!=null&&keyValue.getKey().equals("3")){
            finish();
        }
    }
}
