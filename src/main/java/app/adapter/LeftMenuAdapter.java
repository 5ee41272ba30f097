/*
 * Binds ScreenBean child entries as menu rows whose isIsclick flag sets the row's look: city_30
 * text on a white background when set, indu_no_check text on left_bg otherwise. left_layout is
 * registered so taps on it reach the child-click listener.
 */
package app.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class LeftMenuAdapter extends BaseQuickAdapter<ScreenBean.DataBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule
{

    public LeftMenuAdapter() {
        super(R.layout.left_recyc_item);
        addChildClickViewIds(R.id.left_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, ScreenBean.DataBean.ChildrenBean item) {
        ConstraintLayout layout = helper.findView(R.id.left_layout);

        TextView tv = helper.findView(R.id.firm_tit);
        // Set on every bind, so a style applied to this view earlier does not carry over.
        tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        if (item.isIsclick()) {
            tv.setTextColor(getContext().getResources().getColor(R.color.city_30));
        } else {
            tv.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        }
        if (item.isIsclick()) {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.left_bg));
        }
        helper.setText(R.id.firm_tit,item.getName());
    }

    /**
     * Each position is its own view type, so recycled views are reused only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
