/*
 * Shows one order row per CreateOreBean.DataBean in a RecyclerView, inflating confim_layout and
 * filling product, order id, creation time, price and pay type from the item at each position.
 */
package app.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;

import java.util.List;

public class ConfirmAdapter extends RecyclerView.Adapter<ConfirmAdapter.ConfirmHolder> {

    public Context context;

    public List<CreateOreBean.DataBean> items;

    public ConfirmAdapter(Context context, List<CreateOreBean.DataBean> items) {

        this.context = context;
        this.items = items;

    }

    /**
     * Caches the five text views of one row so binding does not search the layout again.
     */
    public class ConfirmHolder extends RecyclerView.ViewHolder {

        public final TextView payTypeText;
        public final TextView productText;
        public final TextView orderIdText;
        public final TextView payPriceText;
        public final TextView createTimeText;

        public ConfirmHolder(@NonNull View itemView) {
            super(itemView);

            payTypeText = itemView.findViewById(R.id.text_shua);
            productText = itemView.findViewById(R.id.text_chan);
            orderIdText = itemView.findViewById(R.id.text_bianha);
            payPriceText = itemView.findViewById(R.id.text_jin);
            createTimeText = itemView.findViewById(R.id.text_time);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmHolder holder, int position) {

        // An empty value leaves its view untouched, so a recycled holder can still show the
        // previous row's text for that field.
        if (!TextUtils.isEmpty(items.get(position).getProductName())) {
            holder.productText.setText(items.get(position).getProductName());
        }
        String orderId = items.get(position).getOrderId();
        // The order id is set with no check; TextView shows null as empty text.
        holder.orderIdText.setText(orderId);

        if (!TextUtils.isEmpty(items.get(position).getCreateTime())) {
            holder.createTimeText.setText(items.get(position).getCreateTime());
        }
        if (!TextUtils.isEmpty(items.get(position).getPayPrice())) {
            // The price gets a yuan sign and a space in front: a price of "12.50" shows as "¥
            // 12.50".
            holder.payPriceText.setText("¥" + " " + items.get(position).getPayPrice());
        }

        // Only null is filtered here, so an empty pay-type name is still written and clears the
        // view.
        if (items.get(position).getPayTypeName() != null) {
            holder.payTypeText.setText(items.get(position).getPayTypeName());
        }

    }

    @NonNull
    @Override
    public ConfirmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.confim_layout, parent, false);
        return new ConfirmHolder(view);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
