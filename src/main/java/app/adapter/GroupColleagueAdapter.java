/*
 * Binds colleagues for group-chat member selection into imaddmember_ltem rows, using the list
 * passed to the constructor. Membership and selection live in static collections of
 * ImGroupAddColleagueActivity: memberAccounts holds IM accounts already in the group, and
 * selectedIds holds chosen user ids. The adapter only reads them in convert(), so rows must be
 * rebound after the activity changes either collection.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.ImGroupAddColleagueActivity;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 创建群聊选择同事
 */
public class GroupColleagueAdapter extends BaseQuickAdapter<ImGroupColleagueBean.DataBean.UsersBean, BaseViewHolder> implements LoadMoreModule {

    public GroupColleagueAdapter(List<ImGroupColleagueBean.DataBean.UsersBean> data) {
        super(R.layout.imaddmember_ltem, data);
        addChildClickViewIds(R.id.group_click);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, ImGroupColleagueBean.DataBean.UsersBean item) {
        ImageView img = helper.findView(R.id.member_img);
        TextView post= helper.findView(R.id.member_firmpost);
        ImageView multi= helper.findView(R.id.member_select);
        // Only rows flagged as first show the department name; all other rows hide it.
        if(item.isFirst()){
            post.setVisibility(View.VISIBLE);
            post.setText(item.getDeptName());
        }else {
            post.setVisibility(View.GONE);
        }
        ConstraintLayout relativeLayout=helper.findView(R.id.group_click);
        //已是群成员的不能点击
        if(ImGroupAddColleagueActivity.memberAccounts.contains(item.getImAccount())){
            // Existing members are matched by IM account and get a non-clickable row with the
            // icon_choose3 mark. All other rows are matched by user id against the selection.
            relativeLayout.setClickable(false);
            multi.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }else{
            relativeLayout.setClickable(true);
            //判断是否被选中
            if(ImGroupAddColleagueActivity.selectedIds.contains(item.getId())) {
                multi.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
            } else {
                multi.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
            }
        }
        // Falls back to the default user icon when the avatar fails to load.
        Glide.
                with(getContext()).
                load(item.getAvatar()).
                error(R.drawable.core_default_user_icon_light).
                into(img);
        helper.setText(R.id.member_name, item.getRealName());
        helper.setText(R.id.member_post, item.getPostName());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
