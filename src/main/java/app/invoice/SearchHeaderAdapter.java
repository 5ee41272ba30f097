/*
 * Company search suggestions for invoice headers, reusing the header suggestion row layout and
 * showing the company name.
 */
package app.invoice;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchHeaderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *  发票抬头适配器
 */
public class SearchHeaderAdapter extends BaseQuickAdapter<SearchHeaderBean, BaseViewHolder> {
    public SearchHeaderAdapter() {
        super(R.layout.item_apply_header);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SearchHeaderBean headerBean) {
        TextView content = baseViewHolder.getView(R.id.content);
        View item_view = baseViewHolder.getView(R.id.item_view);
        content.setText(headerBean.getCompany());

        int position = baseViewHolder.getAdapterPosition();
        // INVISIBLE, unlike GONE in ApplyHeaderAdapter, hides the first row's divider but keeps
        // its space, so every row is the same height.
        item_view.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

    }


}
