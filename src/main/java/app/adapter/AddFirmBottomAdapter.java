/*
 * Shows each CreatePeopleBean's name in a row and registers top_layout as a child-click view, so
 * taps on it reach the adapter's child-click listener.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class AddFirmBottomAdapter extends BaseQuickAdapter<CreatePeopleBean, BaseViewHolder> implements LoadMoreModule {


    public AddFirmBottomAdapter() {
        super(R.layout.add_firm_item_botton);
        addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, CreatePeopleBean item) {
        helper.setText(R.id.financing,item.getName());
    }

    /**
     * Returning the position gives every row its own view type, so a recycled view is reused only
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
