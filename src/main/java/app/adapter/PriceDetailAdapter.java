/*
 * Builds the left column of a pricing table. Each row shows a service name and hosts its own
 * vertical list of pricing packages rendered by PriceRightAdapter, so the two adapters form a
 * nested two-level list.
 */
package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 *  收费标准左侧的
 */
public class PriceDetailAdapter extends BaseQuickAdapter<NewPriceBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public PriceDetailAdapter(List<NewPriceBean.DataBean> payList) {
        super(R.layout.peiceleft, payList);
    }
    @Override
    public void convert(BaseViewHolder helper, NewPriceBean.DataBean item) {
        helper.setText(R.id.left_text,item.getServiceName());

        RecyclerView rightreycl = (RecyclerView) helper.findView(R.id.rightreycl);

        // A new inner adapter and layout manager are created on every bind, replacing whatever the
        // nested RecyclerView showed before.
        PriceRightAdapter  priceRightAdapter = new PriceRightAdapter(item.getVipPrincingPackageInfoList());
        rightreycl.setLayoutManager(new LinearLayoutManager(getContext()));
        rightreycl.setAdapter(priceRightAdapter);

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
