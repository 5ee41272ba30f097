/*
 * Shows industry-class entries as text labels and colors the one whose code matches selectedCode,
 * so callers pick a row, store its code and then refresh the list. Taps on the row container
 * arrive as child clicks.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class CategoryAdapter extends BaseQuickAdapter<GetInduClassBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Compared against each item's code in convert, so it must not be null, since equals is called
     * on it.
     */
    public String selectedCode = ""; // 存储选中的编号

    public CategoryAdapter() {
        super(R.layout.induclass_two);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder helper, GetInduClassBean.DataBean item) {
        TextView agreeBut = (TextView) helper.findView(R.id.agree_but);
        if (selectedCode.equals(item.getCode())){
            agreeBut.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        }else{
            agreeBut.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }
        helper.setText(R.id.agree_but,item.getName());
    }

    // 设置选中项
    public void setSelectedCode(String code) {
        // Only stores the code. Label colors change when rows are rebound, so callers need to
        // notify the adapter afterwards.
        selectedCode = code;

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
