/*
 * Shows the nickname of each ImUsersBean in an add_firm_item_botton row and forwards taps on
 * top_layout to the child-click listener; the constructor passes only the layout, so rows appear
 * only after data is set on the adapter.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class BottomFirmAdapter extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements LoadMoreModule {
    public BottomFirmAdapter() {
        super(R.layout.add_firm_item_botton);
        addChildClickViewIds(
                R.id.top_layout
        );
    }

    @Override
    public void convert(BaseViewHolder helper, SearchFirmBean.DataBean.RecordsBean.ImUsersBean item) {
        helper.setText(R.id.financing, item.getNickName());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are not shared
        // between positions.
        return position;
    }
}
