/*
 * Binds third-level region entries into more_nduclass_two rows, each with a choice icon. The name
 * is highlighted for the region whose code equals selectedCode. The caller sets selectedCode and
 * each item's newClick, then rebinds. Taps on agree_item and user_img go to the adapter's
 * item-child click listener.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionChildAdapter3 extends BaseQuickAdapter<RegionListBean.Data.Child.Childs, BaseViewHolder> implements LoadMoreModule {
    public String selectedCode = "";

    public RegionChildAdapter3() {
        super(R.layout.more_nduclass_two);
        addChildClickViewIds(R.id.agree_item, R.id.user_img);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RegionListBean.Data.Child.Childs item) {
        // newClick 1 shows icon_choose1, 2 shows icon_choose3, and any other value shows
        // icon_choose2.
        if (item.getNewClick() == 1) {
            helper.setImageDrawable(R.id.user_img, getContext().getResources().getDrawable(R.drawable.icon_choose1));
        } else if (item.getNewClick() == 2) {
            helper.setImageDrawable(R.id.user_img, getContext().getResources().getDrawable(R.drawable.icon_choose3));
        } else {
            helper.setImageDrawable(R.id.user_img, getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }

        TextView textView = helper.findView(R.id.agree_but);
        // selectedCode is the receiver of equals(), so a null item code just gets the unselected
        // color.
        if (selectedCode.equals(item.getCode())) {
            textView.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }

        helper.setText(R.id.agree_but, item.getName());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
