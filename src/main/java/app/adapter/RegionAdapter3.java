/*
 * Lists region entries and marks the one whose code equals selectedCode: that entry uses
 * sort_color in bold, and every other entry uses not_top in normal weight. The selection is kept
 * only as a code string, so the caller sets it and then refreshes the adapter.
 */
package app.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionAdapter3 extends BaseQuickAdapter<RegionListBean.Data.Child, BaseViewHolder> implements LoadMoreModule {
    /**
     * Compared with equals against each item's code on bind, so it must not be null. Set through
     * setSelectedCode or directly.
     */
    public String selectedCode="";
    public RegionAdapter3() {
        super(R.layout.induclass_two);
        addChildClickViewIds(R.id.agree_item);
    }
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RegionListBean.Data.Child item) {
        TextView txtName=baseViewHolder.findView(R.id.agree_but);
        // Both branches set colour and typeface, so a row that was selected before does not keep
        // its bold style after the selection moves.
        if (selectedCode.equals(item.getCode())){
            txtName.setTextColor(getContext().getResources().getColor(R.color.sort_color));
            txtName.setTypeface(null, Typeface.BOLD);//加粗
        }else {
            txtName.setTextColor(getContext().getResources().getColor(R.color.not_top));
            txtName.setTypeface(null, Typeface.NORMAL);//正常
        }
        baseViewHolder.setText(R.id.agree_but,item.getName());
    }
    /**
     * Changes only the field; rows show the new selection after the adapter is notified and
     * rebinds them.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    // one view type per position, so item views are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
