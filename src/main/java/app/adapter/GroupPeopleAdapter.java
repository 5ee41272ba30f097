/*
 * Binds one friend per row in a member-picking list. The check icon shows whether the friend is
 * among the people already chosen on the open PeopleGroupActivity. The row also shows the
 * nickname, a post and tenant line, a sex icon, and a Glide-loaded avatar with a default image on
 * error.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.GetFriendBean;
import com.tencent.qcloud.tuicore.util.ActivityCollector;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

public class GroupPeopleAdapter extends BaseQuickAdapter<GetFriendBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public GroupPeopleAdapter() {
        super(R.layout.click_group_people_item);
        // Taps on the row layout go to the child-click listener registered by the caller.
        addChildClickViewIds(R.id.group_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GetFriendBean.DataBean item) {
        ImageView select = helper.findView(R.id.member_select);
        // The selection is held by the activity, which is fetched by name from ActivityCollector
        // on every bind. That activity must be registered and be a PeopleGroupActivity, or the
        // cast or dereference fails. The chosen people are mapped to IM user ids, and this row's
        // id is looked up in that list.
        List<String> guids = ((PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity")).selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
        if(guids.contains(item.getImUserId())){
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        }else{
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // A row marked as clicked gets a third icon, which replaces the checked or unchecked icon
        // set just above.
        if(item.isIsclick()) {
            select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }

        ShapeableImageView headImg =  helper.findView(R.id.user_icon);
        TextView userName = helper.findView(R.id.user_name);
        userName.setText(item.getNickName());
        TextView user = helper.findView(R.id.user_firm);
        String name =item.getTenantName()==null ? "":item.getTenantName();
        // Example: post "Lead" and tenant "Acme" give "Lead·Acme". With no post the line is just
        // "Acme", and with neither it is empty.
        name = item.getPostName()==null ||item.getPostName().equals("") ? name :item.getPostName()+"·"+name ;
        user.setText(name);

        ImageView sexImg = helper.findView(R.id.sex);
        sexImg.setVisibility(View.VISIBLE);
        if(item.getSex() == 1){
            sexImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if(item.getSex() == 2){
            sexImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else{
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            sexImg.setVisibility(View.INVISIBLE);
        }
        Glide.with(getContext())
                .load(item.getAvatar())
                .error(R.drawable.core_default_user_icon_light) //默认加载
                .into(headImg);
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
