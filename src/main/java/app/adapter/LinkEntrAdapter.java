/*
 * Lists associated companies by name, showing the highlighted fragment from the search result when
 * there is one and the plain company name otherwise.
 */
package app.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.LinkEntrResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 关联企业
 */
public class LinkEntrAdapter extends BaseQuickAdapter<LinkEntrResp.DataBean.Docs, BaseViewHolder> implements LoadMoreModule {

    public LinkEntrAdapter() {
        super(R.layout.item_link_entr);
    }

    @Override
    public void convert(BaseViewHolder helper, LinkEntrResp.DataBean.Docs item) {
        TextView firm_name = (TextView) helper.findView(R.id.item_link_ent_name);


        //公司名称
        if (item.getHighlight() != null && item.getHighlight().getCompanyName() != null) {
            // Matches are marked with em tags, which become font tags so Html.fromHtml colours
            // them: A<em>B</em> turns into A<font color='#0659E6'>B</font>.
            firm_name.setText(Html.fromHtml(item.getHighlight().getCompanyName().getText().replace("</em>", "</font>").replace("<em>", "<font color='#0659E6'>")));

        } else {
            firm_name.setText(item.getCompanyName());
        }
    }

    /**
     * Each position gets its own view type.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
