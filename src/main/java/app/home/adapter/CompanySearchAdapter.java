/*
 * Binds company search results for a publishing flow into item_publish_company rows, with paging
 * through LoadMoreModule. On each bind it colours the search term set by setHighlight inside the
 * company name and shows the status, the headcount and the selected count. It loads the logo with
 * Glide and falls back to a blue tile holding the name's first four characters when there is no
 * logo URL or the load fails. Taps on tv_chart are registered as child clicks, so they reach
 * whatever child-click listener the host attaches to the adapter.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CompanySearchAdapter extends BaseQuickAdapter<CompanyPublishSearchBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Search text to colour inside company names; null turns highlighting off. convert reads it on
     * every bind, so rows already on screen change only when the list is refreshed.
     */
    public String highlight;
    public int position;

    public CompanySearchAdapter(@Nullable List<CompanyPublishSearchBean.DataBean> data) {
        super(R.layout.item_publish_company, data);
        addChildClickViewIds(R.id.tv_chart);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CompanyPublishSearchBean.DataBean item) {
        TextView companyName = (TextView) helper.findView(R.id.tv_companyName);
        RelativeLayout relView = (RelativeLayout) helper.findView(R.id.item_rel);
        Log.i("dev", "hight--" + highlight);
        // Every occurrence of the term is wrapped in a font tag and rendered with Html.fromHtml,
        // using a literal, case-sensitive replace. For the term "Steel" in "River Steel Works",
        // the text becomes River <font color='#0659E6'>Steel</font> Works, which shows the middle
        // word in blue.
        if (highlight != null) {
            //利用HTML将搜索的字变色
            companyName.setText(Html.fromHtml(item.getCompanyName().replace(highlight, "<font color='#0659E6'>" + highlight + "</font>")));
        } else {
            //不做任何处理
            companyName.setText(item.getCompanyName());
        }
        //状态
        TextView regStatusName = (TextView) helper.findView(R.id.tv_regStatusName);
        // An empty or null status hides the label with GONE, so the row closes the gap it would
        // leave.
        if (TextUtils.isEmpty(item.getStatus())) {
            regStatusName.setVisibility(View.GONE);
        } else {
            regStatusName.setVisibility(View.VISIBLE);
            regStatusName.setText(item.getStatus());
        }
        //全员
        TextView legal = (TextView) helper.findView(R.id.tv_legalEntityName);
        legal.setText("全员：" + item.getUserNumber() + "人");
        ImageView right = helper.findView(R.id.click);
        // With zero staff the arrow is INVISIBLE rather than GONE, so it keeps its space and the
        // row layout does not shift.
        if (item.getUserNumber() > 0) {
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.INVISIBLE);
        }
        //选择的人数
        TextView regCapital = (TextView) helper.findView(R.id.tv_regCapital);
        // When the whole company is selected, the count is the full headcount; otherwise it is the
        // number of picked people. With 12 staff and 3 entries in getPersonList(), the label reads
        // 已选：3人, or 已选：12人 once selectCompanyAll is set.
        if (item.selectCompanyAll) {
            regCapital.setText("已选：" + item.getUserNumber() + "人");
        } else {
            regCapital.setText("已选：" + item.getPersonList().size() + "人");
        }
        ImageView iv_Logo = (ImageView) helper.findView(R.id.iv_logo);
        TextView tvLogo = (TextView) helper.findView(R.id.tv_logo);
        //圆角的布局
        RelativeLayout rel_view = (RelativeLayout) helper.findView(R.id.rel_view);
        // Reset to the grey background before each bind, so a blue fallback from an earlier failed
        // load on this row does not stay.
        rel_view.setBackground(getContext().getResources().getDrawable(R.drawable.btn_complete_grey_bg));
        // A missing or empty logo URL skips Glide and goes straight to the text fallback in the
        // else branch.
        if (!TextUtils.isEmpty(item.getCompanyLogo())) {
            Glide.with(getContext())
                    .load(item.getCompanyLogo())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the blue tile replaces the image and shows up to four
                            // leading characters of the name. Returning false lets Glide go on
                            // with its normal failure handling and put the error drawable into
                            // iv_Logo, which is hidden by then.
                            rel_view.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));

                            iv_Logo.setVisibility(View.GONE);
                            tvLogo.setVisibility(View.VISIBLE);
                            String name = item.getCompanyName();
                            if (name.length() < 4) {
                                tvLogo.setText(name);
                            } else {
                                tvLogo.setText(name.substring(0, 4));
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            // Success restores the grey background and the image view, undoing any
                            // fallback this row showed before. Returning false means Glide also
                            // sets the drawable on iv_Logo itself.
                            rel_view.setBackground(getContext().getResources().getDrawable(R.drawable.btn_complete_grey_bg));
                            iv_Logo.setImageDrawable(resource);
                            iv_Logo.setVisibility(View.VISIBLE);
                            tvLogo.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .error(getContext().getResources().getDrawable(R.drawable.icon))
                    .into(iv_Logo);
        } else {
            // Same fallback as a failed load: a three-character name is shown whole, while a
            // ten-character name is cut by substring(0, 4) to its first four characters.
            rel_view.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));

            iv_Logo.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
            String name = item.getCompanyName();
            if (name.length() < 4) {
                tvLogo.setText(name);
            } else {
                tvLogo.setText(name.substring(0, 4));
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView does not hand a
     * holder bound at one position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    /** The list's mode; 1 in the publication target picker. */
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
