package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetAgreeBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

import java.util.List;

public class AgreeTypeAdapter extends b_2<GetAgreeBean.DataBean, BaseViewHolder> implements d_2 {
    public AgreeTypeAdapter(List<GetAgreeBean.DataBean> data) {
        super(R.layout.agree_type, data);
        e(
                R.id.agree_item
        );
    }

    @Override
    public void l(BaseViewHolder helper, GetAgreeBean.DataBean item) {

        // Only getDictValue() is shown; nothing else from the item is bound.
        helper.setText(R.id.agree_but,item.getDictValue());
    }

    /**
     * One view type per position, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
