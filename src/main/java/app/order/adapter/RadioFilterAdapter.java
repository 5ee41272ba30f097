/*
 * Binds each single-choice filter option to an item_order_radio row, setting the text from its
 * type string and its selected state from the model's flag; convert only reads that flag and never
 * changes it.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenInfo;

public class RadioFilterAdapter extends BaseQuickAdapter<ScreenInfo, BaseViewHolder> {

    public RadioFilterAdapter() {
        super(R.layout.item_order_radio);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(BaseViewHolder holder, ScreenInfo module) {
        TextView textView = (TextView) holder.findView(R.id.text);
        textView.setText(module.getTypeStr());
        textView.setSelected(module.isSelected());
    }
}
