/*
 * Shows pricing entries as sections, each with a service name, a count of included services and a
 * nested vertical list of package rows. On every bind, the nested list gets a new layout manager
 * and a new PriceIndicatorAdapter, built from the entry's package list and service name.
 */
package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<NewPriceBean.DataBean, BaseViewHolder> {

    public PriceAdapter(List<NewPriceBean.DataBean> mpriceIlist) {
        super(R.layout.price_first, mpriceIlist);
    }


    @Override
    public void convert(BaseViewHolder helper, NewPriceBean.DataBean item) {
        helper.setText(R.id.firm_name, item.getServiceName());
        // The count is the size of the package list, so an entry with three packages reads as a
        // total of three services.
        helper.setText(R.id.firm_value, "共计" + item.getVipPrincingPackageInfoList().size() + "项服务");
        RecyclerView recyclerView = helper.findView(R.id.value);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        PriceIndicatorAdapter priceIndicatorAdapter = new PriceIndicatorAdapter(item.getVipPrincingPackageInfoList(), item.getServiceName());
        recyclerView.setAdapter(priceIndicatorAdapter);
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
