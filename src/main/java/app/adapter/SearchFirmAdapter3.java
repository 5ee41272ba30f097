/*
 * Binds company search results into search_firm_item rows with the matched part of the name
 * colored. First the plain name is set with the first match of searchText colored. When the item
 * carries highlight text in companyNameX, that HTML replaces it. Taps on layout go to the
 * adapter's item-child click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SearchFirmAdapter3 extends BaseQuickAdapter<AddFirmClickBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule {
    public SearchFirmAdapter3() {
        super(R.layout.search_firm_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AddFirmClickBean.DataBean.DocsBean item) {
        {
            SpannableString spannableString = new SpannableString(item.getCompanyName());
            if (item.getSearchText() != null && !item.getSearchText().equals("")) {
                // Only the first occurrence is colored: name "ABCDE" with search text "CD" spans
                // indices 2 to 4, end exclusive.
                if (item.getCompanyName().indexOf(item.getSearchText()) >= 0)
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),item.getCompanyName().indexOf(item.getSearchText()),item.getCompanyName().indexOf(item.getSearchText())+item.getSearchText().length(),0);
            }
            helper.setText(R.id.firm_name, spannableString);

            if (item.getCompanyNameX() != null && item.getCompanyNameX().getCompanyName() != null) {
                String target = item.getCompanyNameX().getCompanyName().getText().toString();
                // Hits in the highlight text are wrapped in em tags. These are rewritten as font
                // tags in #0080E2 so that fromHtml() colors them.
                String target1 = target.replace("</em>", "</font>");
                String target2 = target1.replace("<em>", "<font color='#0080E2'>");
                Spanned spanned = Html.fromHtml(target2);
                helper.setText(R.id.firm_name, spanned);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
