/*
 * Filter list of dynamic types. It works like the industry filter: each row shows a type name, is
 * highlighted when its code equals the stored selectedCode, and reports the tapped code and name
 * to the registered listener.
 */
package app.adapter.monitor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.DynamicTypeListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MonitorTypeAdapter extends BaseQuickAdapter<DynamicTypeListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Code of the chosen type, or null; equality with each row's code picks the highlight colour.
     */
    public String selectedCode;

    public interface TypeClickListener {
        void onSelect(String code, String name);
    }
    public TypeClickListener clickListener;
    /**
     * Only stores the code; the adapter has to be rebound before the colours change.
     */
    public void setSelectedCode(String code) {
        selectedCode = code;
    }

    public void setClickListener(TypeClickListener listener) {
        this.clickListener = listener;
    }

    public MonitorTypeAdapter(List<DynamicTypeListBean.DataBean> data) {
        super(R.layout.item_filter_industry, data);

        addChildClickViewIds(R.id.agree_item);//为item内的控件设置点击事件

    }
    @Override
    public int getItemViewType(int position) {

        // Every position gets its own view type, so holders are not recycled across rows.
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicTypeListBean.DataBean dataBean) {
        TextView textView = holder.findView(R.id.tv_monitor);
        textView.setText(dataBean.getName());
        textView.setTextSize(14);

        RelativeLayout relativeLayout = holder.findView(R.id.rel_item);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so the listener has to be set before the rows can be tapped.
                clickListener.onSelect(dataBean.getCode(),dataBean.getName());
            }
        });
        // Null means nothing is selected and all rows use the unchecked colour; a row whose code
        // equals selectedCode gets the highlight colour instead.
        if (selectedCode == null) {
            textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        } else {
            if (selectedCode.equals(dataBean.getCode())) {
                textView.setTextColor(getContext().getResources().getColor(R.color.city_30));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
            }
        }

    }
}
