/*
 * Binds organisation people into rows with an avatar, nickname, a subtitle of user name and post,
 * and a sex icon; taps on group_item_layout go to the item-child click listener the host
 * registers.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupPeopleAdapter2 extends BaseQuickAdapter<UserListByOrgBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    public GroupPeopleAdapter2() {
        super(R.layout.group_people_item);
        addChildClickViewIds( R.id.group_item_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, UserListByOrgBean.DataBeanX.DataBean bean) {

        ShapeableImageView img = holder.findView(R.id.user_icon);
        TextView name = holder.findView(R.id.user_name);
        name.setText(bean.getNickName());
        TextView firm = holder.findView(R.id.user_firm);
        String firmstr = "";
        String post = "";
        if(bean.getCompanyName()!=null){
            firmstr = "·" + bean.getCompanyName();
        }
        if(TextUtils.isEmpty(bean.getPost())){
            post = "";
        }
        else {
            post = "·" + bean.getPost();
        }
        // The subtitle joins user name and post with a middle dot: "Li" with post "Engineer" shows
        // "Li·Engineer", an empty post leaves "Li", and an empty name with that post shows
        // "·Engineer".
        String k = "";
        if(!TextUtils.isEmpty(bean.getUserName())){
            k = bean.getUserName();
        }
        firm.setText( k + post);
        ImageView sex = holder.findView(R.id.sex);
        // The icon is made visible first, so only the last branch hides it; values 1 and 2 pick
        // the man and woman icons, and any other value uses INVISIBLE so the row keeps its
        // spacing.
        sex.setVisibility(View.VISIBLE);
        if(bean.getSex()==1) {
            sex.setImageDrawable( getContext().getResources().getDrawable(R.drawable.man));
        }
        else if(bean.getSex()==2) {
            sex.setImageDrawable( getContext().getResources().getDrawable(R.drawable.woman));
        }
        else {
            sex.setVisibility(View.INVISIBLE);
        }
        // Avatar load failures fall back to the default user icon.
        Glide.with(getContext()).load(bean.getAvatar()).error(R.drawable.core_default_user_icon_light).into(img);

    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
