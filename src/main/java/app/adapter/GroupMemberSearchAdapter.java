/*
 * Lists group search results with group name, member names and avatar, coloring the first match of
 * a keyword in both texts. The page sets the keyword through setKeyword before rows are bound. A
 * null or empty keyword leaves both texts plain. Clicks on the card layout are reported as child
 * clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupMemberSearchAdapter extends BaseQuickAdapter<SearchBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    public String keyword;

    public GroupMemberSearchAdapter() {
        super(R.layout.grooup_immember_ltem);
        this.addChildClickViewIds(R.id.card_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchBean.DataBeanX.DataBean item) {
        // builder holds the member names and ends up in the member_post view, while the group name
        // goes to member_name.
        SpannableString builder = new SpannableString(item.getMembers());
        if (this.keyword != null && !this.keyword.equals("")) {
            // indexOf is case-sensitive, so a keyword that differs only in letter case is not
            // colored.
            if (item.getMembers().indexOf(keyword)>=0)
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getMembers().indexOf(keyword), item.getMembers().indexOf(keyword)+keyword.length(), 0);
        }
        SpannableString spannableString = new SpannableString(item.getGroupName());
        if (this.keyword != null && !this.keyword.equals("")) {
            if (item.getGroupName().indexOf(keyword)>=0)
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getGroupName().indexOf(keyword), item.getGroupName().indexOf(keyword)+keyword.length(), 0);
        }
        ImageView member_img = helper.findView(R.id.member_img);
        Glide.with(getContext()).load(item.getAvatar()).error(R.drawable.core_default_user_icon_light).into(member_img);
        helper.setText(R.id.member_name, spannableString);
        TextView member_post = helper.findView(R.id.member_post);
        TextView member_txt = helper.findView(R.id.member_txt);
        helper.setText(R.id.member_post,builder);
    }

    /**
     * Only stores the keyword. Rows already on screen keep their old coloring until they are bound
     * again, for example after a notify call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
