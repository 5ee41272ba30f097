/*
 * Binds top-level ScreenBean entries as rows showing the entry name, coloured top_txt or not_top
 * by its isBlue flag, with an icon chosen from its code. first_tit is registered for child clicks.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ScreenTopAdapter extends BaseQuickAdapter<ScreenBean.DataBean, BaseViewHolder> implements LoadMoreModule
{


    public ScreenTopAdapter() {
        super(R.layout.add_firm_item_top);
        addChildClickViewIds(R.id.first_tit);
    }

    @Override
    public void convert(BaseViewHolder helper, ScreenBean.DataBean item) {
        helper.setText(R.id.firm_title, item.getName());
        if (item.isBlue()) {
            helper.setTextColor(R.id.firm_title, getContext().getResources().getColor(R.color.top_txt));
        } else {
            helper.setTextColor(R.id.firm_title, getContext().getResources().getColor(R.color.not_top));
        }
        // Five fixed code strings each map to their own drawable; a switch on a String needs a
        // non-null code, since a null one throws NullPointerException.
        switch (item.getCode()){
            case "12500000":
                helper.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.risk));
                break;
            case "12500036":
                helper.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.early));
                break;
            case "12500048":
                helper.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.dynamic));
                break;
            case "12500071":
                helper.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.run));
                break;
            case "12500084":
                helper.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.attract));
                break;
            // Any other code falls back to the risk drawable, the same one used for "12500000", so
            // unknown codes and that code look alike.
            default:
                helper.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.risk));
                break;
        }

    }

    /**
     * Each position has its own view type, so views are reused only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
