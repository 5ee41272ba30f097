/*
 * Binds one filter option per ChildrenBean into add_firm_item_botton rows and shows only the
 * option's name. Taps on top_layout go to the adapter's item-child click listener, which decides
 * what selecting an option does.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FirmFilterAdapter extends BaseQuickAdapter<ScreenBean.DataBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule {
    public FirmFilterAdapter() {
        super(R.layout.add_firm_item_botton);
        addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScreenBean.DataBean.ChildrenBean item) {
        {
           // The name goes into this layout's financing text view.
           helper.setText(R.id.financing, item.getName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
