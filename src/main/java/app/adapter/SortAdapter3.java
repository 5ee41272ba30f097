/*
 * Binds sort options, each showing a dictionary value. The option whose dictionary key equals
 * selectedKey is colored sort_color, and all others are not_top.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.TicKetBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SortAdapter3 extends BaseQuickAdapter<TicKetBean.DataBean, BaseViewHolder> implements LoadMoreModule{


    public SortAdapter3(List<TicKetBean.DataBean> data) {
        super(R.layout.sort_layout,data);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder helper, TicKetBean.DataBean item) {

        TextView agree = helper.findView(R.id.agree_but);
        // A null key means no option is highlighted; checking it first keeps equals from being
        // called on null.
        if(selectedKey == null){
            agree.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }else if(selectedKey.equals(item.getDictKey())){
            agree.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        }else {
            agree.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }
        helper.setText(R.id.agree_but,item.getDictValue());
    }

    /**
     * Stores the key only; rows change color when they are next bound.
     */
    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }
    /**
     * Public and initially empty rather than null, so equals runs against it until it is set to
     * null.
     */
    public String selectedKey = "";
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
