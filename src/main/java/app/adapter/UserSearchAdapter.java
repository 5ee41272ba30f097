/*
 * Binds user search results with the user name, an organization logo and a combined post,
 * department and organization line. The first keyword match is colored in the name and in the
 * combined line. When the logo fails to load, a fallback box showing up to the first four
 * characters of the user name is made visible. A keyword set through setKeyword applies on the
 * next bind, and taps on card_layout reach the host via the child-click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class UserSearchAdapter extends BaseQuickAdapter<SearchBean.DataBeanX.DataBean,
        BaseViewHolder> implements LoadMoreModule {
    // search keyword highlighted in the item texts
    public String keyword;
    public UserSearchAdapter() {
        super(R.layout.mp_ltem);
        addChildClickViewIds(R.id.card_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchBean.DataBeanX.DataBean bean) {
        SpannableString spannableString;
        spannableString= new SpannableString(bean.getUserName());
        // A null or empty keyword skips coloring; otherwise only the first match is colored. For
        // the name "data admin" and keyword "admin", the span runs from 5 to 10.
        if (keyword!=null&&!keyword.equals("")){
            if (bean.getUserName().indexOf(keyword)>=0){
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString.setSpan(span, bean.getUserName().indexOf(keyword),
                        bean.getUserName().indexOf(keyword) + keyword.length(), 0);
            }

        }
        holder.setText(R.id.member_name, spannableString);


        ImageView imageView = holder.findView(R.id.member_img);
        ConstraintLayout imageView2 = holder.findView(R.id.user_firmimg_error);
        TextView textView2 = holder.findView(R.id.firm_name_error);
        // The fallback box is hidden at the start of every bind, so a holder that showed it for a
        // failed logo starts without it; only the failure callback makes it visible again.
        imageView2.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(bean.getOrgLogo())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // show the first characters of the name in place of the missing logo
                        imageView2.setVisibility(View.VISIBLE);
                        // Names shorter than four characters are shown whole and longer ones are
                        // cut to the first four, so "abcdef" shows "abcd".
                        if (bean.getUserName().length()<4){
                            textView2.setText(bean.getUserName());
                        }else {
                            textView2.setText(bean.getUserName().substring(0,4));
                        }
                        // Returning false lets Glide go on to apply the error drawable to the logo
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to set the loaded drawable into the view
                        // itself.
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(imageView);

        SpannableString spannableString2;
        // The three parts are joined with no separator, and the keyword index is taken in that
        // joined string, so a match can cross two parts. With post "dev" and dept "ops", the text
        // reads "devops" and keyword "vo" spans 2 to 4.
        spannableString2= new SpannableString(bean.getPost()+bean.getDept()+bean.getOrgName());
        if (keyword!=null&&!keyword.equals("")){
            if ((bean.getPost()+bean.getDept()+bean.getOrgName()).indexOf(keyword)>=0){
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
                spannableString2.setSpan(span, (bean.getPost()+bean.getDept()+bean.getOrgName()).indexOf(keyword),
                        (bean.getPost()+bean.getDept()+bean.getOrgName()).indexOf(keyword) + keyword.length(), 0);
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
     * Stores the keyword without refreshing; highlights change only once rows are rebound.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
