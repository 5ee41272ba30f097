/*
 * Lists follow groups as rows titled with the group name and its entry count. Each row has a check
 * image that shows whether the group's id is in a selection set shared with the caller. Taps on
 * group_click arrive as child clicks.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FollowListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.HashSet;
import java.util.List;

public class FollowGroupAdapter3 extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public FollowGroupAdapter3(List<FollowListBean.DataBean> list){
        super(R.layout.firm_list_moveitem,list);
        addChildClickViewIds(R.id.group_click);
    }

    /**
     * Held by reference, so changes the caller makes to the set appear on the next bind. It must
     * be set before any row is bound, since convert calls contains on it.
     */
    public HashSet<String> selectedIds;

    @Override
    public void convert(BaseViewHolder baseViewHolder, FollowListBean.DataBean dataBean) {
        // Example: a group "Clients" with three entries in getEntFollowVo shows "Clients(3)".
        baseViewHolder.setText(R.id.firm_name,dataBean.getGroupName()+"("+dataBean.getEntFollowVo().size()+")");
        if (selectedIds.contains(dataBean.getId())){
            baseViewHolder.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            baseViewHolder.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
    }
    public void setSelectedIds(HashSet<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
