/*
 * Binds group members to rows that show each member's in-group nickname, and reports taps on
 * top_layout through the adapter's child-click listener.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupMemberAdapter3 extends BaseQuickAdapter<GroupMemberBean.DataBean,
        BaseViewHolder> implements LoadMoreModule {
    public GroupMemberAdapter3() {
        super(R.layout.add_firm_item_botton);
        addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, GroupMemberBean.DataBean data) {
        // Only the nickname is bound, and it goes into the view with id financing in the
        // add_firm_item_botton layout.
        holder.setText(R.id.financing, data.getNicknameInGroup());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
