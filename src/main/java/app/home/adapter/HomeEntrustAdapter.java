/*
 * Binds company search results into list rows, marking every occurrence of the space-separated
 * search keywords in the company and legal-entity names with blue font tags shown through
 * Html.fromHtml. Each bind also fills the tag, capital and date fields, shows a two-line text
 * badge when the item has no logo path, and draws the follow label from the item's follow flag. A
 * tap on that label goes through LoginHelper.requireLogin with a CompanyCheckCallback that holds
 * this adapter. toggleAttention sends a follow or cancel request and, on success, writes the new
 * flag into the item and rebinds the whole list, so the item's flag is the state every bind reads.
 */
package app.home.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.LoginHelper;

/**
 * Implementing LoadMoreModule turns on BaseQuickAdapter's load-more module for paging this list.
 */
public class HomeEntrustAdapter extends BaseQuickAdapter<CompanySearchListBean.DataList, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * The default empty string still takes the highlight path: splitting it yields one empty
     * token, which highlight skips, so names are only HTML-escaped. Null shows both names as plain
     * text, and the legal-entity name then gets an ellipsis when cut.
     */
    public String searchKeyword = "";

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public HomeEntrustAdapter() {
        super(R.layout.home_entrust_item);
        // Clicks on these ids reach the child click listener the host sets. The follow label is
        // not among them; it gets its own listener in convert.
        addChildClickViewIds(R.id.item_rel, R.id.rel_monitor, R.id.rel_att, R.id.rel_chart,R.id.tv_entrust);
    }

    /**
     * Only rows bound after this call pick up the new terms. Visible rows keep their old marks
     * until the adapter is notified.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    public void convert(BaseViewHolder helper, final CompanySearchListBean.DataList item) {
        TextView tvName = (TextView) helper.findView(R.id.tv_companyName);
        String content = item.getCompanyName();// 原始文本
        if (searchKeyword != null) {
            // Splitting on runs of whitespace turns "foo  bar" into ["foo","bar"]. A leading space
            // yields an empty first token, which highlight ignores.
            String[] array = searchKeyword.split("\\s+");
            content = highlight(content, array);
            tvName.setText(Html.fromHtml(content));
        } else {
            tvName.setText(content);
        }

        TextView tvRegStatusName = (TextView) helper.findView(R.id.tv_regStatusName);
        // Each tag view is hidden for a null or empty value and made visible again otherwise, so a
        // reused holder never keeps an old tag.
        if (TextUtils.isEmpty(item.getRegStatusName())) {
            tvRegStatusName.setVisibility(View.GONE);
        } else {
            tvRegStatusName.setVisibility(View.VISIBLE);
            tvRegStatusName.setText(item.getRegStatusName());
        }

        TextView scaleTag = (TextView) helper.findView(R.id.tv_companyScaleTag);
        if (TextUtils.isEmpty(item.getCompanyScaleTag())) {
            scaleTag.setVisibility(View.GONE);
        } else {
            scaleTag.setVisibility(View.VISIBLE);
            scaleTag.setText(item.getCompanyScaleTag());
        }

        TextView companyTypeTag = (TextView) helper.findView(R.id.tv_companyTypeTag);
        if (TextUtils.isEmpty(item.getCompanyTypeTag())) {
            companyTypeTag.setVisibility(View.GONE);
        } else {
            companyTypeTag.setVisibility(View.VISIBLE);
            companyTypeTag.setText(item.getCompanyTypeTag());
        }

        TextView tvIndustryStatusTags = (TextView) helper.findView(R.id.tv_industryStatusTags);
        if (TextUtils.isEmpty(item.getIndustryStatusTags())) {
            tvIndustryStatusTags.setVisibility(View.GONE);
        } else {
            tvIndustryStatusTags.setVisibility(View.VISIBLE);
            tvIndustryStatusTags.setText(item.getIndustryStatusTags());
        }
        TextView tvFinancingStageTag = (TextView) helper.findView(R.id.tv_financingStageTag);
        if (TextUtils.isEmpty(item.getFinancingStageTag())) {
            tvFinancingStageTag.setVisibility(View.GONE);
        } else {
            tvFinancingStageTag.setVisibility(View.VISIBLE);
            tvFinancingStageTag.setText(item.getFinancingStageTag());
        }
        TextView tvLegalEntityName = (TextView) helper.findView(R.id.tv_legalEntityName);
        // The null check lets this adapter bind a layout that has no legal-entity view.
        if (tvLegalEntityName!=null){
        if (TextUtils.isEmpty(item.getLegalEntityName())) {
            tvLegalEntityName.setText("-");
        } else {
            if (searchKeyword != null) {
                String contents;
                // With a keyword, the name is cut to its first 8 characters before highlighting
                // and gets no ellipsis, so a term that lies past the cut or crosses it is not
                // marked. "ABCDEFGHIJ" shows as "ABCDEFGH".
                if (item.getLegalEntityName().length() > 8) {
                    contents = item.getLegalEntityName().substring(0, 8);
                } else {
                    contents = item.getLegalEntityName();
                }
                String[] array = searchKeyword.split("\\s+");
                contents = highlight(contents, array);
                tvLegalEntityName.setText(Html.fromHtml(contents));
            } else {
                if (item.getLegalEntityName().length() > 8) {
                    tvLegalEntityName.setText(item.getLegalEntityName().substring(0, 8) + "...");

                } else {
                    tvLegalEntityName.setText(item.getLegalEntityName());
                }

            }


        }
    }
        TextView tvRegCapital = (TextView) helper.findView(R.id.tv_regCapital);
        if (TextUtils.isEmpty(item.getRegCapital())) {
            tvRegCapital.setText("-");
        } else {
            tvRegCapital.setText(item.getRegCapital());
        }

        TextView tvEsDt = (TextView) helper.findView(R.id.tv_esDt);
        if (TextUtils.isEmpty(item.getEsDt())) {
            tvEsDt.setText("-");
        } else {
            tvEsDt.setText(item.getEsDt());
        }
        ImageView imageView = (ImageView) helper.findView(R.id.iv_logo);
        TextView tvlogo = (TextView) helper.findView(R.id.tv_logo);
        ConstraintLayout relView = (ConstraintLayout) helper.findView(R.id.rel_view);
        // Only a null logo path takes the text badge; any other path goes to Glide, which shows
        // the icon drawable on error. The badge splits the first four characters over two lines:
        // "ABCDE" gives "AB\nCD", "ABC" gives "AB\nC", and "AB" stays on one line.
        if (item.getLogoPath() == null) {
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
            imageView.setVisibility(View.GONE);
            tvlogo.setVisibility(View.VISIBLE);
            String input = item.getCompanyName();
            if (input.length() < 4) {
                if (input.length() > 2) {
                    String suffix1 = input.substring(0, 2); // 获取前两个字符
                    String suffix2 = input.substring(2);
                    tvlogo.setText(suffix1 + "\n" + suffix2);
                } else {
                    tvlogo.setText(input);
                }
            } else {
                String suffix1 = input.substring(0, 2); // 获取前两个字符
                String suffix2 = input.substring(2, 4); // 获取第三、第四个字符
                tvlogo.setText(suffix1 + "\n" + suffix2);
            }


        } else {
            relView.setBackground(getContext().getResources().getDrawable(R.drawable.btn_compangy_bg));
            imageView.setVisibility(View.VISIBLE);
            tvlogo.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.getLogoPath()).error(getContext().getResources().getDrawable(R.drawable.icon)).centerInside().into(imageView);
        }
        TextView tvAttention = (TextView) helper.findView(R.id.tv_attention);
        ImageView imageAttention = (ImageView) helper.findView(R.id.iv_attention);

        Integer isFollow = item.getIsFollow();

        // A null flag leaves the label as the layout or an earlier bind left it.
        if (isFollow == null) {
        } else {

            if (isFollow == 0) {
                tvAttention.setText("关注");
                tvAttention.setTextColor(getContext().getResources().getColor(R.color.city_30));
                imageAttention.setVisibility(View.VISIBLE);
            } else {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(getContext().getResources().getColor(R.color.color_c0c4cc));
                imageAttention.setVisibility(View.GONE);
            }
        }


        // The lambda captures isFollow as read at this bind. After a successful toggle,
        // notifyDataSetChanged rebinds the row, so the next tap sees the new value.
        helper.findView(R.id.tv_attention).setOnClickListener(v -> {
            onAttentionClick(isFollow, item, v);
        });


    }
    /**
     * Marks each character covered by any non-empty word, using case-sensitive indexOf, so matches
     * of different words can merge. It then walks runs of equally marked characters, HTML-escapes
     * each run so a < or & in a name survives Html.fromHtml, and wraps the marked runs in a blue
     * font tag. "ABCAB" with ["AB"] marks indexes 0, 1, 3 and 4, giving a wrapped AB, then C, then
     * a wrapped AB. Empty text returns "".
     */
    private static String highlight(String text, String[] words) {
        boolean[] mark = new boolean[text.length()];
        for (String s : words) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            int i = text.indexOf(s);
            while (i >= 0) {
                for (int k = i; k < i + s.length(); k++) {
                    mark[k] = true;
                }
                // Searching again from the end of the match skips overlapping hits: "AAA" with
                // "AA" marks only indexes 0 and 1.
                i = text.indexOf(s, i + s.length());
            }
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int j = i;
            while (j < text.length() && mark[j] == mark[i]) {
                j++;
            }
            String part = TextUtils.htmlEncode(text.substring(i, j));
            sb.append(mark[i] ? "<font color='#0659E6'>" + part + "</font>" : part);
            i = j;
        }
        return sb.toString();
    }

    private void onAttentionClick(Integer isFollow, CompanySearchListBean.DataList item, View view) {
        // The cast requires the adapter's context to be an Activity. The callback gets the flag
        // captured at bind time along with the item and this adapter.
        LoginHelper.requireLogin((Activity) getContext(), new CompanyCheckCallback(this, isFollow, item));
    }

    /**
     * The isFollow passed in chooses the request, not the item's current flag.
     */
    public void toggleAttention(Integer isFollow, CompanySearchListBean.DataList item, Boolean hasAssociatedCompany) {
        updateAttention(isFollow, item, hasAssociatedCompany);
    }

    private void updateAttention(Integer isFollow, CompanySearchListBean.DataList item, Boolean hasAssociatedCompany) {
        // Null or any non-zero flag sends a cancel, and only 0 sends a follow. On success the
        // item's flag is set to the opposite value and the whole list rebinds. On error or failure
        // the server message is shown as a long toast and the item is left unchanged.
        if (isFollow == null || isFollow != 0) {
            // 点击已关注
            HttpGetMessage.getInstance().cancelMyAttentionCompany(item.getCompanyId(), new ModelCallback<PublicBean>() {
                @Override
                public void onSuccess(PublicBean data) {
                    item.setIsFollow(0);
                    HomeEntrustAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.toastLongMessage(message);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        } else {
            HttpGetMessage.getInstance().myAttentionCompany(item.getCompanyId(), item.getCompanyName(), new ModelCallback<PublicBean>() {
                @Override
                public void onSuccess(PublicBean data) {
                    Log.i("okhttp", "hhh" + data.getData());
                    item.setIsFollow(1);
                    HomeEntrustAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.toastLongMessage(message);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        }
    }
}
