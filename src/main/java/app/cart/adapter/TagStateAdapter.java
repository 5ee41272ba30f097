/*
 * Shows each filter of the given list as a tag in tv_tag_state, with its name and a checked or
 * unchecked style.
 */
package app.cart.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RecordFilterBean;

import java.util.List;

public class TagStateAdapter extends BaseQuickAdapter<RecordFilterBean, BaseViewHolder> {

    public TagStateAdapter(List<RecordFilterBean> data) {

        super(R.layout.tv_tag_state, data);

    }

    @Override
    public void convert(BaseViewHolder helper, RecordFilterBean item) {
        final TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.getName());

        // isCheck is read on every bind, and both branches set color and background, so a recycled
        // tag always matches its current bean.
        if (item.isCheck()) {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_check));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_1a0659e6);
        } else {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_nocheck));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_f5f7fa);
        }


    }
}
