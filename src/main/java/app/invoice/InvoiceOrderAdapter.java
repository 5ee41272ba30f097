/*
 * Lists the orders on an invoice detail page: id, product names, pay time and amount, with the
 * divider removed after the last order.
 */
package app.invoice;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InvoiceDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *  发票订单适配器
 */
public class InvoiceOrderAdapter extends BaseQuickAdapter<InvoiceDetailsBean.DataDTO.OrdersDTO, BaseViewHolder> {
    public InvoiceOrderAdapter() {
        super(R.layout.item_invoice_details_order);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, InvoiceDetailsBean.DataDTO.OrdersDTO orderInfo) {
        baseViewHolder.setText(R.id.order_number, orderInfo.getId());
        baseViewHolder.setText(R.id.product_name, orderInfo.getProductNames());
        baseViewHolder.setText(R.id.payment_time, orderInfo.getPayTime());
        baseViewHolder.setText(R.id.order_money, orderInfo.getPrice());

        int position = baseViewHolder.getAdapterPosition();
        // Example: with 3 orders, position 2 is last and its divider is hidden; positions 0 and 1
        // keep it.
        boolean lastPosition = position == getData().size() - 1;
        View view = baseViewHolder.getView(R.id.item_view);
        view.setVisibility(lastPosition ? View.GONE : View.VISIBLE);

    }
}
