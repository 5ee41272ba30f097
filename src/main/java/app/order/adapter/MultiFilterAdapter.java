/*
 * Binds each filter option to an item_order_multi row, setting the row text from its type string
 * and copying its selected flag onto the TextView's selected state, so selection styling follows
 * the model.
 */
package app.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenInfo;

public class MultiFilterAdapter extends BaseQuickAdapter<ScreenInfo, BaseViewHolder> {

    public MultiFilterAdapter() {
        super(R.layout.item_order_multi);
    }

    @Override
    public void convert(BaseViewHolder holder, ScreenInfo module) {
        TextView textView = (TextView) holder.findView(R.id.text);
        textView.setText(module.getTypeStr());
        textView.setSelected(module.isSelected());
    }

}
