/*
 * Shows company search results from the item_search_publish_company layout, with paging through
 * LoadMoreModule, starting from the list passed to the constructor. When keyword is set, every
 * occurrence of it in the company name is drawn in a highlight color. Rows with a logo path load
 * it through GlideUtils; rows without one show a text badge built from the name instead. Taps on
 * the chart view reach the adapter's child-click listener.
 */
package app.adapter2;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SearchCompanyBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchCompanyAdapter extends BaseQuickAdapter<SearchCompanyBean.DataBean.DataListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * A null keyword shows names unhighlighted; the search screen assigns it before the results
     * are bound.
     */
    public String keyword;

    public SearchCompanyAdapter(List<SearchCompanyBean.DataBean.DataListBean> data) {
        super(R.layout.item_search_publish_company, data);
        addChildClickViewIds(R.id.tv_chart);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SearchCompanyBean.DataBean.DataListBean dataListBean) {
        TextView tv_companyName = baseViewHolder.findView(R.id.tv_companyName);
        ImageView img_logo = baseViewHolder.findView(R.id.img_logo);
        TextView tvError = baseViewHolder.getView(R.id.tv_error);
        if(keyword != null ) {
            // 高亮显示关键字
            String encodedKeyword = TextUtils.htmlEncode(keyword);
            // Both strings are HTML-escaped before the markup is added, so characters in the name
            // are not read as tags. For example, name "A&B Co" with keyword "B" becomes
            // "A&amp;<font color='#0659E6'>B</font> Co", which Html.fromHtml shows as "A&B Co"
            // with B colored.
            String companyName = TextUtils.htmlEncode(dataListBean.getCompanyName()).replace(encodedKeyword,
                    "<font color='#0659E6'>" + encodedKeyword + "</font>");
            tv_companyName.setText(Html.fromHtml(companyName));
        } else {
            tv_companyName.setText(dataListBean.getCompanyName());
        }

        // An empty or null logo path skips loading entirely and shows the name badge instead of
        // the image.
        if (!TextUtils.isEmpty(dataListBean.getLogoPath())) {
            img_logo.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            GlideUtils.getInstance().loadImage(getContext(), dataListBean.getLogoPath(), img_logo);
        } else {
            tvError.setVisibility(View.VISIBLE);
            img_logo.setVisibility(View.GONE);
            // Names longer than four characters are cut to their first four, so "ABCDE" shows
            // "ABCD"; a name of four or fewer is shown whole.
            if(dataListBean.getCompanyName().length() > 4){
                tvError.setText(dataListBean.getCompanyName().substring(0, 4) );
            }else{
                tvError.setText(dataListBean.getCompanyName());
            }

        }
    }

    // 每个位置单独一种视图类型
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
