/*
 * Shows company search results using only the highlighted label the search returns, with matched
 * parts coloured.
 */
package app.adapter;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.EntAssoListByKeywordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

//搜索企业名称adapter
public class SearchFirmAdapter extends BaseQuickAdapter<EntAssoListByKeywordBean.DataBean.DocsBean, BaseViewHolder> implements LoadMoreModule {
    public SearchFirmAdapter() {
        super(R.layout.search_firm_item);
        // Taps on the layout view go to the child click listener.
        this.addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, EntAssoListByKeywordBean.DataBean.DocsBean item) {
        //公司名称
        if (item.getHighlight() != null && item.getHighlight().getLabel() != null) {
            // em tags become font tags for Html.fromHtml. Rows without a highlight label leave
            // firm_name as it was.
            helper.setText(R.id.firm_name, Html.fromHtml(item.getHighlight().getLabel().getText().toString().replace("</em>", "</font>").replace("<em>", "<font color='#0080E2'>")));
        }
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }


}
