/*
 * Lists follow groups, each titled with its name and the size of its EntFollowVo list, with a
 * choose icon that marks whether the group's id is in FollowListActivity's selection. The adapter
 * binds the list given to its constructor and registers group_click for child taps.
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
 * 我的关注一级列表
 */
public class FollowListAdapter2 extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public FollowListAdapter2(List<FollowListBean.DataBean> data) {
        super(R.layout.firm_list_moveitem, data);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, FollowListBean.DataBean item) {
        // A group "Clients" holding three followed entries shows "Clients(3)", with no space
        // before the count.
        helper.setText(R.id.firm_name, item.getGroupName()+"("+item.getEntFollowVo().size()+")");

        // Selection is read from the static selectList on FollowListActivity, which every
        // instance shares.
        if (FollowListActivity.selectList.contains(item.getId())) {
            helper.setImageDrawable(R.id.firm_now, getContext().getResources()
                    .getDrawable(R.drawable.icon_choose1));
        } else {
            helper.setImageDrawable(R.id.firm_now, getContext().getResources()
                    .getDrawable(R.drawable.icon_choose2));
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
