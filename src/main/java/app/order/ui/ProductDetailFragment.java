/*
 * Shows the detail of one product item as a list: the item itself, then an entry whose view type
 * is 2, then each of its function items. The pull-to-refresh listener does nothing, and load-more
 * is marked finished with no more data.
 */
package app.order.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.OrderDetailsBean;

import app.base.BaseFragment;
import app.order.adapter.OrderDetailsAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public OrderDetailsAdapter adapter;

    /**
     * Set only by the second constructor and kept only in this field, not in the arguments.
     */
    public OrderDetailsBean.ProductItemList productItem;
    /**
     * When productItem is null (as after the system recreates the fragment), setDate shows nothing;
     * its function item list is read without a check.
     */
    public ProductDetailFragment() {
    }

    public ProductDetailFragment(OrderDetailsBean.ProductItemList productItem) {
        this.productItem = productItem;
    }
    @Override
    public void setDate() {
        if (productItem == null) {
            return;
        }
        // A raw List holds three kinds of element, which the adapter tells apart; an item with 3
        // function items yields 5 entries.
        List items = new ArrayList<>();
        items.add(productItem);
        // A lambda implementing ViewType whose only method returns 2, so the adapter receives an
        // entry of view type 2 that carries no data between the item and its function items.
        items.add((OrderDetailsBean.ViewType) () -> 2);
        for (int i = 0; i < productItem.getFunctionItemList().size(); i++) {
            items.add(productItem.getFunctionItemList().get(i));
        }
        adapter.setItems(items);
    }

    @Override
    public void setView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.smartlay);
        // 初始化数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderDetailsAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Load-more is finished at once with no more data, so the list never asks for a further
        // page.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_details_list;
    }

}
