/*
 * Binds second-level region entries. Each row has a choose icon driven by the item's isClick flag
 * and a name whose color marks the region whose code equals selectedCode.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionChildAdapter extends BaseQuickAdapter<RegionListBean.Data.Child.Childs, BaseViewHolder> implements LoadMoreModule{


    public RegionChildAdapter() {
        super(R.layout.more_nduclass_two);
        // Both the row and its choose icon report taps through the child click listener.
        addChildClickViewIds(R.id.agree_item,R.id.user_img);
    }

    @Override
    public void convert(BaseViewHolder helper, RegionListBean.Data.Child.Childs item) {
        if(item.isClick()){
            helper.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            helper.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }

        TextView agree = helper.findView(R.id.agree_but);
        // Only rows whose code matches selectedCode get sort_color. A change to selectedCode shows
        // only on rows that are bound again.
        if(selectedCode.equals(item.getCode())){
            agree.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        }else {
            agree.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }
        helper.setText(R.id.agree_but,item.getName());
    }

    /**
     * Public and initially empty; it is compared with equals on every bind.
     */
    public String selectedCode = "";
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
