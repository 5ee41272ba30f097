/*
 * Lists sort options by name and colors at most one row as the current choice. A row whose name
 * equals SortKey gets city_30 text and every other row gets indu_no_check. When SortKey is "综合排序",
 * no row is highlighted, not even that option. setSortKey and its two aliases only store the key
 * and do not redraw, so the caller must refresh the list.
 */
package app.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SearchSortBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Compared with equals during binding, so it must not be null.
     */
    public String SortKey="";

    public SortAdapter(List<SearchSortBean> data) {
        super(R.layout.sort_layout, data);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchSortBean item) {
        TextView agree_but = (TextView) helper.findView(R.id.agree_but);
        // The default color is set before the checks, so every branch that follows either keeps it
        // or replaces it.
        agree_but.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        if (SortKey.equals("综合排序")){
            agree_but.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        }else{
            if (SortKey.equals(item.getSortName())){
                agree_but.setTextColor(getContext().getResources().getColor(R.color.city_30));
            }else{
                agree_but.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
            }
        }
        agree_but.setText(item.getSortName());
    }

    public void setSortKey(String sortKey){
        this.SortKey = sortKey;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /** The name of the selected option; same as setSortKey. */
    public void setSelectedSort(String sortName) {
        setSortKey(sortName);
    }

    public void setSelectedSortName(String sortName) {
        setSortKey(sortName);
    }
}
