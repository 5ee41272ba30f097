package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Policy search results: title with the keyword highlighted, issuing agency and region, and the
 * publication date. A row opens the policy's detail page.
 */
public class PolicyAdapter extends BaseQuickAdapter<PolicySearchPageBean.DataList, BaseViewHolder> {
    public String keyword = "";

    public PolicyAdapter(List<PolicySearchPageBean.DataList> data) {
        super(R.layout.item_search_result, data);
    }

    /** Highlights its first occurrence in each title from the next bind on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, PolicySearchPageBean.DataList item) {
        holder.setText(R.id.title, SearchHighlight.highlight(item.getTitle(), keyword));
        holder.setText(R.id.content, SearchResultText.join(item.getIssAgency(), item.getRegionName()));
        holder.setText(R.id.time, SearchResultText.orDash(item.getPublishDt()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("reportId", item.getPolicyReportId());
                bundle.putInt("isCollect", item.getIsCollect() == null ? 0 : item.getIsCollect());
                TUICore.startActivity("PolicyDetailActivity", bundle);
            }
        });
    }
}
