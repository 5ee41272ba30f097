/*
 * Binds group members to selectable rows that show a display name, gender icon, avatar and check
 * box. convert picks the display name, appends position and organization, and colors the first
 * match of the keyword set through setKeyword. It draws the check box from the item's own click
 * flag. Clicks on the row container are reported as child clicks, so the page can flip that flag
 * and rebind.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupMemberSelectAdapter2 extends BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public String keyword;

    public GroupMemberSelectAdapter2() {
        super(R.layout.imaddmember_ltem);
        this.addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupMemberBean.DataBean item) {
        // Prefer friend remark, then group nickname, then nickname
        String nick = item.getFriendRemark();
        if (TextUtils.isEmpty(nick)) {
            String nickname = item.getNicknameInGroup();
            if (!TextUtils.isEmpty(nickname)) {
                nick = nickname;
            } else {
                String name = item.getNickName();
                if (!TextUtils.isEmpty(name)) {
                    nick = name;
                } else {
                    nick = "";
                }
            }
        }
        // Each non-empty part is joined with a middle dot. Nick "Li" with position "Manager" and
        // no organization gives "Li·Manager"; an empty nick with the same position gives
        // "·Manager".
        String name = nick + (TextUtils.isEmpty(item.getPositionName()) ? "" : "·" + item.getPositionName()) + (TextUtils.isEmpty(item.getOrganizationName()) ? "" : "·" + item.getOrganizationName());

        SpannableString builder = new SpannableString(name);
        if (this.keyword != null && !this.keyword.equals("")) {
            // The match is searched in the whole joined string, so the keyword can also be colored
            // inside the position or organization part.
            if (name.indexOf(keyword)>=0)
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), name.indexOf(keyword), name.indexOf(keyword)+keyword.length(), 0);
        }
        ImageView sex = helper.findView(R.id.sex);
        // Only sex value 1 shows the man icon; every other value shows the woman icon.
        if (item.getSex()==1) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        }
        helper.setText(R.id.member_name, builder);
        ImageView member_img = helper.findView(R.id.member_img);
        ImageView member_select = helper.findView(R.id.member_select);
        // The check box mirrors the item's isclick flag, so the page must update that flag and
        // rebind the row to change what is shown.
        if (item.isIsclick()) {
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            member_select.setImageDrawable(getContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.core_default_user_icon_light).into(member_img);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
