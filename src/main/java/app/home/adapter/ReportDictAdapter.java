/*
 * Shows report dictionary values as rows whose text colour and background switch with the bean's
 * click flag. Taps on the row layout go to the adapter's item-child click listener. The flag is
 * only read here, so changing a selection means updating the bean and rebinding the row.
 */
package app.home.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ReportdictionaryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ReportDictAdapter extends BaseQuickAdapter<ReportdictionaryBean.DataBean, BaseViewHolder> {


    public ReportDictAdapter() {
        super(R.layout.report_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder holder, ReportdictionaryBean.DataBean item) {
        holder.setText(butterknife.R.id.text, item.getDictValue());
        TextView textView = (TextView) holder.getView(butterknife.R.id.text);
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout);
        // Both branches set the colour and the background, so a rebound row never keeps the look
        // of its other state.
        if(item.isIsclick() == true) {
            textView.setTextColor(Color.parseColor("#0659E6"));
            layout.setBackgroundResource(R.drawable.bg_call_phone);
        } else {
            textView.setTextColor(Color.parseColor("#3D485C"));
            layout.setBackgroundResource(R.drawable.bt_huibutton);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so holders are never shared between rows.
        return position;
    }
}
