package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

public class BottomFirmAdapter extends b_2<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements d_2 {
    public BottomFirmAdapter() {
        super(R.layout.add_firm_item_botton);
        e(
                R.id.top_layout
        );
    }

    @Override
    public void l(BaseViewHolder helper, SearchFirmBean.DataBean.RecordsBean.ImUsersBean item) {
        // Only the nickname is shown, and it goes into the view with id financing.
        helper.setText(R.id.financing, item.getNickName());
    }

    /**
     * One view type per position, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
