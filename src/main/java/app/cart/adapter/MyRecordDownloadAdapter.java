/*
 * Binds each generated-report record in item_my_record_download. The title is the entity name plus
 * ".pdf", shortened in the middle when long. Size, type name and time are written as text, and the
 * status code picks a state label and colour. Taps on the forward view and btn_ext go to the
 * caller's child click listener.
 */
package app.cart.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyRecordDownBean;

public class MyRecordDownloadAdapter extends BaseQuickAdapter<MyRecordDownBean.DataBean.Records, BaseViewHolder> {

    public MyRecordDownloadAdapter() {
        super(R.layout.item_my_record_download);
        addChildClickViewIds(R.id.item_tv_forward, R.id.btn_ext);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyRecordDownBean.DataBean.Records records) {
        ImageView imageView = baseViewHolder.getView(R.id.item_img);

        String title = records.getEntName() + ".pdf";
        TextView itemTvEntName = baseViewHolder.getView(R.id.item_tv_title);
        // Two lines with a middle ellipsis let the view trim further if the hand-shortened title
        // still does not fit.
        itemTvEntName.setMaxLines(2);
        itemTvEntName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        Log.d("=====", "===title==" + title);
        // For titles over 29 characters, the result keeps the first 22 and the last 8 characters
        // around "...". A 40-character title cuts chars 22..31, giving 22 + 3 + 8 = 33 characters.
        // At exactly 30 characters, substring(22, 22) is empty, so chars 20..21 are cut instead,
        // giving 20 + 3 + 8 = 31.
        if (title.length() > 29) {
            String cutPart = title.substring(22, title.length() - 8);
            if (TextUtils.isEmpty(cutPart)) {
                cutPart = title.substring(20, title.length() - 8);
            }


            Log.d("=====", "===str==" + cutPart);

            // Only the slice at its own position is swapped for "...", not other occurrences.
            String newStr = title.substring(0, title.length() - 8 - cutPart.length()) + "..." + title.substring(title.length() - 8);
            Log.d("=====", "===str==" + newStr);

            itemTvEntName.setText(newStr);
        } else {
            itemTvEntName.setText(title);
        }

        baseViewHolder.setText(R.id.tv_record_type, records.getFileSize());
        baseViewHolder.setText(R.id.item_tv_name, records.getTypeName());
        baseViewHolder.setText(R.id.item_tv_time, records.getEffectiveTime());

        int status = records.getStatus();
        TextView tvState = baseViewHolder.getView(R.id.item_tv_state);
        TextView tvForward = baseViewHolder.getView(R.id.item_tv_forward);
        //生成中1   生成成功2  生成失败3
        if (status == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvForward.setVisibility(View.GONE);
            tvState.setText("生成中...");
            String tvStateColor = "#0659E6";
            int color = Color.parseColor(tvStateColor);
            tvState.setTextColor(color);

        } else if (status == 2) {

            tvState.setVisibility(View.VISIBLE);
            tvForward.setVisibility(View.GONE);
            tvState.setText("生成成功");
            String tvStateColor = "#ffc0c4cc";
            int color = Color.parseColor(tvStateColor);
            tvState.setTextColor(color);

        } else if (status == 3) {
            tvState.setVisibility(View.VISIBLE);
            tvForward.setVisibility(View.GONE);
            tvState.setText("生成失败");
            String tvStateColor = "#ffc0c4cc";
            int color = Color.parseColor(tvStateColor);
            tvState.setTextColor(color);
        }

    }
}
