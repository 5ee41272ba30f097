/*
 * Renders child category entries as rows whose title colour follows the bean's click flag. Taps on
 * the row layout go to the adapter's item-child click listener. The flag is only read here, never
 * changed, so selection changes must come from outside the adapter, followed by a rebind.
 */
package app.home.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupScreenAdapter2 extends BaseQuickAdapter<GroupScreenBean.ChildrenBea, BaseViewHolder> implements LoadMoreModule {

    public GroupScreenAdapter2() {
        super(R.layout.top_recyc_item);
        addChildClickViewIds(R.id.left_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupScreenBean.ChildrenBea item) {
        ConstraintLayout left_layout = helper.findView(R.id.left_layout);
        TextView firm_tit = helper.findView(R.id.firm_tit);
        // The typeface is reset to normal on every bind, so the title never keeps a bolder style.
        firm_tit.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        // Both branches set a colour, so a rebound row never keeps the colour of its previous
        // state.
        if (item.isIsclick()) {
            firm_tit.setTextColor(getContext().getResources().getColor(R.color.city_30));
        } else {
            firm_tit.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        }
        // The background ends white in either state, so only the title colour marks a selection.
        if (item.isIsclick()) {
            left_layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            left_layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        helper.setText(R.id.firm_tit, item.getName());
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, giving each row its own holder.
        return position;
    }
}
