/*
 * Binds group members into rows with an avatar, a sex icon, an owner badge and a display line
 * built from name, position and organization. The first match of the search keyword in that line
 * is colored. The display name prefers the friend remark, then the nickname in the group, then the
 * nickname, and is empty when all three are empty. showSex is fixed at construction and only
 * controls whether the sex icon is visible; the icon image is set either way.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * A null or empty value turns off highlighting. Set through setKeyword, it takes effect on the
     * next bind.
     */
    public String keyword;
    public final boolean showSex;

    public GroupMemberAdapter(boolean showSex) {
        super(R.layout.immember);
        this.showSex = showSex;
        // Taps on card_layout are routed to the base adapter's child click listener.
        addChildClickViewIds(R.id.card_layout);
    }

    public void setKeyword(String keyword) {
        this.keyword=keyword;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull GroupMemberBean.DataBean dataBean) {
        String friendrem=dataBean.getFriendRemark();
        String namingroup=dataBean.getNicknameInGroup();
        String namina=dataBean.getNickName();
        String displayName="";
        if (TextUtils.isEmpty(friendrem)) {
            if (!TextUtils.isEmpty(namingroup)) {
                displayName = namingroup;
            }else if (!TextUtils.isEmpty(namina)){
                displayName = namina;
            }
        }else {
            displayName = friendrem;
        }
        ImageView sex = baseViewHolder.findView(R.id.sex);
        if (showSex){
            sex.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            sex.setVisibility(View.INVISIBLE);
        }
        // A sex value of 1 shows the man drawable; every other value shows the woman drawable.
        if (dataBean.getSex() == 1) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.man);
            sex.setImageDrawable(drawable);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.woman);
            sex.setImageDrawable(drawable);
        }
        String orgname=dataBean.getOrganizationName();
        String post=dataBean.getPositionName();
        String postname="";
        // Example: position "Dev" and organization "Sales" build "·Dev·Sales", which is appended
        // to the display name. Either part is dropped when it is empty.
        if (!TextUtils.isEmpty(orgname)) {
            orgname = "·"+orgname;
            postname=orgname;
        }
        if (!TextUtils.isEmpty(post)){
            post = "·" + post;
            postname=post+postname;
        }
        String name_Post = displayName + postname;
        SpannableString spannableString = new SpannableString(name_Post);
        if (keyword!=null&&!keyword.equals("")) {
            // The search runs over the combined line, so the keyword can match the name, the
            // position or the organization part. Only the first occurrence is colored.
            if (name_Post.indexOf(keyword) >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString.setSpan(colorSpan, name_Post.indexOf(keyword),
                        name_Post.indexOf(keyword) + keyword.length(), 0);
            }
        }
        baseViewHolder.setText(R.id.member_name, spannableString);
        ImageView circleImageView = baseViewHolder.findView(R.id.member_img);
        Glide
                .with(getContext())
                .load(dataBean.getAvatar())
                .error(R.drawable.core_default_user_icon_light)
                .into(circleImageView);
        TextView textView = baseViewHolder.findView(R.id.groupowner);
        textView.setVisibility(View.INVISIBLE);
        // Only a role exactly equal to "Owner" shows the badge; the comparison is case-sensitive.
        if (dataBean.getRole().equals("Owner")) {
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
