/*
 * Renders the filter list as selectable tags inside tv_tag_collect_1; only the layout differs from
 * the other tag adapters, and the binding is the same.
 */
package app.cart.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RecordFilterBean;

import java.util.List;

public class TagCollectOneAdapter extends BaseQuickAdapter<RecordFilterBean, BaseViewHolder> {

    public TagCollectOneAdapter(List<RecordFilterBean> data) {
        super(R.layout.tv_tag_collect_1, data);

    }

    @Override
    public void convert(BaseViewHolder helper, RecordFilterBean item) {
        final TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.getName());

        // Checked items get the checked color and background, unchecked ones the other pair;
        // setting both in each branch stops recycled tags keeping stale styling.
        if (item.isCheck()) {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_check));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_1a0659e6);
        } else {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_nocheck));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_f5f7fa);
        }

    }
}
