/*
 * Shows IM group entries with an avatar, a shortened name followed by the member count, and one of
 * two dynamic-status icons chosen from a flag. The row, avatar, error image and both icons are
 * registered as child clicks for the hosting screen.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<IMGrouplistBean.DataBean.GroupIdListBean, BaseViewHolder> implements LoadMoreModule {
    public GroupListAdapter(List<IMGrouplistBean.DataBean.GroupIdListBean> list) {
        super(R.layout.group_item, list);
        addChildClickViewIds(R.id.group_item_layout,R.id.notdt_icon,R.id.dt_icon,R.id.user_firmimg_error,R.id.group_img);
    }
    @Override
    public void convert(BaseViewHolder helper, IMGrouplistBean.DataBean.GroupIdListBean item) {
        ImageView group_img = helper.findView(R.id.group_img);
        Glide.with(getContext())
                .load(item.getFaceUrl())
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(group_img);
        // Example: a 25-character name with 8 members shows its first 20 characters, then
        // "...(8)".
        helper.setText(R.id.group_name,shortenName(item.getName())+"("+item.getMemberNum()+")");
        ImageView dt_icon = helper.findView(R.id.dt_icon);
        ImageView notdt_icon = helper.findView(R.id.notdt_icon);
        // Flag 1 shows only dt_icon, 2 shows only notdt_icon, and 3 hides both; any other value
        // leaves both icons as they were.
        switch (item.getDynamicFlag()){
            case 1:
                dt_icon.setVisibility(View.VISIBLE);
                notdt_icon.setVisibility(View.INVISIBLE);
            break;
            case 2:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.VISIBLE);
            break;
            case 3:
                dt_icon.setVisibility(View.INVISIBLE);
                notdt_icon.setVisibility(View.INVISIBLE);
            break;
        }
    }
    /**
     * Keeps names of up to 20 characters as they are and cuts longer ones to 20 plus an ellipsis;
     * input must not be null.
     */
    public String shortenName(String input) {
        if (input.length() > 20) {
            return input.substring(0, 20) +"..." ;
        } else {
            return input;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for a row at the same
        // position.
        return position;
    }
}
