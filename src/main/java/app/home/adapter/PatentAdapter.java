package app.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Patent search results: title with the keyword highlighted, type, status and inventor, and the
 * publication date.
 */
public class PatentAdapter extends BaseQuickAdapter<PatentSearchPageBean.DataList, BaseViewHolder> {
    public String keyword = "";

    public PatentAdapter(List<PatentSearchPageBean.DataList> data) {
        super(R.layout.item_search_result, data);
    }

    /** Highlights its first occurrence in each title from the next bind on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, PatentSearchPageBean.DataList item) {
        holder.setText(R.id.title, SearchHighlight.highlight(item.getTitle(), keyword));
        holder.setText(R.id.content, SearchResultText.join(item.getPatTypeName(), item.getStatusName(), item.getInventorName()));
        holder.setText(R.id.time, SearchResultText.orDash(item.getPubDt()));
    }
}
