/*
 * Two-level industry filter list: each row shows a monitor name, colours it by whether its id
 * matches the current selection, and reports a tap on the row to the registered listener.
 */
package app.adapter.monitor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 *  监测行业筛选列表adapter
 */
public class MonitorIndustryAdapter extends BaseQuickAdapter<MyIndustryListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Id of the currently chosen industry, or null when nothing is chosen; convert compares each
     * row's monitor id with it using equals.
     */
    public String selectedMonitorId;

    /**
     * Gets the row's monitor id and name when its item layout is tapped; the caller decides what
     * selecting means.
     */
    public interface IndustryClickListener {
        void onSelect(String monitorId, String monitorName);
    }
    public IndustryClickListener clickListener;
    /**
     * Only stores the id; rows already on screen keep their old colour until the adapter rebinds
     * them, for example after notifyDataSetChanged.
     */
    public void setSelectedMonitorId(String monitorId) {
        selectedMonitorId = monitorId;
    }

    public void setClickListener(IndustryClickListener listener) {
        this.clickListener = listener;
    }

    public MonitorIndustryAdapter(List<MyIndustryListBean.DataBean> data) {
        super(R.layout.item_filter_industry, data);

        // Registers the child id with the base adapter's child-click dispatch, which is separate
        // from the direct row listener set in convert.
        addChildClickViewIds(R.id.agree_item);//为item内的控件设置点击事件

    }
    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so a holder built for one
        // position is never rebound to another.
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, MyIndustryListBean.DataBean dataBean) {
        TextView textView = holder.findView(R.id.tv_monitor);
        textView.setText(dataBean.getMonitorName());
        textView.setTextSize(14);

        RelativeLayout relativeLayout = holder.findView(R.id.rel_item);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener without a null check, so setClickListener must run before the
                // user can tap a row.
                clickListener.onSelect(dataBean.getMonitorId(),dataBean.getMonitorName());
            }
        });
        // A null selection paints every row in the unchecked colour; otherwise only the row whose
        // monitor id equals selectedMonitorId gets the highlight colour.
        if (selectedMonitorId == null) {
            textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        } else {
            if (selectedMonitorId.equals(dataBean.getMonitorId())) {
                textView.setTextColor(getContext().getResources().getColor(R.color.city_30));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
            }
        }

    }
}
