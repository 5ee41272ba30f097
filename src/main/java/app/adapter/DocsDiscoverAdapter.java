/*
 * Binds search suggestions into sort_layout rows. Each row shows the highlighted label as HTML
 * when one exists, and the plain label otherwise.
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.AssociatedKeyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 搜索
 */
public class DocsDiscoverAdapter extends BaseQuickAdapter<AssociatedKeyBean.DocsDiscoverMsgData,BaseViewHolder> implements LoadMoreModule {
    public String selectedText = "";
    public DocsDiscoverAdapter() {
        super(R.layout.sort_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AssociatedKeyBean.DocsDiscoverMsgData item) {
        TextView textView = helper.findView(R.id.agree_but);
        // The color is reset on every bind, so each row starts from the unchecked color whatever
        // it showed before.
        textView.setTextColor(getContext().getResources().getColor(R.color.indu_no_check));
        if(item.getHighlight()!=null
                &&item.getHighlight().getLabel()!=null
                &&!TextUtils.isEmpty(item.getHighlight().getLabel().getText())){
            String labelText=item.getHighlight().getLabel().getText();
            // API 24 and later use the flags overload in legacy mode. Older versions only have the
            // one-argument fromHtml, which parses in the same legacy way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(labelText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(labelText));
            }
        } else {
            // Used when the highlight, its label, or the label's text is missing or empty.
            textView.setText(item.getLabel());
        }
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
