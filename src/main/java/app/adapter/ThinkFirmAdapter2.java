/*
 * Binds company entries to single-text rows that show each company name, using the same row layout
 * as the colleague rows. Taps on the row's top layout are reported as child clicks.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ThinkGetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ThinkFirmAdapter2 extends BaseQuickAdapter<ThinkGetBean.DataBean.DataListBean, BaseViewHolder> implements LoadMoreModule {
    public ThinkFirmAdapter2() {
        super(R.layout.add_firm_item_botton);
        this.addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, ThinkGetBean.DataBean.DataListBean item) {

        helper.setText(R.id.financing,item.getCompanyName());
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
