/*
 * Lists the next level of region entries. The entry whose code equals selectedCode is shown in
 * sort_color and the rest in not_top, with colour alone marking the selection and no change in
 * weight. The caller sets the public selectedCode field and then refreshes the adapter.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionSubAdapter extends BaseQuickAdapter<RegionListBean.Data.Child.Childs, BaseViewHolder> implements LoadMoreModule {
    /**
     * Public and set directly, since there is no setter. It must be non-null because equals is
     * called on it for every row.
     */
    public String selectedCode="";
    public RegionSubAdapter() {
        super(R.layout.induclass_two);
        addChildClickViewIds(R.id.agree_item);
    }
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RegionListBean.Data.Child.Childs item) {
        TextView txtName=baseViewHolder.findView(R.id.agree_but);
        // Both branches set the colour, so a row selected before goes back to not_top once the
        // code no longer matches.
        if (selectedCode.equals(item.getCode())){
            txtName.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        }else {
            txtName.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }
        baseViewHolder.setText(R.id.agree_but,item.getName());

    }

    // one view type per position, so item views are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
