/*
 * Lists orders matching filter parameters passed in as a JSON string, ten per page, with
 * pull-to-refresh and load-more. initEvents serves as the page fetch. It rebuilds the request map,
 * adds the page size and current page, and on success replaces the shared records list on page 1
 * or extends it on later pages. Refresh and load-more only change pageNum and call initEvents
 * again, and every failure path steps the page back and stops both spinners.
 */
package com.talrivan.chain.ui.activity.order;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.order.adapter.OrderListAdapter;
import app.util.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderScreenActivity extends BaseActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * JSON object of filter keys from the "localJson" extra, and null means no filters beyond
     * paging.
     */
    public String paramJson;
    public OrderListAdapter orderAdapter;
    /**
     * A single list instance shared with the adapter and changed in place, never reassigned.
     */
    public List<PayStatusBean.DataBean.PageDTO.RecordsDTO> records = new ArrayList<>();
    public Map<String,Object> params = new HashMap<>();
    /**
     * One-based page index sent as "current".
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_screen;
    }

    @Override
    public void handleIntent(Intent intent) {
        paramJson = intent.getStringExtra("localJson");
        LogUtil.log("mParamJson mParamJson = " + paramJson);
    }

    @Override
    public void initEvents() {
        // The map is parsed again on each fetch, so paging keys start from the JSON each time.
        // Without JSON, the existing map is reused and only size and current are overwritten.
        if (paramJson != null) {
            Gson gson = new Gson();
            params = gson.fromJson(paramJson, new TypeToken<HashMap<String, Object>>() {}.getType());
        }
        params.put("size",10);
        params.put("current",pageNum);
        HttpGetMessage.getInstance().getOrderList(params, new ModelCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean payStatusBean) {
                // An unsuccessful response is handled like a failed request: the page is rolled
                // back and the list is left untouched.
                if (!payStatusBean.isSuccess()) {
                    finishAfterFailedRequest();
                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1 && !records.isEmpty()) {
                    records.clear();
                }
                records.addAll(payStatusBean.getData().getPage().getRecords());
                orderAdapter.setRecords(records);
                orderAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more turns off once the last page is reached, for example pageNum 3 with 3
                // total pages disables it, while pageNum 2 keeps it on.
                refreshLayout.setEnableLoadMore(!(pageNum >= payStatusBean.getData().getPage().getPages()));
            }

            @Override
            public void onError(String errorMsg) {
                finishAfterFailedRequest();
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                finishAfterFailedRequest();
                ToastUtil.toastLongMessage(errorMsg);
            }
        });
    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderListAdapter(this);
        // The adapter gets the same list instance that the fetch callback later fills.
        orderAdapter.setInitialRecords(records);
        recyclerView.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        initEvents();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // For example, going from page 2 requests page 3, and if that fails
        // finishAfterFailedRequest sets pageNum back to 2 so the next load-more retries page 3.
        pageNum ++;
        initEvents();
    }

    private void finishAfterFailedRequest() {
        // pageNum never drops below 1, so a failed refresh leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
