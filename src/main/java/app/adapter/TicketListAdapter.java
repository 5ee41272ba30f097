/*
 * Shows each order record with its product name, invoice status, buy type, order number and
 * amount, plus a choose icon and an action button styled by invoice status. Taps on the choose
 * icon, the action button and the order-number line are sent to the child-click listener.
 */
package app.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.TicketListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class TicketListAdapter extends BaseQuickAdapter<TicketListBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {


    public TicketListAdapter() {
        super(R.layout.ticket_list);
        addChildClickViewIds(
                R.id.follow_more,
                R.id.firm_follow,
                R.id.ticket_time
        );
    }

    @Override
    public void convert(BaseViewHolder helper, TicketListBean.DataBean.RecordsBean item) {

        helper.setText(R.id.ticket_name, item.getProMealName());
        helper.setText(R.id.ticket_state, item.getInvoiceStatusName());
        helper.setText(R.id.ticket_type, item.getBuyTypeName());
        // The order number gets a label prefix meaning "order number", and the amount below gets a
        // yuan sign and a space.
        helper.setText(R.id.ticket_time, "订单号：" + item.getOutTradeNo());
        helper.setText(R.id.ticket_money, "¥ " + item.getAmountMoney());


        Button firm_follow = helper.findView(R.id.firm_follow);
        TextView ticket_state = helper.findView(R.id.ticket_state);
        // The choose icon follows isIsclick first; statuses "2" and "3" then overwrite it with
        // icon_choose3, so for those rows the selection flag is not shown.
        if (item.isIsclick()) {
            helper.setImageDrawable(R.id.follow_more, getContext().getResources().getDrawable(R.drawable.icon_choose1));
        } else {
            helper.setImageDrawable(R.id.follow_more, getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        // Status "1" labels the button as apply-for-invoice in the highlighted style; "2" shows
        // view-details and "3" view-invoice, both in the gray style. Each status also gives the
        // status text its own colour.
        if (item.getInvoiceStatus().equals("1")) {
            helper.setText(R.id.firm_follow, "申请开票");
            ticket_state.setTextColor(getContext().getResources().getColor(R.color.weikaipiao));
            firm_follow.setBackground(getContext().getResources().getDrawable(R.drawable.add_firm_item_but));
            firm_follow.setTextColor(getContext().getResources().getColor(R.color.add_firm_btn));
        } else if (item.getInvoiceStatus().equals("2")) {
            helper.setText(R.id.firm_follow, "查看详情");
            ticket_state.setTextColor(getContext().getResources().getColor(R.color.kaipiaozhong));
            firm_follow.setBackground(getContext().getDrawable(R.drawable.add_firm_item_gray));
            firm_follow.setTextColor(getContext().getResources().getColor(R.color.add_firm_gray));
            helper.setImageDrawable(R.id.follow_more, getContext().getResources().getDrawable(R.drawable.icon_choose3));
        } else if (item.getInvoiceStatus().equals("3")) {
            helper.setText(R.id.firm_follow, "查看发票");
            ticket_state.setTextColor(getContext().getResources().getColor(R.color.yikaipiao));
            firm_follow.setBackground(getContext().getDrawable(R.drawable.add_firm_item_gray));
            firm_follow.setTextColor(getContext().getResources().getColor(R.color.add_firm_gray));
            helper.setImageDrawable(R.id.follow_more, getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }


    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
