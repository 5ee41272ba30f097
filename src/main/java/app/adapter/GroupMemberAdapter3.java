package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

/**
 * Lists group members by their nickname in the group, one row per member.
 */
public class GroupMemberAdapter3 extends b_2<GroupMemberBean.DataBean,
        BaseViewHolder> implements d_2 {
    public GroupMemberAdapter3() {
        super(R.layout.add_firm_item_botton);
        e(R.id.top_layout);
    }

    @Override
    public void l(BaseViewHolder holder, GroupMemberBean.DataBean data) {
        holder.setText(R.id.financing, data.getNicknameInGroup());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
