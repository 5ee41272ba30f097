/*
 * Shows government search results as rows of names, coloring the part that matches the search
 * text. convert first builds a locally colored span from the item's search text. When the result
 * carries a server highlight for the name, it replaces that text with the highlighted HTML. Clicks
 * on the row layout are reported as child clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GovernmentsuggestBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GovSearchAdapter extends BaseQuickAdapter<GovernmentsuggestBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule {
    public GovSearchAdapter() {
        super(R.layout.search_firm_item);
        this.addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GovernmentsuggestBean.DataBean.DocsBean item) {
        SpannableString builder = new SpannableString(item.getGovName());
        if (item.getSearchText() != null && !item.getSearchText().equals("")) {
            // Only the first occurrence is colored. For the name "ab city" and search text "city",
            // indexOf gives 3, so the span runs from 3 to 7.
            if (item.getGovName().indexOf(item.getSearchText())>=0)
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getGovName().indexOf(item.getSearchText()), item.getGovName().indexOf(item.getSearchText())+item.getSearchText().length(), 0);

        }
        helper.setText(R.id.firm_name,builder);
        // Server-side highlight: turn <em> tags into colored font tags
        if (item.getHighlight()!=null&&item.getHighlight().getGovName()!=null) {
            // This second setText replaces the locally spanned text, so the server's markers
            // decide the highlight whenever they are present.
            helper.setText(R.id.firm_name,Html.fromHtml(item.getHighlight().getGovName().getText().toString().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>")));

        }
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
