/*
 * Industry list with a check box per row; the box image follows each bean's isClick flag, and taps
 * on the row view go through the base adapter's child-click callback.
 */
package app.adapter.monitor;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 *   可勾选的行业列表adapter
 */
public class MonitorIndustryCheckAdapter extends BaseQuickAdapter<MyIndustryListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public MonitorIndustryCheckAdapter(List<MyIndustryListBean.DataBean> data) {
        super(R.layout.item_manger_industry,data);

        // Taps on the row view reach whatever OnItemChildClickListener the owner registers; the
        // adapter itself never changes isClick, so the owner has to flip the flag and refresh the
        // row.
        addChildClickViewIds(R.id.rel_item);//为item内的控件设置点击事件

    }
    @Override
    public int getItemViewType(int position) {

        // One view type per position, so holders are never shared between rows.
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, MyIndustryListBean.DataBean dataBean) {
        ImageView imageView = holder.findView(R.id.iv_check);
        holder.setText(R.id.tv_monitor,dataBean.getMonitorName());
        // The check box only mirrors the bean's flag, and each bind sets one of the two images so
        // no stale state carries over.
        if (dataBean.isClick()) {

            imageView.setImageResource(R.drawable.check_box_selected);
        }else{
            imageView.setImageResource(R.drawable.check_box_unselected);
        }
    }
}
