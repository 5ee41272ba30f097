/*
 * Binds each order of a contract into item_contract_detail through BaseQuickAdapter, which
 * inflates the row and calls convert once per item.
 */
package app.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ContraDetailsBean;

public class ContractDetailAdapter extends BaseQuickAdapter<ContraDetailsBean.DataBean.OrdersBean, BaseViewHolder> {

    public ContractDetailAdapter() {
        super(R.layout.item_contract_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, ContraDetailsBean.DataBean.OrdersBean item) {
        // Sets the four fields in one chained call; the price gets a "¥ " prefix, so 300 shows as
        // "¥ 300".
        helper
                .setText(R.id.text_title, item.getProductNames())
                .setText(R.id.text_ding, item.getId())
                .setText(R.id.text_edu, "¥ " + item.getPrice())
                .setText(R.id.chuang_text, item.getCreateTime());
    }
}
