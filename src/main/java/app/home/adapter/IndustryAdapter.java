package app.home.adapter;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

import java.util.List;

import d.d.a.a.a.b_2;

/**
 * Industry-chain search results: name with the keyword highlighted, logo, node and company
 * counts and description. A row opens the chain's H5 page.
 */
public class IndustryAdapter extends b_2<InduChainPageBean.DataList, BaseViewHolder> {
    public String keyword = "";

    public IndustryAdapter(List<InduChainPageBean.DataList> data) {
        super(R.layout.show_add_chain_item, data);
    }

    /** Highlights its first occurrence in each name from the next bind on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void l(BaseViewHolder holder, InduChainPageBean.DataList item) {
        holder.setText(R.id.collect_name, SearchHighlight.highlight(item.getName(), keyword));
        ImageView logo = holder.findView(R.id.firm_logo);
        // frame(0) shows the first frame when the logo is a video.
        Glide.with(s()).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                .load(item.getLogoVideo()).into(logo);
        holder.setText(R.id.collect_num, (item.getTotalNodeCnt() != null ? item.getTotalNodeCnt() : " - ") + "个节点");
        holder.setText(R.id.collect_firm, (item.getTotalCompanyCnt() != null ? item.getTotalCompanyCnt() : " - ") + "家企业");
        holder.setText(R.id.collect_txt, item.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypegdBean typegdBean = new TypegdBean(item.getIndustryCode(), 0);
                String data = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
                Bundle bundle = new Bundle();
                bundle.putString("url", ConstantUtil.BASE_H5 + "industry" + "?" + "webCode=" + data);
                TUICore.startActivity("WebViewActivity", bundle);
            }
        });
    }
}
