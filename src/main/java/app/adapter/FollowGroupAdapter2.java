/*
 * Binds follow groups to rows that show the group name with its entry count and a check icon
 * chosen by the bean's click flag. Taps on group_click reach the host through the child-click
 * listener.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FollowListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FollowGroupAdapter2 extends BaseQuickAdapter<FollowListBean.DataBean,
        BaseViewHolder> implements LoadMoreModule {
    public FollowGroupAdapter2(@Nullable List<FollowListBean.DataBean> data) {
        super(R.layout.firm_list_moveitem, data);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder holder, FollowListBean.DataBean data) {
        // The count is the size of the entFollowVo list, so a group "A" with three entries shows
        // "A(3)".
        holder.setText(R.id.firm_name, data.getGroupName()+"("+data.getEntFollowVo().size()+")");
        // isClick true picks icon_choose1, false picks icon_choose2; the icon changes only when
        // the row is rebound.
        if (data.isClick()){
            holder.setImageDrawable(R.id.firm_now,getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            holder.setImageDrawable(R.id.firm_now,getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
