/*
 * Binds industry-chain search results into list rows. Each row shows the chain name with the
 * current search keyword highlighted, a still image taken from the chain's logo video, node and
 * company counts, a description and a follow toggle. The keyword is pulled from the host fragment
 * on every bind, so rows bound again after the keyword changes pick up the new highlight. Clicks
 * on the follow area and the whole row are only registered here and reach whoever sets the
 * library's child-click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.tencent.qcloud.tuicore.bean.GetInduChainPageListBean;

import app.forward.SearchChainFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChainListAdapter extends BaseQuickAdapter<GetInduChainPageListBean.DataBean.DataListBean, BaseViewHolder> implements LoadMoreModule {

    public final SearchChainFragment searchHost;

    public ChainListAdapter(SearchChainFragment activity) {
        super(R.layout.show_add_chain_item);
        this.searchHost=activity;
        addChildClickViewIds(R.id.follow_layout, R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder holder, GetInduChainPageListBean.DataBean.DataListBean item) {
        // The keyword stays empty when there is no host, and a null from getKeyword is caught by
        // the check below, so either case skips highlighting.
        String keyword="";
        if (searchHost!=null){
            keyword=searchHost.getKeyword();
        }

        SpannableString title = new SpannableString(item.getName());
        GeneralRoundFrameLayout videouLayout=(GeneralRoundFrameLayout) holder.findView(R.id.video);
        videouLayout.setVisibility(View.VISIBLE);

        if (keyword != null && !keyword.equals("")) {
            if (item.getName().indexOf(keyword) >= 0) {
                int fcolor = Color.parseColor("#FF0080E2");
                // Only the first match is coloured: for the name "chain abc" and the keyword
                // "abc", indexOf gives 6 and the span covers 6 to 9.
                title.setSpan(new ForegroundColorSpan(fcolor), item.getName().indexOf(keyword), item.getName().indexOf(keyword) + keyword.length(), 0);
            }

        }


        holder.setText(R.id.collect_name, title);



        ImageView logo_video = (ImageView) holder.findView(R.id.firm_logo);
        logo_video.setVisibility(View.VISIBLE);
        // frame(0) makes Glide decode the frame at time zero of the logo video and center-crop it,
        // so the row shows a still image.
        RequestOptions requestOptions = new RequestOptions()
                .frame(0)
                .centerCrop();

            Glide.with(getContext())
                    .setDefaultRequestOptions(requestOptions)
                    .load(item.getLogoVideo())
                    .into(logo_video);



        if (item.getTotalNodeCnt()!=null) {
            holder.setText(R.id.collect_num, item.getTotalNodeCnt() + "个节点");
        }else {
            holder.setText(R.id.collect_num, " - 个节点");
        }
        if (item.getTotalCompanyCnt()!=null) {
            holder.setText(R.id.collect_firm, item.getTotalCompanyCnt() + "家企业");
        }else {
            holder.setText(R.id.collect_firm, " - 家企业");
        }
        holder.setText(R.id.collect_txt, item.getDesc());
        // isCollect must be non-null. Only "0" and "1" change the follow views; any other value
        // leaves them as the layout or an earlier bind set them.
        String follow=item.getIsCollect();
        if (follow.equals("0")){
            holder.setImageDrawable(R.id.follow_icon, getContext().getResources().getDrawable(R.drawable.follow_icon));
            holder.setText(R.id.follow_txt, "收藏");
            holder.setTextColor(R.id.follow_txt, getContext().getResources().getColor(R.color.follow_txt_can));
        }else if (follow.equals("1")){
            holder.setImageDrawable(R.id.follow_icon, getContext().getResources().getDrawable(R.drawable.follow_canicon));
            holder.setText(R.id.follow_txt, "已收藏");
            holder.setTextColor(R.id.follow_txt, getContext().getResources().getColor(R.color.member_item_txt));
        }
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView recycles holders only within one view type, so a holder bound here is
        // reused only for this same position.
        return position;
    }
}
