/*
 * Binds group members into rows showing avatar, real name and post, with a department heading
 * shown only on a member whose isFirst flag is set, so members appear grouped under their
 * departments. Taps on group_click go to the item-child click listener the host registers.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GroupMemberAdapter4 extends BaseQuickAdapter<ImGroupColleagueBean.DataBean.UsersBean, BaseViewHolder> implements LoadMoreModule {

    public GroupMemberAdapter4(@Nullable List<ImGroupColleagueBean.DataBean.UsersBean> data) {
        super(R.layout.imfirmaddmember_ltem, data);
        addChildClickViewIds (R.id.group_click);

    }

    @Override
    public void convert(BaseViewHolder holder,  ImGroupColleagueBean.DataBean.UsersBean bean) {


        ImageView imageView = holder.findView(R.id.member_img);
        TextView dept = holder.findView(R.id.member_firmpost);

        // The heading is hidden on every other row, so a rebound row never keeps another member's
        // department.
        if(bean.isFirst()){

            dept.setVisibility(View.VISIBLE);
            dept.setText(bean.getDeptName());

        }
        else {
            dept.setVisibility(View.GONE);
        }

        // A failed avatar load falls back to the default user icon.
        Glide.with(getContext()).load(bean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(imageView);
        holder.setText(R.id.member_name,bean.getRealName())
                .setText(R.id.member_post,bean.getPostName());

    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // A distinct type per position means each holder is reused only for its own position.
        return position;
    }
}
