/*
 * Binds a list of colleague entries to single-text rows that show each entry's real name. Taps on
 * a row's top layout are reported as child clicks. The load-more module lets the page append
 * further rows.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class AddFirmBottomAdapter2 extends BaseQuickAdapter<ImGroupAddCollageueBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public AddFirmBottomAdapter2() {
        super(R.layout.add_firm_item_botton);
        this.addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, ImGroupAddCollageueBean.DataBean item) {

        helper.setText(R.id.financing,item.getRealName());
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
