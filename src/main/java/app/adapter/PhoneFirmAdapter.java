package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * One row per string in the list, with the string shown as the button label.
 */
public class PhoneFirmAdapter extends BaseQuickAdapter<String,
        BaseViewHolder> implements LoadMoreModule {
    public PhoneFirmAdapter(@Nullable List<String> data) {
        super(R.layout.phone_firm_item,data);
        addChildClickViewIds(R.id.agree_but);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.agree_but,item);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
