/*
 * Binds search results for the member picker: avatar, real name and post, with a selection box.
 * The box state comes from the selectedPeople list of the PeopleGroupActivity found through
 * ActivityCollector, matched by IM user id. Unlike the colleague list, these rows have no
 * department header.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

public class ColleagueSearchAdapter extends BaseQuickAdapter<ImGroupAddCollageueBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public ColleagueSearchAdapter(List<ImGroupAddCollageueBean.DataBean> data) {
        super(R.layout.clickfirmmember_ltem, data);
        // group_click is the row's tap target and is reported through the child-click listener.
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder holder, ImGroupAddCollageueBean.DataBean bean) {
        ImageView imageView = holder.findView(R.id.member_select);
        // The shared selection is read again for every bound row, so a toggle made elsewhere shows
        // only after this row is rebound.
        List<String> list = ((PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity")).selectedPeople.stream().map(it -> it.getImUserId()).collect(Collectors.toList());
        if (list.contains(bean.getImUserId())) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // Runs last, so icon_choose3 replaces whichever checkbox image was just set.
        if(bean.isIsclick()){
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        ImageView imageView1 = holder.findView(R.id.member_img);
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
        // A unique view type per position keeps holders from being shared between positions.
        return position;
    }
}
