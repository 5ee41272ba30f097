/*
 * Shows a list of sort options and highlights the one whose id matches selectedSortId. The
 * highlight is white with the city_30 text colour; other rows get the grey background and the
 * not_top colour. Setting a new id redraws the whole list.
 */
package app.adapter.v4;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;

import java.util.List;

public class SortTypeAdapter extends BaseQuickAdapter<SearchSortBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public String selectedSortId = "";

    public SortTypeAdapter(List<SearchSortBean> giftsList) {
        super(R.layout.sort_type_layout, giftsList);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchSortBean item) {
        TextView name = holder.findView(R.id.tv_index);
        RelativeLayout layout = holder.findView(R.id.agree_item);

        // A null id highlights no row.
        if (selectedSortId == null) {
            name.setTextColor(getContext().getResources().getColor(R.color.not_top));
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.color_f2f3f5));

        } else {
            // The check runs as selectedSortId.equals(...), so an item with a null sort id is
            // simply not highlighted.
            if (selectedSortId.equals(item.getSortId())) {
                name.setTextColor(getContext().getResources().getColor(R.color.city_30));
                layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                name.setTextColor(getContext().getResources().getColor(R.color.not_top));
                layout.setBackgroundColor(getContext().getResources().getColor(R.color.color_f2f3f5));
            }
        }

        name.setText(item.getSortName());

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never shared between rows.
        return position;
    }

    public String getSelectedSortId() {
        return selectedSortId;
    }

    /**
     * Every row is redrawn, because both the old and the new highlighted rows have to change.
     */
    public void setSelectedSortId(String sortId) {
        this.selectedSortId = sortId;
        notifyDataSetChanged();
    }

}
