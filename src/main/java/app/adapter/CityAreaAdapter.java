/*
 * Shows a list of plain strings, one per row, by writing each string into the firm_name_error text
 * view of the city_item layout.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CityAreaAdapter extends BaseQuickAdapter<String , BaseViewHolder> implements LoadMoreModule {

    public CityAreaAdapter(List<String> list){
        super(R.layout.city_item,list);
    }

    @Override
    public void convert(BaseViewHolder holder, String name) {
        holder.setText(R.id.firm_name_error,name);
    }

    /**
     * Each position reports its own view type, so a holder is only ever reused at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
