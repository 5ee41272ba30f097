/*
 * Binds invoice records to item_invoice_main rows, showing product name, order id, pay time and
 * price next to a select icon. Tapping the icon flips its selected state and passes the new state
 * and the adapter position to the OnSelectListener, if one is set.
 */
package app.invoice;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InvoiceBean;

import app.util.LogUtil;

public class InvoiceMainAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {
    public OnSelectListener listener;

    public InvoiceMainAdapter() {
        super(R.layout.item_invoice_main);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(BaseViewHolder holder, InvoiceBean item) {
        //发票选择
        final ImageView selectImage = holder.getView(R.id.select_image);
        //标题
        final TextView title = holder.getView(R.id.order_title);
        //订单号
        final TextView orderId = holder.getView(R.id.order_id);
        //下单时间
        final TextView orderTime = holder.getView(R.id.order_time);
        //订单金额
        final TextView orderMoney = holder.getView(R.id.order_price);

        // On every bind the icon starts from the item's own isSelected flag. The tap below changes
        // only the icon and tells the listener.
        selectImage.setSelected(item.isSelected());
        title.setText(item.getProductName());
        orderId.setText(item.getOrderId());
        orderTime.setText(item.getPayTime());
        orderMoney.setText(item.getCanPrice());

        selectImage.setOnClickListener(view -> {
            LogUtil.log("InvoiceMainAdapter isSelected = " + selectImage.isSelected());
            selectImage.setSelected(!selectImage.isSelected());
            if (listener != null) {
                // The adapter position is read at tap time, so it reflects any moves since the
                // bind.
                listener.onSelected(selectImage.isSelected(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    public interface OnSelectListener {
        void onSelected(boolean isSelected, int position);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Same as setOnSelectListener. */
    public void setOnItemSelectListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }
}
