/*
 * Lists the orders returned by contractOrder as checkable rows and starts ConfirmActivity with the
 * ones the user checks. The view lookups run in handleIntent, and initViews uses them, so
 * handleIntent must run before initViews. requestOrders replaces orderList with the response and
 * builds the adapter with a listener that restyles the confirm button and select-all box from the
 * adapter's count. It also adds a select-all handler that sets every order's flag at once. Empty,
 * error and failure responses show emptyView, and an EventBus KeyValue event with key "3" closes
 * the screen.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.cart.adapter.SelectOrderAdapter;
import app.event.KeyValue;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName SelectOrderActivity
 * @Description 订单选择界面
 */
public class SelectOrderActivity extends BaseActivity{

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public int pageIndex = 0;
    public ArrayList selectedOrderIds;
    public ConstraintLayout emptyView;
    public Button confirmButton;
    public CheckBox selectAllBox;
    public int selectedCount = 0;
    public boolean ignoreCheckChange = false;
    public LinearLayout totalView;

    public SelectOrderAdapter orderAdapter;
    public List<CreateOreBean.DataBean> orderList = new ArrayList<>();
    public Bundle option;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_order;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Views are looked up here rather than in initViews, because initViews needs confirmButton
        // to exist already.
        refreshLayout = findViewById(R.id.smartlay);
        recyclerView = findViewById(R.id.recyclerView);
        confirmButton = findViewById(R.id.btn_selec);
        selectAllBox = findViewById(R.id.checkAllBox);
        emptyView = findViewById(R.id.not_search);
        totalView = findViewById(R.id.totalView);
    }

    @Override
    public void initEvents() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        requestOrders();
    }

    @Override
    public void initViews() {
        // Collects checked orders in list order; their ids go to selectedOrderIds, and the beans
        // go into an ArrayList extra under the key "bundle" for ConfirmActivity.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOrderIds = new ArrayList<>();
                ArrayList<CreateOreBean.DataBean> selectedOrders = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++){
                    if (orderList.get(i).ischeck()){
                        selectedOrderIds.add(orderList.get(i).getOrderId());
                        selectedOrders.add(orderList.get(i));
                    }
                }
                Intent intent = new Intent(SelectOrderActivity.this, ConfirmActivity.class);
                intent.putExtra("bundle", selectedOrders);
                startActivity(intent, option);
            }
        });
        // setOnClickListener makes a view clickable, so this call must come after it. Confirm
        // stays disabled until a selection enables it.
        confirmButton.setClickable(false);
    }

    public void requestOrders(){
        HttpGetMessage.getInstance().contractOrder(new ModelCallback<CreateOreBean>() {
            @Override
            public void onSuccess(CreateOreBean entity) {
                // orderList is replaced by the response and may be null. The adapter receives this
                // same list, so flags set in the select-all loop below are what the adapter shows.
                orderList = entity.getData();
                if (orderList != null && orderList.size() > 0) {
                    totalView.setVisibility(View.VISIBLE);
                    orderAdapter = new SelectOrderAdapter(orderList, SelectOrderActivity.this, new OnSelectChangeListener() {
                        @Override
                        public void onSelectChanged(boolean isChecked, int position) {
                            // Restyles from the adapter's count rather than the callback
                            // arguments. With 2 of 5 checked the text reads "确认 · 2" and
                            // select-all is unchecked; at 5 of 5 the box is checked; at 0 the
                            // button is disabled and the plain text returns.
                            if (orderAdapter.getSelectedCount() == 0){
                                confirmButton.setClickable(false);
                                confirmButton.setBackground(getDrawable(R.drawable.bt_button_unuse));
                                confirmButton.setText("确认");
                                selectAllBox.setChecked(false);
                            }else {
                                confirmButton.setClickable(true);
                                confirmButton.setBackground(getDrawable(R.drawable.bt_button));
                                confirmButton.setText("确认 · "+orderAdapter.getSelectedCount());
                                if (orderAdapter.getSelectedCount() == orderList.size()){
                                    selectAllBox.setChecked(true);
                                }else {
                                    selectAllBox.setChecked(false);
                                }
                            }
                        }
                    });
                    recyclerView.setAdapter(orderAdapter);

                    // A CheckBox toggles its own state before onClick runs, so isChecked here is
                    // the new state. For 3 orders, ticking it sets the count to 3, flags every
                    // order, and shows "确认 · 3".
                    selectAllBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When ignoreCheckChange is set, one click is consumed and the flag is
                            // cleared without changing any selection.
                            if (ignoreCheckChange){
                                ignoreCheckChange = false;
                                return;
                            }
                            if (selectAllBox.isChecked()){
                                orderAdapter.setSelectedCount(orderList.size());
                            }else {
                                orderAdapter.setSelectedCount(0);
                            }
                            for (CreateOreBean.DataBean dataBean: orderList){
                                dataBean.setIscheck(selectAllBox.isChecked());
                            }
                            if (orderAdapter.getSelectedCount() == 0){
                                confirmButton.setClickable(false);
                                confirmButton.setBackground(getDrawable(R.drawable.bt_button_unuse));
                                confirmButton.setText("确认");
                                selectAllBox.setChecked(false);
                            }else {
                                confirmButton.setClickable(true);
                                confirmButton.setBackground(getDrawable(R.drawable.bt_button));
                                confirmButton.setText("确认 · "+orderAdapter.getSelectedCount());
                                if (orderAdapter.getSelectedCount() == orderList.size()){
                                    selectAllBox.setChecked(true);
                                }else {
                                    selectAllBox.setChecked(false);
                                }
                            }
                            // Rows are redrawn after the flags change, since the loop edits the
                            // beans directly without telling the adapter.
                            orderAdapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    // A null or empty list shows the empty view. No adapter is set and select-all
                    // is never wired, so confirm stays disabled.
                    emptyView.setVisibility(View.VISIBLE);
                    totalView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Error and failure leave the list as it was, swap in the empty view, and show the
                // message.
                emptyView.setVisibility(View.VISIBLE);
                totalView.setVisibility(View.GONE);
                showToast(errorMessage);
            }

            @Override
            public void onFailure(String e) {
                emptyView.setVisibility(View.VISIBLE);
                totalView.setVisibility(View.GONE);
                showToast(e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(KeyValue bean) {
        // Only the key "3" closes this screen; every other key is ignored.
        if (bean != null && bean.getKey().equals("3")){
            finish();
        }
    }


    /**
     * Passed to SelectOrderAdapter to report when a row's check state changes. The implementation
     * in requestOrders reads the total from the adapter instead of these arguments.
     */
    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isSelected,int position);
    }
}
