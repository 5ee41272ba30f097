/*
 * Renders industry category rows and highlights the one whose code equals selectedCode with its
 * own text and background colours. setSelectedCode does not refresh the list, so the owner must
 * notify the adapter after calling it. Taps on agree_item arrive through the child-click listener.
 */
package app.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<GetInduClassBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Starts empty, so no row is highlighted; it must stay non-null because convert calls equals
     * on it.
     */
    public String selectedCode ="";
    public IndustryAdapter(List<GetInduClassBean.DataBean> data) {
        super(R.layout.induclass_one, data);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder holder, GetInduClassBean.DataBean bean) {
        TextView textView = holder.findView(R.id.agree_but);
        ConstraintLayout constraintLayout = holder.findView(R.id.agree_item);
        // Each branch sets both colours, so a rebound row never keeps an old highlight.
        if(selectedCode.equals(bean.getCode())){
            textView.setTextColor(getContext().getResources().getColor(R.color.sort_color));
            constraintLayout.setBackgroundColor(getContext().getResources().getColor(R.color.conversation_page_bg));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.not_top));
            constraintLayout.setBackgroundColor(getContext().getResources().getColor(R.color.indub_color));
        }
        holder.setText(R.id.agree_but,bean.getName());
    }
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * Second constructor that starts without data, with the same layout and click target.
     */
    public IndustryAdapter() {
        super(R.layout.induclass_one);
        addChildClickViewIds(R.id.agree_item);
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // A view type per position means holders are never reused across positions.
        return position;
    }

}
