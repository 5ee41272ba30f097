/*
 * Binds each industry-chain search result and attaches two click paths to the row. The 监测 button
 * sends a monitor request for this one chain through HttpGetMessage and, on success, posts a
 * MONITOR_INDU_SUCCESS ClickEvent on the default EventBus. A tap anywhere else on the row encodes
 * the industry code into the URL of the chain's H5 page and opens it in WebViewActivity through
 * TUICore.
 */
package app.home.adapter;

import android.app.Activity;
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
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.event.ClickEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

/**
 * Industry-chain search results: name with the keyword highlighted, logo, node and company
 * counts and description. A row opens the chain's H5 page; its 监测 adds the chain to the
 * monitored industries (past the allowance, the purchase page).
 */
public class IndustryAdapter extends BaseQuickAdapter<InduChainPageBean.DataList, BaseViewHolder> {
    /**
     * Starts empty, so nothing is coloured until setKeyword is called.
     */
    public String keyword = "";

    public IndustryAdapter(List<InduChainPageBean.DataList> data) {
        super(R.layout.show_add_chain_item, data);
    }

    /** Highlights its first occurrence in each name from the next bind on. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, InduChainPageBean.DataList item) {
        // A SpannableString is passed so that the colour span survives into the TextView.
        holder.setText(R.id.collect_name, SearchHighlight.highlight(item.getName(), keyword));
        ImageView logo = holder.findView(R.id.firm_logo);
        // frame(0) shows the first frame when the logo is a video.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                .load(item.getLogoVideo()).into(logo);
        // A null count shows " - " in its place: a null node count gives " - 个节点", while 12 gives
        // "12个节点".
        holder.setText(R.id.collect_num, (item.getTotalNodeCnt() != null ? item.getTotalNodeCnt() : " - ") + "个节点");
        holder.setText(R.id.collect_firm, (item.getTotalCompanyCnt() != null ? item.getTotalCompanyCnt() : " - ") + "家企业");
        holder.setText(R.id.collect_txt, item.getDesc());
        holder.setText(R.id.follow_txt, "监测");
        // A new listener is set on every bind so that the lambda captures this row's item and not
        // the item of an earlier use of a recycled holder.
        holder.getView(R.id.follow_txt).setOnClickListener(v -> {
            // names and ids are parallel one-entry lists, and the same index pairs a chain's name
            // with its code.
            ArrayList<String> names = new ArrayList<>();
            names.add(item.getName());
            ArrayList<String> ids = new ArrayList<>();
            ids.add(item.getIndustryCode());
            HttpGetMessage.getInstance().saveMonitor(names, ids, new ModelCallback<PublicBean>() {
                @Override
                public void onSuccess(PublicBean data) {
                    ToastUtil.toastLongMessage("监测成功，可在【我的产业】中查看");
                    // The event carries null and "" as its other arguments, so subscribers learn
                    // only its type.
                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MONITOR_INDU_SUCCESS, null, ""));
                }

                @Override
                public void onError(String message) {
                    // The cast holds only when the RecyclerView's context is an Activity; any
                    // other context throws a ClassCastException here.
                    WebViewActivity.extracted((Activity) getContext(), message);
                }

                @Override
                public void onFailure(String message) {
                    // A failure only shows the message, and no event is posted.
                    ToastUtil.toastLongMessage(message);
                }
            });
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypegdBean typegdBean = new TypegdBean(item.getIndustryCode(), 0);
                // The bean's JSON is Base64-encoded without line breaks and is placed into webCode
                // as it is.
                String data = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
                Bundle bundle = new Bundle();
                // The result is BASE_H5 followed by "industry?webCode=" and the encoded text.
                bundle.putString("url", ConstantUtil.BASE_H5 + "industry" + "?" + "webCode=" + data);
                TUICore.startActivity("WebViewActivity", bundle);
            }
        });
    }
}
