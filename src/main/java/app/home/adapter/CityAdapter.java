/*
 * Binds industry-class entries to the item_check_city row, showing only each entry's name in the
 * firm_name text view. Rows take no click registration of their own.
 */
package app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<GetInduClassBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public CityAdapter(List<GetInduClassBean.DataBean> list) {
        super(R.layout.item_check_city, list);
    }

    @Override
    public void convert(BaseViewHolder helper, GetInduClassBean.DataBean item) {
        helper.setText(R.id.firm_name,item.getName());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled row holder is reused only at the
        // same position.
        return position;
    }
}
