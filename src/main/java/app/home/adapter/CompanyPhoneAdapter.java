package app.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

public class CompanyPhoneAdapter extends b_2<CompanyCallBean.DataBean, BaseViewHolder> implements d_2 {


    public CompanyPhoneAdapter() {
        super(R.layout.phone_item);
        e(R.id.layout);
    }

    /**
     * Only the phone number is bound; a row holds no other state.
     */
    @Override
    public void l(BaseViewHolder holder, CompanyCallBean.DataBean item) {
        holder.setText(R.id.call_phone, item.getCompanyPhone());
    }

    /**
     * Every position gets its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
