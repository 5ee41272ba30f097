/*
 * Renders member search results with five parts: the nickname highlighted by keyword, a sex icon,
 * an action area chosen by friendship status, the avatar, and a line joining real name, position
 * and organisation, also highlighted. The keyword is set through setKeyword and read at bind time,
 * so rows change only when rebound. send_card and group_click are reported through the child-click
 * listener, letting the owner tell the action button from the row.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SearchMemberAdapter extends BaseQuickAdapter<SearchMemberBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public SearchMemberAdapter() {
        super(R.layout.membersearch_ltem);
        addChildClickViewIds( R.id.send_card,R.id.group_click);
    }

    public String keyword;
    /**
     * Rewritten on every bind from stored preferences; used only to hide the add button on the
     * signed-in user's own row.
     */
    public String currentUserId;

    @Override
    public void convert(BaseViewHolder holder, SearchMemberBean.DataBean.RecordsBean bean) {
        currentUserId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        // The nickname is used directly, so it must be non-null for the span and the indexOf
        // calls.
        SpannableString sp = new SpannableString(bean.getNickName());
        if (this.keyword != null && !this.keyword.equals("")) {
            // Only the first match is coloured: nickname "xab" with keyword "ab" gets a span over
            // indices 1 to 3.
            if (bean.getNickName().indexOf(keyword) >= 0) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), bean.getNickName().indexOf(keyword), bean.getNickName().indexOf(keyword) + keyword.length(), 0);
            }
        }
        holder.setText(R.id.member_name, sp);
        ImageView imageView1 = holder.findView(R.id.member_img);
        TextView textView2 = holder.findView(R.id.member_post);
        ImageView imageView2 = holder.findView(R.id.sex);

        //1男2女
        imageView2.setVisibility(View.VISIBLE);
        // Visibility is reset just before these branches, so values other than 1 and 2 end up
        // INVISIBLE on every bind.
        if (bean.getSex() == 1) {
            imageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
        } else if (bean.getSex() == 2) {
            imageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
        } else {
            imageView2.setVisibility(View.INVISIBLE);
        }
        //状态（0:加好友，1发消息 2：验证中）
        TextView textView3 = holder.findView(R.id.send_card);
        TextView textView4 = holder.findView(R.id.title);
        // Status 0 offers add friend, hidden along with the title when the row's account id equals
        // the signed-in id. Status 1 offers send message. Status 2 replaces the button with an
        // awaiting-verification label. Other values leave both views as previously set.
        if (bean.getStatus() == 0) {
            textView3.setText("加好友");
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.INVISIBLE);
            if(bean.getUserAccountId().equals(currentUserId)){
                textView3.setVisibility(View.INVISIBLE);
                textView4.setVisibility(View.INVISIBLE);
            }
        } else if (bean.getStatus() == 1) {
            textView3.setText("发消息");
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.INVISIBLE);
        } else if (bean.getStatus() == 2) {
            textView4.setText("等待验证");
            textView4.setTextColor(getContext().getResources().getColor(R.color.member_item_dd_txt));
            textView3.setVisibility(View.INVISIBLE);
            textView4.setVisibility(View.VISIBLE);
        }

        Glide.with(getContext())
                .load(bean.getAvatar())
                //请求失败后加载的图片
                .error(R.drawable.core_default_user_icon_light)
                //绑定view
                .into(imageView1);
        // Empty parts are skipped and the rest are joined with a middle dot: real name "A", no
        // position and organisation "B" give "A·B". With no real name, the line starts with the
        // dot.
        String st = "".concat(TextUtils.isEmpty(bean.getRealName())?"":bean.getRealName())
                .concat(TextUtils.isEmpty(bean.getPositionName())?"":("·"+bean.getPositionName()))
                .concat(TextUtils.isEmpty(bean.getOrganizationName())?"":("·"+bean.getOrganizationName()));

        SpannableString sp1 = new SpannableString(st);
        if (this.keyword != null && !this.keyword.equals("")) {
            if (st.indexOf(keyword) >= 0) {
                // Only the first occurrence is highlighted, and a match may span a part boundary,
                // including the dot.
                sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), st.indexOf(keyword), st.indexOf(keyword) + keyword.length(), 0);
            }
        }
                //绑定view
                holder.setText(R.id.member_firm, sp1);

    }
    /**
     * Does not notify the adapter; the caller must refresh for the new keyword to show.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep holders from being reused across rows.
        return position;
    }

}
