/*
 * Binds one company search result per row: follow state, a logo with a text fallback, optional
 * status and category tags, a legal entity, capital and date line, clickable industry links, and
 * search-match highlights. The hosting search fragment is passed in and kept, and each industry
 * link, once tapped, opens a web page and then sets a static reload flag on that fragment's class.
 * Highlight text from the item replaces plain text, with its emphasis tags turned into colored
 * font tags before Html.fromHtml renders them. Some empty fields are rewritten to "-" on the item
 * itself, so the change persists in the adapter's data list.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.view.EllipsizeTextView;
import com.tencent.qcloud.tuicore.bean.ShowFirmBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

import org.jetbrains.annotations.NotNull;

import app.forward.SearchFirmFragment;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Rows use the single show_add_firm_item layout, and LoadMoreModule lets the list append pages of
 * results at its end.
 */
public class FirmListAdapter3 extends BaseQuickAdapter<ShowFirmBean.DataBean.Datalist, BaseViewHolder>
        implements LoadMoreModule {


    /**
     * Kept for the whole adapter lifetime and read on every bind.
     */
    public final SearchFirmFragment listener;


    public FirmListAdapter3(SearchFirmFragment searchFirmFragment) {
        super(R.layout.show_add_firm_item);
        this.listener = searchFirmFragment;
        // Taps on these child views go to the adapter's child click listener rather than the row
        // click listener, so the follow button, the row body and the follow and contact areas can
        // each be handled by whoever registers that listener.
        addChildClickViewIds(R.id.firm_follow, R.id.layout, R.id.guanzhu_lay, R.id.lianxi_lay);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ShowFirmBean.DataBean.Datalist item) {

        listener.getSearchKeyword();

        //关注状态
        TextView txt = holder.findView(R.id.follow_txt);
        ImageView imageView = holder.findView(R.id.guanzhu_img);
        // Only the value 1 counts as followed and shows "已关注" with the followed color and icon;
        // every other value shows the "关注" prompt.
        if (item.getIsFollow() == 1) {
            txt.setText("已关注");
            txt.setTextColor(getContext().getResources().getColor(R.color.follow_txt));
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_follow));

        } else {
            txt.setText("关注");
            txt.setTextColor(getContext().getResources().getColor(R.color.follow_txt_can));
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.guanzhu));
        }

        ImageView logo = holder.findView(R.id.firm_logo);
        ConstraintLayout constraintLayout = holder.findView(R.id.user_firmimg_error);
        TextView firm_name_error = holder.findView(R.id.firm_name_error);
        // Hidden before each load so a row whose earlier logo failed does not keep showing the
        // fallback; only onLoadFailed makes it visible again.
        constraintLayout.setVisibility(View.GONE);
        Glide.with(getContext()).load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The fallback text prefers the alias; only an empty alias falls back to
                        // the company name, cut to its first 4 characters, so a 10-character name
                        // shows 4 characters and a 3-character name shows all 3.
                        constraintLayout.setVisibility(View.VISIBLE);
                        String companyNameAlias = item.getCompanyNameAlias();

                        if (companyNameAlias.equals("")) {
                            String companyName = item.getCompanyName();
                            if (companyName.length() < 4) {
                                firm_name_error.setText(companyName);
                            } else {
                                firm_name_error.setText(companyName.substring(0, 4));
                            }
                        } else {
                            firm_name_error.setText(companyNameAlias);

                        }
                        // Returning false leaves the failure to Glide, which then draws the error
                        // drawable set below into the logo view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon)).into(logo);

        //是否有租户权限
        ImageView firm_now = holder.findView(R.id.firm_now);
        // The badge appears only when isTenant is exactly 1.
        if (item.getIsTenant() == 1) {
            firm_now.setVisibility(View.VISIBLE);
        } else {
            firm_now.setVisibility(View.GONE);
        }


        // Each of the five tags below is shown only when its text is non-null and non-empty,
        // otherwise its view is removed with GONE so the remaining tags close up.
        if (item.getRegStatusName() != null && !item.getRegStatusName().equals("")) {
            holder.setText(R.id.regStatusName, item.getRegStatusName());
            holder.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.regStatusName).setVisibility(View.GONE);
        }

        if (item.getCompanyScaleTag() != null && !item.getCompanyScaleTag().equals("")) {
            holder.setText(R.id.scale, item.getCompanyScaleTag());
            holder.findView(R.id.scale).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.scale).setVisibility(View.GONE);
        }

        if (item.getCompanyTypeTag() != null && !item.getCompanyTypeTag().equals("")) {
            holder.setText(R.id.type, item.getCompanyTypeTag());
            holder.findView(R.id.type).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.type).setVisibility(View.GONE);
        }

        if (item.getFinancingStageTag() != null && !item.getFinancingStageTag().equals("")) {
            holder.setText(R.id.financing, item.getFinancingStageTag());
            holder.findView(R.id.financing).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.financing).setVisibility(View.GONE);
        }
        if (item.getIndustryStatusTags() != null && !item.getIndustryStatusTags().equals("")) {
            holder.setText(R.id.industry, item.getIndustryStatusTags());
            holder.findView(R.id.industry).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.industry).setVisibility(View.GONE);
        }


        // These writes change the item in the data list, so later binds of the same item already
        // see "-".
        if (item.getRegCapital().equals("")) {
            item.setRegCapital("-");
        }
        if (item.getEsDt().equals("")) {
            item.setEsDt("-");
        }


        TextView textView = holder.findView(R.id.time);
        // Caps the legal entity name at 70dp, converted to pixels for this screen, leaving room
        // for the capital and date text beside it.
        textView.setMaxWidth(ScreenUtils.dp2px(getContext(),70f));
        if (item.getLegalEntityName().equals("")) {
            textView.setText("-");
        }else {
            textView.setText(item.getLegalEntityName());
        }
        // With capital "100" and date "2020" this reads " | 100 | 2020"; empty values were already
        // turned into "-" above.
        holder.setText(R.id.time_other, " | " + item.getRegCapital() + " | " + item.getEsDt());

        EllipsizeTextView buju_txt = holder.findView(R.id.buju_txt);
        ConstraintLayout buju_layout = holder.findView(R.id.buju_layout);

        // An empty industry list hides the whole section, and the loop below then appends nothing.
        if (item.getIndustrLayoutList().size() == 0) {
            buju_layout.setVisibility(View.GONE);
        } else {
            buju_layout.setVisibility(View.VISIBLE);
        }
        SpannableStringBuilder span = new SpannableStringBuilder();
        for (int i = 0; i < item.getIndustrLayoutList().size(); i++) {

            // the clickable range covers the industry name, not the separator
            int start = span.length();
            // Every name but the last is followed by "、"; for names "A" and "BC" the text is
            // "A、BC".
            if (i == item.getIndustrLayoutList().size() - 1) {

                span.append(item.getIndustrLayoutList().get(i).getIndustryName());
            } else {
                span.append(item.getIndustrLayoutList().get(i).getIndustryName() + "、");

            }
            // The loop index is copied into an effectively final local so the click callback can
            // capture it.
            int finalI = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    // The click rebuilds its payload from the item at tap time: the industry code
                    // paired with 0, serialized to JSON with Gson.
                    TypegdBean typegdBean = new TypegdBean(item.getIndustrLayoutList().get(finalI).getIndustryCode(), 0);

                    String jsonString = new Gson().toJson(typegdBean);
                    // NO_WRAP keeps the Base64 output on one line so it can be appended straight
                    // into the URL query.
                    String encodeToString = android.util.Base64.encodeToString(jsonString.getBytes(), android.util.Base64.NO_WRAP);

                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "industry";
                    intent.putExtra("url", url + "?" + "webCode=" + encodeToString);
                    getContext().startActivity(intent);
                    // Set after the activity start is requested; the flag is static, so it is
                    // shared by every instance of the fragment class.
                    SearchFirmFragment.needReload=true;

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in the link color with the default underline removed.
                    ds.setColor(getContext().getResources().getColor(R.color.link_txt));
                    ds.setUnderlineText(false);
                }
            };
            // For "A、BC" the spans cover [0,1) and [2,4), leaving the separator at index 1
            // untappable; EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at
            // its edges.
            span.setSpan(clickableSpan, start, start + item.getIndustrLayoutList().get(i).getIndustryName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        buju_txt.setText(span);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        buju_txt.setMovementMethod(LinkMovementMethod.getInstance());

        TextView title_txt = holder.findView(R.id.title_txt);
        // Both label views are cleared first so that a row with no matching highlight shows
        // nothing here.
        title_txt.setText("");
        TextView title_name = holder.findView(R.id.title_name);
        title_name.setText("");


        if (item.getHighlight() != null && item.getHighlight().getCompanyName() != null) {
            TextView firm_name = holder.findView(R.id.firm_name);
            // Each emphasis open and close tag becomes a font tag with a fixed color, so
            // Html.fromHtml draws the matched part of the name in that color.
            firm_name.setText(Html.fromHtml(item.getHighlight().getCompanyName().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>")));

        } else {
            holder.setText(R.id.firm_name, item.getCompanyName());
        }

        // This overwrites the time text set above: a legal-entity highlight wins, otherwise the
        // plain name is shown, with an empty name turned into "-" on the item.
        if (item.getHighlight() != null && item.getHighlight().getLegal() != null) {
            TextView time = holder.findView(R.id.time);
            time.setText(Html.fromHtml(item.getHighlight().getLegal().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>")));
        } else {
            if (item.getLegalEntityName().equals("")) {
                item.setLegalEntityName("-");
            }
            holder.setText(R.id.time, item.getLegalEntityName());
        }

        // Only the first non-null highlight in this order fills the labeled line: legal
        // representative, executive, shareholder, former name, patent name.
        if (item.getHighlight() != null) {
            if (item.getHighlight().getLegal() != null) {
                String rep = item.getHighlight().getLegal().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>");
                title_name.setText("法人：");
                title_txt.setText(Html.fromHtml(rep));
            } else if (item.getHighlight().getManager() != null) {
                String rep = item.getHighlight().getManager().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>");
                title_name.setText("高管：");
                title_txt.setText(Html.fromHtml(rep));
            } else if (item.getHighlight().getHolder() != null) {
                String rep = item.getHighlight().getHolder().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>");
                title_name.setText("股东：");
                title_txt.setText(Html.fromHtml(rep));
            } else if (item.getHighlight().getComNameHis() != null) {
                String rep = item.getHighlight().getComNameHis().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>");
                title_name.setText("历史名称：");
                title_txt.setText(Html.fromHtml(rep));
            } else if (item.getHighlight().getPatName() != null) {
                String rep = item.getHighlight().getPatName().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>");
                title_name.setText("专利名称：");
                title_txt.setText(Html.fromHtml(rep));

            }
        }

    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for the same view type, so here a holder is rebound
        // only at the position it was created for.
        return position;
    }
}
