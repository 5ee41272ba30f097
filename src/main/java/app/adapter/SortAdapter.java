/*
 * Renders sort options and colours the one whose sortId equals selectedSortId with city_30, and
 * the rest with indu_no_check. Every setter leads to setSelectedSortId, which stores the id and
 * refreshes all rows. Taps on agree_item go through the child-click listener.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SearchSortBean, BaseViewHolder> implements LoadMoreModule {

    public String selectedSortId="";
    public SortAdapter(List<SearchSortBean> data) {
        super(R.layout.sort_layout, data);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchSortBean bean) {
        TextView textView = holder.findView(R.id.agree_but);
      // A null id highlights nothing, and so does the initial empty string unless some option's
      // sortId is empty.
      if(selectedSortId == null){
            textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
      }else {
          if(selectedSortId.equals(bean.getSortId())){
              textView.setTextColor(getContext().getResources().getColor(R.color.city_30));
          }else {
              textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
          }
      }
        textView.setText(bean.getSortName());
    }
    public void setSelectedSortId(String sortId) {
        this.selectedSortId = sortId;
        // Rebinds the whole list so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so holders are never reused across positions.
        return position;
    }

    /**
     * Alias that stores the id and refreshes through setSelectedSortId.
     */
    public void setSelectedSort(String sortId) {
        setSelectedSortId(sortId);
    }

    /** Same as setSelectedSortId. */
    public void setKeyword(String sortId) {
        setSelectedSortId(sortId);
    }
}
