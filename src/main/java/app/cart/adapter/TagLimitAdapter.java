/*
 * Shows each filter of the given list as a tag in tv_tag_limit, styled as checked or not from
 * isCheck.
 */
package app.cart.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RecordFilterBean;

import java.util.List;

public class TagLimitAdapter extends BaseQuickAdapter<RecordFilterBean, BaseViewHolder> {

    public TagLimitAdapter(List<RecordFilterBean> data) {
        super(R.layout.tv_tag_limit, data);

    }

    @Override
    public void convert(BaseViewHolder helper, RecordFilterBean item) {
        final TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.getName());

        // Text color and background are both written in each branch, so a reused view never shows
        // the look of its previous item.
        if (item.isCheck()) {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_check));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_1a0659e6);
        } else {
            tag.setTextColor(getContext().getResources().getColor(R.color.text_today_nocheck));
            tag.setBackgroundResource(R.drawable.bg_r_8_c_f5f7fa);
        }

    }
}
