/*
 * Shows selectable IM users for GroupFirmActivity from a list given to the constructor, using the
 * same row layout as the search adapter but with no keyword highlighting. On each bind it fetches
 * the activity from ActivityCollector and checks its selectedFirms and memberIds to choose the
 * check icon, so that activity must be registered under "GroupFirmActivity" while rows bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.GroupFirmActivity;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

/*
 *群成员选择
 */
public class GroupMemberSelectAdapter extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements LoadMoreModule {


    public GroupMemberSelectAdapter(List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> data) {
        super(R.layout.groupfirmsearch_ltem, data);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchFirmBean.DataBean.RecordsBean.ImUsersBean item) {
        int size = getData().size();
        ImageView select = helper.findView(R.id.member_select);
        GroupFirmActivity ac = (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
        // The selected account ids are rebuilt from selectedFirms for every row bound.
        if (ac.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList()).contains(item.getUserAccountId())) {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // Overrides the choice above: a current member gets icon_choose3 even when selected.
        if (ac.memberIds.contains(item.getUserAccountId())) {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        ConstraintLayout layout = helper.findView(R.id.group_click);
        // The rounded-top background is used only when the list holds exactly one row.
        if (size == 1 && helper.getPosition() == 0) {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        } else {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView img = helper.findView(R.id.member_img);
        TextView name = helper.findView(R.id.member_name);
        name.setText(item.getNickName());
        TextView post = helper.findView(R.id.member_post);
        // A missing position becomes empty text, so realName "Li" with no position shows "Li "
        // with a trailing space.
        String post1 = item.getPositionName() == null ? "" : item.getPositionName();
        post.setText(item.getRealName() + " " + post1);
        ImageView sex = helper.findView(R.id.sex);
        sex.setVisibility(View.VISIBLE);
        // 1 shows the man icon, 2 the woman icon, and any other value makes the icon INVISIBLE so
        // the row keeps its spacing.
        if (item.getSex() == 1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (item.getSex() == 2) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            sex.setVisibility(View.INVISIBLE);
        }
        // If the avatar fails to load, the default user icon is shown.
        Glide.with(getContext()).load(item.getAvatar())
                .error(R.drawable.core_default_user_icon_light).into(img);

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
