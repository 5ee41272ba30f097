/*
 * Lists regions as selectable text rows and highlights the one whose code equals selectedCode. The
 * highlight uses bold text, a different text colour and a different background. The caller stores
 * the selection with setSelectedCode and then rebinds the rows. Taps on agree_item go to the
 * child-click listener.
 */
package app.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionAdapter2 extends BaseQuickAdapter<RegionListBean.Data, BaseViewHolder> implements LoadMoreModule {
    // 当前选中的地区代码
    public String selectedCode = "";

    public RegionAdapter2() {
        super(R.layout.induclass_one);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RegionListBean.Data data) {
        TextView agree_but = baseViewHolder.findView(R.id.agree_but);
        ConstraintLayout agree_item = baseViewHolder.findView(R.id.agree_item);
        // 显示选中效果
        if (selectedCode.equals(data.getCode())) {
            agree_but.setTextColor(getContext().getResources().getColor(R.color.sort_color));
            agree_item.setBackgroundColor(getContext().getResources().getColor(R.color.conversation_page_bg));
            // The non-selected branch resets colour, background and typeface, so a rebound row
            // drops the bold style.
            agree_but.setTypeface(null, Typeface.BOLD);
        } else {
            agree_but.setTextColor(getContext().getResources().getColor(R.color.not_top));
            agree_item.setBackgroundColor(getContext().getResources().getColor(R.color.indub_color));
            agree_but.setTypeface(null, Typeface.NORMAL);
        }

        baseViewHolder.setText(R.id.agree_but, data.getName());
    }

    public void setSelectedCode(String newCode) {
        // Only the field changes here. Rows show the new selection after the caller notifies the
        // adapter to rebind them.
        selectedCode = newCode;
    }

    @Override
    public int getItemViewType(int position) {
        // A per-position view type stops one row's holder from being reused for another.
        return position;
    }
}
