/*
 * Shows a paged list of orders, optionally filtered by a pay status, with pull-to-refresh,
 * load-more and an empty-state view. A refresh gesture, a PAY click event or the adapter's
 * listener resets pageIndex to 1, and a load-more gesture raises it; each then calls setDate,
 * which requests 10 records for that page. The response's records are appended to orderList, which
 * is also handed to the adapter, and on page 1 they replace it. Every response and every failure
 * ends in updateEmptyView, which shows exactly one of the list and the empty layout.
 */
package app.order.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.order.ManageOrdersActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.base.BaseFragment;
import app.event.ClickEvent;
import app.order.adapter.OrderListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public OrderListAdapter adapter;
    public LinearLayout emptyLayout;
    public List<PayStatusBean.DataBean.PageDTO.RecordsDTO> orderList = new ArrayList<>();
    /**
     * A value of 999 sends no payStatus parameter, so the list is unfiltered; any other value is
     * sent as the filter.
     */
    public int payStatus;
    public Map<String, Object> params;
    public int pageIndex = 1;
    public OrderListFragment() {
    }
    /**
     * Stores payStatus in the arguments Bundle as well as the field, since setView reads it back
     * from there, and a fragment the system recreates keeps its arguments but not its fields.
     */
    public OrderListFragment(int payStatus) {
        this.payStatus = payStatus;
        Bundle args = new Bundle();
        args.putInt("payStatus", payStatus);
        setArguments(args);
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        if(event.type == ClickEvent.EventType.PAY){
            refreshOrders();
        }
    }

    public void refreshOrders() {
        pageIndex = 1;
        setDate();

    }
    public final void updateEmptyView() {
        // Both views are decided from the adapter's data, not from orderList; an empty list hides
        // the whole refresh layout, so its pull gestures are not available while the empty layout
        // shows.
        refreshLayout.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onRefreshList(RefreshLayout refreshLayout){
        pageIndex = 1;
        setDate();
    }

    private void onLoadMoreList(RefreshLayout refreshLayout) {
        // pageIndex moves forward before the request is sent; a failed request steps it back.
        pageIndex++;
        setDate();
    }
    private void onLoadFailed() {
        // Only a failed load-more had moved pageIndex forward.
        if (refreshLayout.isLoading()) {
            pageIndex--;
        }
        // Both finish calls are made because either gesture may be the one in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setDate() {
        params = new HashMap<>();
        params.put("current",pageIndex);
        params.put("size",10);
        if(payStatus!=999)
            params.put("payStatus",payStatus);
        HttpGetMessage.getInstance().getOrderList(params, new ModelCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean data) {
                if(data.isSuccess()){
                    //检查集合是否为空
                    if(pageIndex == 1&&!orderList.isEmpty()) {
                        // On the first page the old records are dropped before the new ones are
                        // added, so a refresh replaces the list instead of appending to it.
                        orderList.clear();
                    }
                    // An empty page steps pageIndex back so the next load-more asks for the same
                    // page again; for example an empty page 4 leaves pageIndex at 3. An empty
                    // first page leaves it at 0, so the next load-more requests page 1.
                    if(data.getData().getPage().getRecords().size()==0) {
                        pageIndex -- ;
                    }
                    orderList.addAll(data.getData().getPage().getRecords());
                    adapter.setList(orderList);

                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    // A response marked unsuccessful is handled like a network failure: the
                    // load-more step is undone and both indicators stop.
                    onLoadFailed();
                }
                updateEmptyView();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
                onLoadFailed();
                updateEmptyView();
            }

            @Override
            public void onFailure(String msg) {
                // onError and onFailure take the same path: the message is shown as a toast, then
                // the page step and the empty view are handled as for an unsuccessful response.
                ToastUtil.toastLongMessage(msg);
                onLoadFailed();
                updateEmptyView();
            }
        });
    }

    @Override
    public void setView(View view) {
        // payStatus is restored from the arguments here, replacing whatever the field held, so
        // both a constructed and a recreated fragment use the Bundle's value.
        payStatus = requireArguments().getInt("payStatus");
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.smart_refresh);
        emptyLayout = view.findViewById(R.id.not_data_layout);
        // 初始化数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListAdapter(getActivity());
        adapter.setNewInstance(orderList);
        recyclerView.setAdapter(adapter);
        // The host activity must be a ManageOrdersActivity, otherwise this cast throws. The list
        // is reloaded from the first page, as after a PAY click event.
        adapter.setListener(()->{
            // A screen already left has nothing to reload.
            if (getActivity() == null) return;
            refreshOrders();
            ((ManageOrdersActivity)requireActivity()).initEvents();
        });
        refreshLayout.setOnRefreshListener(this::onRefreshList);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreList);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_list_layout;
    }

}
