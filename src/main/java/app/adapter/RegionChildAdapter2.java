/*
 * Lists region children with two separate marks: the choose icon follows each item's isClick flag,
 * while the text colour follows selectedCode, which the owner sets through setSelectedCode. Taps
 * on agree_item and user_img reach the child-click listener.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionChildAdapter2 extends BaseQuickAdapter<RegionListBean.Data.Child, BaseViewHolder> implements LoadMoreModule {

    public String selectedCode = ""; // 保存选中的code

    public RegionChildAdapter2() {
        super(R.layout.more_nduclass_two);
        addChildClickViewIds(R.id.agree_item, R.id.user_img);
    }

    @Override
    public void convert(BaseViewHolder helper, RegionListBean.Data.Child item) {
        if (item.isClick()) {
            helper.setImageDrawable(R.id.user_img, getContext().getResources().getDrawable(R.drawable.icon_choose1));
        } else {
            helper.setImageDrawable(R.id.user_img, getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        // Only the item whose code equals selectedCode gets the highlight colour; selectedCode
        // must not be null, since equals is called on it.
        TextView agreeBut = helper.findView(R.id.agree_but);
        // 判断当前item是否被选中，如果选中则使用选中文字颜色，否则使用普通文字颜色
        if (selectedCode.equals(item.getCode())) {
            agreeBut.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        } else {
            agreeBut.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }
        helper.setText(R.id.agree_but, item.getName());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only stores the code; the owner must trigger a redraw, such as notifyDataSetChanged, for the
     * colours to change.
     */
    public void setSelectedCode(String code) { // 更新选中的code
        selectedCode = code;
    }
}
