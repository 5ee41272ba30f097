/*
 * Binds company phone numbers into rows. Taps on each row's layout are not handled here; they go
 * to the adapter's item-child click listener. The adapter starts without data, which is supplied
 * later.
 */
package app.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class CompanyPhoneAdapter extends BaseQuickAdapter<CompanyCallBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public CompanyPhoneAdapter() {
        super(R.layout.phone_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder holder, CompanyCallBean.DataBean item) {
        holder.setText(R.id.call_phone, item.getCompanyPhone());
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so holders are never shared between rows.
        return position;
    }
}
