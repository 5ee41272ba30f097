/*
 * Binds member search results: a remark or nickname as the main name, an avatar and the tenant
 * name, with the first keyword match in each text colored. The host sets the keyword with
 * setKeyword before refreshing. convert reads it on every bind, so a change shows only on rows
 * rebound afterwards. Taps on card_layout reach the host through the child-click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemberSearchAdapter2 extends BaseQuickAdapter<SearchBean.DataBeanX.DataBean,
        BaseViewHolder> implements LoadMoreModule {
    // search keyword highlighted in the item texts
    public String keyword;
    public MemberSearchAdapter2() {
        super(R.layout.immember_ltem);
        addChildClickViewIds(R.id.card_layout);
    }
    @Override
    public void convert(BaseViewHolder holder, SearchBean.DataBeanX.DataBean bean) {
        // With a remark, the remark becomes the main name and the nickname goes in brackets beside
        // it. Otherwise the nickname is the main name and nick_name is cleared.
        if (bean.getRemark()!=null&&!bean.getRemark().equals("")){
            SpannableString spannableString;
            spannableString= new SpannableString(bean.getRemark());
            // A null or empty keyword skips highlighting. Otherwise only the first occurrence is
            // colored, from its index to that index plus the keyword length. For remark "sales
            // lead" and keyword "lead", the span covers characters 6 to 10.
            if (keyword!=null&&!keyword.equals("")){
                if (bean.getRemark().indexOf(keyword)>=0){
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                    spannableString.setSpan(span, bean.getRemark().indexOf(keyword),
                            bean.getRemark().indexOf(keyword) + keyword.length(), 0);
                }

            }
            holder.setText(R.id.member_name, spannableString);
            SpannableString nickname;
            nickname= new SpannableString("("+bean.getNickName()+")");
            if (keyword!=null&&!keyword.equals("")){
                if (bean.getNickName().indexOf(keyword)>=0){
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                    // The index is taken in the bracketed string, so it already counts the leading
                    // "(". Nickname "ab" with keyword "b" becomes "(ab)" with a span from 2 to 3.
                    String s = "("+bean.getNickName()+")";
                    nickname.setSpan(span, s.indexOf(keyword),
                            s.indexOf(keyword) + keyword.length(), 0);
                }

            }
            holder.setText(R.id.nick_name, nickname);
        }else {
            SpannableString spannableString;
            spannableString= new SpannableString(bean.getNickName());
            if (keyword!=null&&!keyword.equals("")){
                if (bean.getNickName().indexOf(keyword)>=0){
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                    spannableString.setSpan(span, bean.getNickName().indexOf(keyword),
                            bean.getNickName().indexOf(keyword) + keyword.length(), 0);
                }

            }
            holder.setText(R.id.member_name, spannableString);
            // Clearing nick_name keeps a rebound holder from showing a bracketed nickname left
            // over from an earlier remark row.
            holder.setText(R.id.nick_name, "");

        }
        SpannableString spannableString;
        spannableString= new SpannableString(bean.getNickName());
        if (keyword!=null&&!keyword.equals("")){
            if (bean.getNickName().indexOf(keyword)>=0){
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString.setSpan(span, bean.getNickName().indexOf(keyword),
                        bean.getNickName().indexOf(keyword) + keyword.length(), 0);
            }

        }
        ImageView headimg = holder.findView(R.id.member_img);
        // The avatar falls back to the default light user icon when loading fails.
        Glide.with(getContext())
                .load(bean.getAvatar())
                .error(R.drawable.core_default_user_icon_light)
                .into(headimg);

        SpannableString spannableString2;
        // The tenant name gets the same first-match coloring as the names above.
        spannableString2= new SpannableString(bean.getTenantName());
        if (keyword!=null&&!keyword.equals("")){
            if (bean.getTenantName().indexOf(keyword)>=0){
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString2.setSpan(span, bean.getTenantName().indexOf(keyword),
                        bean.getTenantName().indexOf(keyword) + keyword.length(), 0);
            }

        }
        holder.setText(R.id.member_post,spannableString2);
    }
    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Stores the keyword without refreshing; the caller must trigger a rebind for the highlights
     * to change.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
