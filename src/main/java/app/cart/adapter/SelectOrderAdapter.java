/*
 * Lists orders with a check box each, keeping the check state on the order objects themselves and
 * a running count of checked rows in selectedCount. A tap anywhere on a row's root layout flips
 * that order's check flag, adjusts the count, redraws every row and tells the SelectOrderActivity
 * listener which position changed. The caller reads the count with getSelectedCount and can
 * overwrite it with setSelectedCount, since the adapter never recounts from the list.
 */
package app.cart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.my.SelectOrderActivity;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;

import java.util.List;

public class SelectOrderAdapter extends RecyclerView.Adapter<SelectOrderAdapter.OrderViewHolder> {

    public int selectedCount = 0;  // 记录选中的条目数
    public Context context;
    public List<CreateOreBean.DataBean> items;

    public SelectOrderActivity.OnSelectChangeListener listener;

    public SelectOrderAdapter(List<CreateOreBean.DataBean> items, Context context, SelectOrderActivity.OnSelectChangeListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Unchecking when the count is already 0 decrements it to -1, and Math.max clamps it back to
     * 0, so the count never goes negative even if it was set out of step with the flags.
     */
    private void onItemChecked(int position, View view) {
        // 切换复选框选中状态
        if (items.get(position).ischeck()) { // 如果已经选中
            items.get(position).setIscheck(false);
            selectedCount = Math.max(--selectedCount, 0); // 确保选中项不会小于0
        } else {
            items.get(position).setIscheck(true);
            selectedCount++; // 增加选中项数量
        }

        // Rebinding every row refreshes the check boxes and gives each click lambda its current
        // position.
        notifyDataSetChanged(); // 刷新列表
        // 通知监听器选中状态变化
        listener.onSelectChanged(true, position); // 传递状态和位置
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_adapter, parent, false);
        return new OrderViewHolder(itemView);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        CreateOreBean.DataBean item = items.get(position);
        OrderViewHolder.getOrderIdView(holder).setText(item.getOrderId());
        OrderViewHolder.getTitleView(holder).setText(item.getProductName());
        OrderViewHolder.getTimeView(holder).setText(item.getCreateTime());
        OrderViewHolder.getMoneyView(holder).setText("¥ " + item.getPayPrice());
        // The box is set from the order's flag on every bind, so reused holders show the right
        // state.
        OrderViewHolder.getCheckBox(holder).setChecked(items.get(position).ischeck());

        // 根据位置控制divider显示
        OrderViewHolder.getItemContainer(holder).setVisibility(items.size() - 1 == position ? View.VISIBLE : View.GONE);

        // The lambda captures the position at bind time. The notifyDataSetChanged after each
        // toggle rebinds rows and keeps these positions current.
        OrderViewHolder.getRootLayout(holder).setOnClickListener(v -> onItemChecked(position, v));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return items == null ? 0 : items.size();
    }

    public void setSelectedCount(int i) {
        selectedCount = i;
    }

    /**
     * Looks up each row's views once, when the holder is created. The static accessors only return
     * the fields of the holder passed in.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView orderIdView;
        public final TextView titleView, moneyView;
        public final TextView timeView;
        public LinearLayout rootLayout;
        public View itemContainer;

        public OrderViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkAllBox);
            titleView = itemView.findViewById(R.id.text_biaoti);
            orderIdView = itemView.findViewById(R.id.order_id);
            timeView = itemView.findViewById(R.id.text_time);
            moneyView = itemView.findViewById(R.id.tex_money);
            rootLayout = itemView.findViewById(R.id.ll_root);
            itemContainer = itemView.findViewById(R.id.item_view);
        }

        public static TextView getOrderIdView(OrderViewHolder holder) {
            return holder.orderIdView;
        }

        public static TextView getTitleView(OrderViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getTimeView(OrderViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getMoneyView(OrderViewHolder holder) {
            return holder.moneyView;
        }

        public static CheckBox getCheckBox(OrderViewHolder holder) {
            return holder.checkBox;
        }

        public static View getItemContainer(OrderViewHolder holder) {
            return holder.itemContainer;
        }

        public static LinearLayout getRootLayout(OrderViewHolder holder) {
            return holder.rootLayout;
        }
    }
}
