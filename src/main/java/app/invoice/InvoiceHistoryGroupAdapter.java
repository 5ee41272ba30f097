/*
 * Invoice history grouped by month. Each group row holds a nested InvoiceHistoryAdapter for its
 * invoices. The month header shows only where the month differs from the group before it, and the
 * filter control appears only on the first row. Clicks from the nested lists are forwarded with
 * both the group and the inner position, and the groups field has to be kept in step with the
 * adapter data for the header check.
 */
package app.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InvoiceHistoryGroupBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

/**
 *   发票历史页面列表适配器
 */
public class InvoiceHistoryGroupAdapter extends BaseQuickAdapter<InvoiceHistoryGroupBean, BaseViewHolder> {
    public GroupListener listener;
    /**
     * Copy of the current data reference, used to read the previous group's month; only setList
     * and setNewInstance update it.
     */
    public List<InvoiceHistoryGroupBean> groups;

    public InvoiceHistoryGroupAdapter() {
        super(R.layout.item_invoice_history_group);
    }

    @Override
    public void setList(Collection<? extends InvoiceHistoryGroupBean> collection) {
        super.setList(collection);
        // The cast assumes callers pass a List; another Collection type would throw
        // ClassCastException here.
        this.groups = (List<InvoiceHistoryGroupBean>) collection;
    }

    @Override
    public void setNewInstance(List<InvoiceHistoryGroupBean> list) {
        super.setNewInstance(list);
        this.groups = list;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, InvoiceHistoryGroupBean groupBean) {
        LinearLayout itemLayout = baseViewHolder.getView(R.id.item_layout);
        TextView month = baseViewHolder.getView(R.id.mouth);
        TextView screen = baseViewHolder.getView(R.id.screen);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);

        month.setText(groupBean.getMouth());
        int position = baseViewHolder.getAdapterPosition();
        // Row 0 always shows its month header and the filter; later rows hide the header when the
        // month equals the previous group's. Example: months [Jan, Jan, Feb] show headers at 0 and
        // 2 only.
        if (position == 0) {
            screen.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.VISIBLE);
        } else {
            screen.setVisibility(View.GONE);
            itemLayout.setVisibility(groupBean.getMouth().equals(groups.get(position - 1).getMouth()) ? View.GONE : View.VISIBLE);
        }

        // A fresh inner adapter and layout manager are built on every bind; an empty group gets a
        // null adapter, so no old invoices stay in a reused holder.
        if (!groupBean.getList().isEmpty()) {
            InvoiceHistoryAdapter adapter = new InvoiceHistoryAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setNewInstance(groupBean.getList());
            recyclerView.setAdapter(adapter);

            // Re-reads the group position at click time, so the pair (group, inner position) lets
            // the listener find the exact invoice.
            adapter.setListener((action, position1) -> handleInnerAction(baseViewHolder, action, position1));

            adapter.setOnItemClickListener((baseQuickAdapter, view, position12) -> handleChildClick(baseViewHolder, baseQuickAdapter, view, position12));
        } else {
            recyclerView.setAdapter(null);
        }

        // Only row 0 shows the filter view, so in practice only that row produces header clicks.
        screen.setOnClickListener(this::onHeaderClick);
    }

    private void handleInnerAction(BaseViewHolder baseViewHolder, String action, int position1) {
        if (listener != null) {
            listener.onInnerAction(action, baseViewHolder.getAdapterPosition(), position1);
        }
    }

    private void handleChildClick(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, View view, int position12) {
        if (listener != null) {
            listener.onChildClick(baseViewHolder.getAdapterPosition(), position12);
        }
    }

    private void onHeaderClick(View view) {
        if (listener != null) {
            listener.onHeaderClick();
        }
    }

    public void setGroupListener(GroupListener listener) {
        this.listener = listener;
    }

    public interface GroupListener {
        void onHeaderClick();

        /**
         * position is the group index and position1 the invoice index inside that group.
         */
        void onInnerAction(String action, int position, int position1);

        void onChildClick(int position, int position1);
    }

}
