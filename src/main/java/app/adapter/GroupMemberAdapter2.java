/*
 * Binds group members into a list for the people activity, colouring the member the activity has
 * selected and marking the group owner. The selection is read from the activity on each bind, so a
 * change in selection shows only after the rows are bound again.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.PeopleDynActivity;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupMemberAdapter2 extends BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public final PeopleDynActivity activity;
    public GroupMemberAdapter2(PeopleDynActivity activity) {
        super(R.layout.dy_immember);
        this.activity = activity;
        // Only card_layout clicks are reported, through the library's item-child-click callback.
        addChildClickViewIds(R.id.card_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, GroupMemberBean.DataBean item) {
        TextView name = (TextView) holder.findView(R.id.member_name);
        // selectedType must be non-null. The selected member's name gets the dylist colour and
        // every other member gets notdylist.
        if (activity.selectedType.equals(item.getUserId())){
            name.setTextColor(getContext().getResources().getColor(R.color.dylist));
        }else {
            name.setTextColor(getContext().getResources().getColor(R.color.notdylist));
        }
        String removark = item.getFriendRemark();
        String incongrouname = item.getNicknameInGroup();
        String genrealname = item.getNickName();
        // The friend remark wins, then the in-group nickname, then the plain nickname. If all
        // three are empty, the name text is not set at all.
        if (!TextUtils.isEmpty(removark)) {
            holder.setText(R.id.member_name, removark);
        } else if (!TextUtils.isEmpty(incongrouname)) {
            holder.setText(R.id.member_name, item.getNicknameInGroup());
        } else if (!TextUtils.isEmpty(genrealname)) {
            holder.setText(R.id.member_name, genrealname);
        }

        TextView isgroupowner = (TextView) holder.findView(R.id.groupowner);
        isgroupowner.setVisibility(View.INVISIBLE);
        // getRole must be non-null. Only the exact value "Owner" shows the badge; every other role
        // keeps it hidden.
        if (item.getRole().equals("Owner")){
            isgroupowner.setVisibility(View.VISIBLE);
        }else {
            isgroupowner.setVisibility(View.INVISIBLE);
        }
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
