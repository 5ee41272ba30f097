/*
 * Lists follow groups by name with their entry count in brackets and marks each group with an icon
 * from its isClick flag. Taps on group_click are reported through the child-click listener.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FollowListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FollowGroupAdapter extends BaseQuickAdapter<FollowListBean.DataBean,BaseViewHolder> implements LoadMoreModule {

    public FollowGroupAdapter() {
        super(R.layout.firm_list_moveitem);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder holder, FollowListBean.DataBean bean) {
        // The count is the size of entFollowVo; for example, group "A" with three entries shows as
        // "A(3)".
        holder.setText(R.id.firm_name,bean.getGroupName()+"("+bean.getEntFollowVo().size()+")");
        if(bean.isClick()){
            // Both branches set the icon, so a rebound row always matches the bean's isClick flag.
            holder.setImageDrawable(R.id.firm_now,getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            holder.setImageDrawable(R.id.firm_now,getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not reused across positions.
        return position;
    }
}
