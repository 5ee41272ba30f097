/*
 * The user's monitored industries. Each row shows the industry name with any search text
 * highlighted. Tapping the row opens a web graph page for that industry. Sliding the row reveals a
 * cancel button that needs two taps before it calls the remove-monitor request. On success it
 * posts a cancel event over EventBus and leaves the list data unchanged, so the receiver has to
 * reload or remove the row.
 */
package app.adapter.monitor;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.event.ClickEvent;
import org.greenrobot.eventbus.EventBus;

/**
 *  我的监测行业列表adapter
 */
public class MyMonitorAdapter extends BaseQuickAdapter<MyIndustryListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Search text to mark inside each name; null turns highlighting off, and an empty string shows
     * the name without any marking.
     */
    public String highlightText; // 要高亮显示的文本

    /**
     * Applies only to rows bound after the call, so the caller refreshes the adapter after
     * changing it.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    public MyMonitorAdapter(List<MyIndustryListBean.DataBean> data) {
        super(R.layout.item_my_industry, data);

        addChildClickViewIds(R.id.agree_item);//为item内的控件设置点击事件

    }
    @Override
    public int getItemViewType(int position) {

        // One view type per position keeps each row's slide and button state in a holder that no
        // other position reuses.
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, MyIndustryListBean.DataBean dataBean) {
        SlideLayout slideLayout = holder.findView(R.id.slidelayout);
        TextView textView = holder.findView(R.id.tv_monitor);
        textView.setText(dataBean.getMonitorName());
        if (highlightText != null) {
            String monitorName = dataBean.getMonitorName();
            // HTML-escapes the search text before it goes into the font tag, so characters such as
            // < or & in the query show as text and are not read as markup.
            String highlightedText = "<font color='#0659E6'>" + TextUtils.htmlEncode(highlightText) + "</font>";
            StringBuilder replacedText = new StringBuilder();
            int from = 0;
            int idx;
            // Escapes the text between matches and wraps each match. Example: name "ABAB" with
            // text "B" appends "A", marked B, "A", marked B, and then the empty tail. The isEmpty
            // guard stops an endless loop, because indexOf("") always matches at from.
            while (!highlightText.isEmpty() && (idx = monitorName.indexOf(highlightText, from)) >= 0) {
                replacedText.append(TextUtils.htmlEncode(monitorName.substring(from, idx)));
                replacedText.append(highlightedText);
                from = idx + highlightText.length();
            }
            // Adds whatever follows the last match, or the whole escaped name when nothing
            // matched.
            replacedText.append(TextUtils.htmlEncode(monitorName.substring(from)));
            textView.setText(Html.fromHtml(replacedText.toString()));
        } else {
            textView.setText(dataBean.getMonitorName());
        }

        Button button =holder.findView(R.id.btn_cancel_monitor);
        RelativeLayout relativeLayout = holder.findView(R.id.rel_item);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转
                TypegdBean WebViewBean = new TypegdBean(
                        dataBean.getMonitorId(),
                        0,
                        ""
                );
                Gson gson = new Gson();
                String webviewBeanjson = gson.toJson(WebViewBean);
                Log.i("jordan","webviewBeanjson---"+webviewBeanjson);
                String encodedString = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // WebViewActivity reads the page address from the "url" extra; the path is
                // appended to ConstantUtil.BASE_H5.
                intent.putExtra("url",ConstantUtil.BASE_H5+"my-industry/graph"+"?webCode="+encodedString);
                getContext().startActivity(intent);
            }
        });

        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean isOpen) {
                // When the row slides shut, the button returns to its first label, so a
                // half-finished cancel does not survive closing the row.
                if (!isOpen) {
                    button.setText("取消监测");
                }
            }
        });

        //取消监测接口，成功后，取消该条的监测
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-step confirm: the first tap only swaps the label to the confirmation text,
                // and the second tap sends the request. Any other label does nothing.
                if (button.getText().toString().equals("取消监测")) {
                    button.setText("确认取消监测");
                } else if (button.getText().toString().equals("确认取消监测")) {
                    //取消监测行业
                    List<String> strings = new ArrayList<>();
                    // Sends the record's id (getId), not the monitor id used for the web page, as
                    // the one entry in the removal list.
                    strings.add(dataBean.getId());
                    HttpGetMessage.getInstance().removeMonitorList(strings, new ModelCallback<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean result) {
                            ToastUtil.toastLongMessage("已取消监测");
                            // Only announces the cancellation; this adapter does not remove the
                            // item from its own data.
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_MONITOR_INDU,null,""));
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }
            }
        });

        // Each bind starts with the row closed, so a holder is not shown with its slide still
        // open.
        slideLayout.close();

    }
}
