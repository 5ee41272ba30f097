/*
 * Shows RecordFilterBean filters as tags in tv_tag; the list given to the constructor becomes
 * BaseQuickAdapter's data.
 */
package app.cart.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RecordFilterBean;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<RecordFilterBean, BaseViewHolder> {

    public TagAdapter( List<RecordFilterBean> data) {
        super(R.layout.tv_tag, data);

    }

    @Override
    public void convert(BaseViewHolder helper, RecordFilterBean item) {
        final TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.getName());

        // Both branches set color and background, so a recycled tag never keeps the style of the
        // item it showed before; isCheck alone picks which.
        if (item.isCheck()) {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_check));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_1a0659e6);
        } else {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_nocheck));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_f5f7fa);
        }

    }
}
