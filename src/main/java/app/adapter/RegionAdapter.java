/*
 * Lists regions, each with a check icon driven by the item's click flag. The row whose code equals
 * selectedCode is shown in highlight colours. The caller sets that code and must refresh the list
 * itself.
 */
package app.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionAdapter extends BaseQuickAdapter<RegionListBean.Data, BaseViewHolder> implements LoadMoreModule {

    /**
     * Starts empty, so no row is highlighted. equals is called on it, so it must not be set to
     * null.
     */
    public String selectedCode = "";

    public RegionAdapter() {
        super(R.layout.more_induclass_one);
        // Taps on the row and on the check icon reach the caller's child-click listener.
        addChildClickViewIds(R.id.agree_item,R.id.user_img);
    }

    @Override
    public void convert(BaseViewHolder helper, RegionListBean.Data item) {
        if(item.isClick()){
            helper.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else{
            helper.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        TextView textView = helper.findView(R.id.agree_but);
        ConstraintLayout layout = helper.findView(R.id.agree_item);
        // Text and background colours are set in both branches, so a reused row never keeps a
        // previous highlight.
        if(selectedCode.equals(item.getCode())){
            textView.setTextColor(getContext().getResources().getColor(R.color.sort_color));
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.conversation_page_bg));
        }else{
            textView.setTextColor(getContext().getResources().getColor(R.color.not_top));
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.indub_color));
        }
        helper.setText(R.id.agree_but, item.getName());

    }

    /**
     * Only stores the code; rows already on screen change only when they are next bound.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
