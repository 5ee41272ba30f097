/*
 * Binds company phone entries into rows that show the phone number and its data source. The
 * constructor registers R.id.layout as a child click view, so taps reach the base adapter's child
 * click listener set by the owner, not code in this class.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class CompanyCallAdapter extends BaseQuickAdapter<CompanyCallBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public CompanyCallAdapter() {
        super(R.layout.see_call_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull CompanyCallBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.call_phone, dataBean.getCompanyPhone());
        baseViewHolder.setText(R.id.call_from, dataBean.getDataSource());
    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
