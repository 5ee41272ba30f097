/*
 * Binds GetAgreeBean.DataBean entries to agree_type rows, showing each entry's dict value on
 * agree_but and forwarding taps on agree_item to the adapter's child-click listener.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetAgreeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class AgreeTypeAdapter extends BaseQuickAdapter<GetAgreeBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public AgreeTypeAdapter(List<GetAgreeBean.DataBean> data) {
        super(R.layout.agree_type, data);
        addChildClickViewIds(
                R.id.agree_item
        );
    }

    @Override
    public void convert(BaseViewHolder helper, GetAgreeBean.DataBean item) {

        helper.setText(R.id.agree_but,item.getDictValue());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // that same position.
        return position;
    }
}
