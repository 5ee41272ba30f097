/*
 * Renders rows of a user search and highlights the current keyword in the display name and in the
 * line that joins real name and position. The keyword is read at bind time, so after setKeyword
 * the caller must rebind rows for the highlight to change. Each row also picks its background from
 * the list size and shows a sex icon. Its action area switches by status between add friend, send
 * message and awaiting verification, and the add button is hidden on the signed-in user's own row.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FirmSearchAdapter2 extends BaseQuickAdapter<SearchFirmBean.DataBean.RecordsBean.ImUsersBean, BaseViewHolder> implements LoadMoreModule {
    public FirmSearchAdapter2() {
        super(R.layout.firmsearch_ltem);
        // send_card and group_click both go to the child-click listener, so the owner tells the
        // action button from the row by view id.
        addChildClickViewIds( R.id.send_card,R.id.group_click);

    }
    /**
     * Null or empty means no highlighting.
     */
    public String keyword;
    @Override
    public void convert(BaseViewHolder holder, SearchFirmBean.DataBean.RecordsBean.ImUsersBean bean) {
        int group_size = getData().size();
        // The signed-in user's id, read from stored preferences with an empty default and used
        // below to find the user's own row.
        String currentUserid = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");

        ConstraintLayout constraintLayout = holder.findView(R.id.group_click);
        // The top-rounded background is used only when the list holds exactly one item and this is
        // position 0; every other case gets corner_while.
        if (group_size == 1 && holder.getPosition() == 0) {
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        } else {
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView imageView1 = holder.findView(R.id.member_img);
        TextView textView1 = holder.findView(R.id.member_name);
            //姓名搜索 --> 备注
            String remark = bean.getRemark();
            //备注为空 -- 》 昵称
            String nickName = bean.getNickName();
            //备注为空 --> 昵称也为空
            if (TextUtils.isEmpty(remark)){
                if (!TextUtils.isEmpty(nickName)){
                    remark = nickName;
                }else {
                    remark = "";
                }
            }
        // The name falls back from remark to nickname to an empty string, so the SpannableString
        // always gets text; for example, an empty remark and nickname "abc" give "abc".
        SpannableString sp = new SpannableString(remark);
        if (this.keyword != null && !this.keyword.equals("")) {
            // Only the first occurrence is coloured: remark "abcab" with keyword "ab" gets a span
            // over indices 0 to 2.
            if (remark.indexOf(keyword) >= 0) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), remark.indexOf(keyword), remark.indexOf(keyword) + keyword.length(), 0);
            }
        }
        textView1.setText(sp);
        TextView textView2 = holder.findView(R.id.member_post);
        String firmString = bean.getPositionName();
        // Joins real name and position with one space; a null part is formatted as the text
        // "null".
        String string = String.format("%s %s", bean.getRealName(), firmString);
        SpannableString sp1 = new SpannableString(string);
        if (this.keyword != null && !this.keyword.equals("")) {
            if (string.indexOf(keyword) >= 0) {
                sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), string.indexOf(keyword), string.indexOf(keyword) + keyword.length(), 0);
            }
        }

        textView2.setText(sp1);
        ImageView imageView2 = holder.findView(R.id.sex);
        // The icon is made visible first and hidden again for values other than 1 or 2, so every
        // bind sets its state.
        imageView2.setVisibility(View.VISIBLE);
        //1男2女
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
        // Status 0 shows the add-friend button, but when the row's account id equals the signed-in
        // id, both the button and the title are hidden.
        if (bean.getStatus() == 0) {
            textView3.setText("加好友");
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.INVISIBLE);
            if(bean.getUserAccountId().equals(currentUserid)){
                textView3.setVisibility(View.INVISIBLE);
                textView4.setVisibility(View.INVISIBLE);
            }
        } else if (bean.getStatus() == 1) {
            textView3.setText("发消息");
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.INVISIBLE);

        } else if (bean.getStatus() == 2) {
            // Status 2 swaps the button for a label in member_item_dd_txt colour; any other status
            // leaves both views as they were last set.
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
    }

    /**
     * Only stores the keyword; rows pick it up on their next bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Per-position view types stop RecyclerView from reusing one position's holder for
        // another.
        return position;
    }
}
