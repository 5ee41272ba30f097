/*
 * Binds colleagues to selectable rows for adding them to a group. The adapter keeps no selection
 * state of its own. convert reads two static collections on the activity: one of IM accounts
 * already in the group and one of selected ids. The activity must fill both before rows are bound
 * and must rebind rows after changing them.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.ImGroupAddColleagueActivity;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ImGroupAddColleagueAdapter extends BaseQuickAdapter<ImGroupAddCollageueBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ImGroupAddColleagueAdapter(List<ImGroupAddCollageueBean.DataBean> mimaddmemberresultList) {
        super(R.layout.imaddmember_ltem, mimaddmemberresultList);
        this.addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, ImGroupAddCollageueBean.DataBean item) {
        ImageView member_img = helper.findView(R.id.member_img);
        ImageView member_select = helper.findView(R.id.member_select);
        ConstraintLayout group_click = helper.findView(R.id.group_click);

        // Existing group members are locked and cannot be toggled
        if (ImGroupAddColleagueActivity.memberAccounts.contains(item.getImAccount())) {
            // An existing member's row is made unclickable and shows the locked icon, whatever the
            // selected ids contain.
            group_click.setClickable(false);
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        } else {
            // Clickability is set back explicitly, so a row becomes tappable again on rebinding
            // once its account leaves the member set.
            group_click.setClickable(true);
            // Selection is matched by the row's id, while membership is matched by its IM account.
            if (ImGroupAddColleagueActivity.selectedIds.contains(item.getId())) {
                member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
            } else {
                member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
            }
        }
        Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.core_default_user_icon_light).into(member_img);
        helper.setText(R.id.member_name, item.getRealName());
        helper.setText(R.id.member_post, item.getPostName());
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
