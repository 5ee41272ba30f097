package app.home.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Research report search results: title with the keyword highlighted, agency and authors, and
 * the publication date. A row opens the report file in ReportDetailActivity.
 */
public class ReportAdapter extends BaseQuickAdapter<ReportSearchPageBean.DataList, BaseViewHolder> {
    public String keyword = "";

    public ReportAdapter(List<ReportSearchPageBean.DataList> data) {
        super(R.layout.item_search_result, data);
    }

    /** Highlights its first occurrence in each title from the next bind on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, ReportSearchPageBean.DataList item) {
        holder.setText(R.id.title, SearchHighlight.highlight(item.getTitle(), keyword));
        holder.setText(R.id.content, SearchResultText.join(item.getAgency(), item.getAuthors()));
        holder.setText(R.id.time, SearchResultText.orDash(item.getPublishDt()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getFilePath());
                bundle.putString("title", item.getTitle());
                if (!TextUtils.isEmpty(item.getFileType())) {
                    bundle.putString("full_file_name", item.getTitle() + "." + item.getFileType());
                }
                TUICore.startActivity("ReportDetailActivity", bundle);
            }
        });
    }
}
