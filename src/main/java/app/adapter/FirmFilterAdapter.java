package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

/**
 * Rows of add_firm_item_botton. Each row shows only the child's name, in R.id.financing.
 */
public class FirmFilterAdapter extends b_2<ScreenBean.DataBean.ChildrenBean, BaseViewHolder> implements d_2 {
    public FirmFilterAdapter() {
        super(R.layout.add_firm_item_botton);
        e(R.id.top_layout);
    }

    @Override
    public void l(@NonNull BaseViewHolder helper, ScreenBean.DataBean.ChildrenBean item) {
        {
           helper.setText(R.id.financing, item.getName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position.
        return position;
    }
}
