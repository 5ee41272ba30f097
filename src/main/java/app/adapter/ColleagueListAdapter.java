/*
 * Binds colleague rows for a member-picking list: each row shows avatar, name and post, and rows
 * flagged as first also show a department header. Selection is not stored here. It is read on
 * every bind from the selectedPeople list of the PeopleGroupActivity instance fetched through
 * ActivityCollector, so that activity must be open, and a row must be rebound before it shows a
 * change to that list.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

public class ColleagueListAdapter extends BaseQuickAdapter<ImGroupColleagueBean.DataBean.UsersBean, BaseViewHolder> implements LoadMoreModule {


    public ColleagueListAdapter(List<ImGroupColleagueBean.DataBean.UsersBean> data) {
        super(R.layout.clickimfirmaddmember_ltem, data);
        // Taps on group_click reach the owner through the child-click listener, not through item
        // clicks.
        addChildClickViewIds( R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder holder, ImGroupColleagueBean.DataBean.UsersBean bean) {
        ImageView imageView1 = holder.findView(R.id.member_img);
        TextView textView = holder.findView(R.id.member_firmpost);
        // The header is shown or hidden on every bind, so a rebound holder never keeps an earlier
        // row's state.
        if (bean.isFirst()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(bean.getDeptName());
        } else {
            textView.setVisibility(View.GONE);
        }


        ImageView imageView = holder.findView(R.id.member_select);
        // Builds the selected IM user ids again for each row; a row counts as selected when its
        // imUserId is in that list.
        List<String> list = ((PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity")).selectedPeople.stream().map(it -> it.getImUserId()).collect(Collectors.toList());
        if (list.contains(bean.getImUserId())) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // Runs after the selection test, so the icon_choose3 image replaces either checkbox image.
        if(bean.isIsclick()){
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        Glide.with(getContext())
                .load(bean.getAvatar())
                //请求失败后加载的图片
                .error(R.drawable.core_default_user_icon_light)
                //绑定view
                .into(imageView1);
        holder.setText(R.id.member_name, bean.getRealName());
        holder.setText(R.id.member_post, bean.getPostName());
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a view type of its own, so RecyclerView never
        // hands one position's holder to another.
        return position;
    }
}
