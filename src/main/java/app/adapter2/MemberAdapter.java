/*
 * Binds member records into rows built from the member_ltem layout, with paging through
 * LoadMoreModule. For each record it sets the row background from the list size, a gender icon,
 * the nickname and a name-and-post line. It then picks labels for the friend and follow buttons
 * from numeric status codes and loads the avatar. Taps on the watch, friends and post buttons go
 * to the adapter's child-click listener. The mode passed to the constructor decides whether the
 * post button is hidden.
 */
package app.adapter2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MemberReanBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemberAdapter extends BaseQuickAdapter<MemberReanBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public int mode=0;

    public MemberAdapter() {
        super(R.layout.member_ltem);
        addChildClickViewIds(R.id.tv_watch, R.id.tv_friends,R.id.tv_post);
    }
    public MemberAdapter(int mode) {
        super(R.layout.member_ltem);
        addChildClickViewIds(R.id.tv_watch, R.id.tv_friends,R.id.tv_post);
        this.mode = mode;
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, MemberReanBean.DataBean.RecordsBean inforBean) {

        // The whole list's size is used, so all rows get top-rounded corners when exactly one
        // member is loaded, and the other background otherwise.
        int count = getData().size() ;
        ImageView menberSelect = baseViewHolder.findView(R.id.member_select);
        ConstraintLayout click = baseViewHolder.findView(R.id.group_click);
        if(count ==1 ){
            click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        }else{
            click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }

        ImageView sex = baseViewHolder.findView(R.id.sex);
        // The icon is made visible before the check so that a rebound holder does not stay hidden.
        // Sex 1 picks the man drawable, 2 the woman drawable, and any other value hides the icon
        // with INVISIBLE, which keeps its space in the layout.
        sex.setVisibility(View.VISIBLE);
        if (inforBean.getSex() == 1){
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        }else if(inforBean.getSex() == 2){
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }else{
            sex.setVisibility(View.INVISIBLE);
        }
        ImageView imgView = baseViewHolder.findView(R.id.member_img);
        TextView friends = baseViewHolder.getView(R.id.tv_friends);
       TextView tv_watch = baseViewHolder.getView(R.id.tv_watch);
        baseViewHolder.setText(R.id.member_name, new SpannableString(inforBean.getNickName()));
        String post = inforBean.getPost();
        String companyName = inforBean.getUserName();
        // companyName actually holds the record's user name. With an empty or null post the line
        // shows only that name; otherwise it reads name·post, for example "X" and "Y" give "X·Y".
        if (TextUtils.isEmpty(post)){
            baseViewHolder.setText(R.id.member_post, companyName);
        }else{
            baseViewHolder.setText(R.id.member_post, companyName +"·"+post);
        }
        // Only mode 0 hides the post button; any other mode leaves its visibility as the layout
        // declares it.
        if (mode == 0){
            baseViewHolder.getView(R.id.tv_post).setVisibility(View.GONE);
        }
        // isFriend 1 gives send-message and 0 gives add-friend. Every other value shows the
        // awaiting-verification label.
        if (inforBean.getIsFriend() == 1) {
            friends.setText("发消息");
        } else if (inforBean.getIsFriend() == 0) {
            friends.setText("加好友");
        } else {
            friends.setText("等待验证");
        }
        // Attention codes 0 and 3 both show the white-on-blue follow button. Code 1 shows followed
        // and code 2 shows mutual follow, both as grey text on white. Any other code sets none of
        // these, leaving the text and style the layout declares.
        if (inforBean.getIsAttention() ==0) {
            tv_watch.setText("关注");
            tv_watch.setTextColor(Color.parseColor("#ffffff"));
            tv_watch.setBackgroundResource(R.drawable.corner_blue6);
        } else {
            if (inforBean.getIsAttention() ==1) {
                tv_watch.setText("已关注");
                tv_watch.setTextColor(Color.parseColor("#848C99"));
                tv_watch.setBackgroundResource(R.color.white);
            }else if(inforBean.getIsAttention() == 2){
                tv_watch.setText("互为关注");
                tv_watch.setTextColor(Color.parseColor("#848C99"));
                tv_watch.setBackgroundResource(R.color.white);
            }else if(inforBean.getIsAttention() == 3){
                tv_watch.setText("关注");
                tv_watch.setTextColor(Color.parseColor("#ffffff"));
                tv_watch.setBackgroundResource(R.drawable.corner_blue6);
            }
        }
        // Loads the user-center avatar, falling back to the default user icon if the load fails.
        Glide.with(getContext()).
                load(inforBean.getUserCenterAvatar()).
                error(R.drawable.core_default_user_icon_light)
                .into(imgView);



    }

    // 每个位置单独一种视图类型
    @Override
    public int getItemViewType(int position) {
        // With the view type equal to the position, a pooled holder is only reused for the same
        // position.
        return position;
    }

}
