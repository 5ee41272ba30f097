package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

/**
 * Each row shows only the item name, in the financing text view.
 */
public class AddFirmBottomAdapter extends b_2<CreatePeopleBean, BaseViewHolder> implements d_2 {


    public AddFirmBottomAdapter() {
        super(R.layout.add_firm_item_botton);
        e(R.id.top_layout);
    }

    @Override
    public void l(BaseViewHolder helper, CreatePeopleBean item) {
        helper.setText(R.id.financing,item.getName());
    }

    /**
     * Each position is its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
