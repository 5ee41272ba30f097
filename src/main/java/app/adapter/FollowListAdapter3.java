/*
 * Binds follow groups into firm_list_moveitem rows, each with a name-and-count label and a check
 * icon. Taps on group_click go to the child-click listener. The adapter keeps no selection of its
 * own, so the activity must rebind the rows after it edits the shared set.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.tencent.qcloud.tuicore.bean.FollowListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Group list whose check icons read the shared static set FollowListActivity.selectList.
 */
public class FollowListAdapter3 extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public FollowListAdapter3(List<FollowListBean.DataBean> data) {
        super(R.layout.firm_list_moveitem, data);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FollowListBean.DataBean bean) {
        // The number in brackets is the size of the group's getEntFollowVo list. Five entries
        // under Clients give Clients(5).
        baseViewHolder.setText(R.id.firm_name, bean.getGroupName() + "(" + bean.getEntFollowVo().size() + ")");

        // Both branches set the image, so a rebound row never keeps its previous icon.
        if (FollowListActivity.selectList.contains(bean.getId())) {
            // 选中状态
            baseViewHolder.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.icon_choose1));
        } else {
            // 未选中状态
            baseViewHolder.setImageDrawable(R.id.firm_now, getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, no two positions share a view holder.
        return position;
    }
}
