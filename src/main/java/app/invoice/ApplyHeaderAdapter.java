/*
 * Invoice header suggestions: each row shows a header title, and the divider is removed from the
 * first row.
 */
package app.invoice;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *  发票抬头适配器
 */
public class ApplyHeaderAdapter extends BaseQuickAdapter<HaveHeaderBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public ApplyHeaderAdapter() {
        super(R.layout.item_apply_header);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HaveHeaderBean.DataDTO.RecordsDTO recordsDTO) {
        TextView content = baseViewHolder.getView(R.id.content);
        View item_view = baseViewHolder.getView(R.id.item_view);
        content.setText(recordsDTO.getHeader());

        int position = baseViewHolder.getAdapterPosition();
        // GONE on position 0 removes the divider above the first entry and its space; every later
        // row keeps one.
        item_view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

    }


}
