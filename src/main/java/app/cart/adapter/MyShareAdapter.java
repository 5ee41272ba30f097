/*
 * Binds each share record in item_my_share: logo, chain name, node and company counts, validity,
 * encryption state with its access key, view count, expiry label and share time. Views whose state
 * depends on the record (the code block, the more icon and the expired dimming) are set on every
 * bind because holders are reused. Taps on cl_sec and the more icon go to the caller's child click
 * listener.
 */
package app.cart.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MyShareBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

public class MyShareAdapter extends BaseQuickAdapter<MyShareBean.DataBean.Records, BaseViewHolder> {

    public MyShareAdapter() {
        super(R.layout.item_my_share);
        addChildClickViewIds(R.id.cl_sec, R.id.item_img_more);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyShareBean.DataBean.Records records) {

        ImageView imageView = baseViewHolder.getView(R.id.item_img);
        GlideUtils.getInstance().loadRoundImage(getContext(), records.getAppLogoPath(), imageView, 8);
        baseViewHolder.setText(R.id.item_tv_title, records.getInduchainName());
        baseViewHolder.setText(R.id.tv_node_num, records.getTotalNodeCnt() + "个节点");
        baseViewHolder.setText(R.id.tv_comp_num, records.getTotalCompanyCnt() + "家企业");

        TextView tvTimeState = (TextView) baseViewHolder.findView(R.id.tv_time_state);//永久有效
        // An effective time of 9999 shows the permanent label. Any other value shows the number of
        // days with the digits in red.
        if (records.getEffectiveTime() == 9999) {
            tvTimeState.setText("永久有效");
        } else {
            String days = records.getEffectiveTime() + "天";
            // 创建 SpannableString
            SpannableString spannableString = new SpannableString(days);

// 假设我们想要将天数部分的颜色设置为红色
            if (days != null && !days.isEmpty()) {
                int startIndex = 0;
                // The span end is exclusive, so length - 1 covers the digits and stops before the
                // trailing 天. For "30天", the span runs from 0 to 2.
                int endIndex = days.length() - 1; // 不包括"天"字
                String color = "#EB5E5E";
                // 设置前景色（即文字颜色）
                int colorInt = Color.parseColor(color); // 解析颜色字符串
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorInt); // 创建颜色跨度对象
                spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, 0); // 应用颜色
            }

            tvTimeState.setText(spannableString);
        }


        //分享码的显示隐藏
        int sec = records.getIsEncryption();
        ConstraintLayout layoutSc = baseViewHolder.getView(R.id.item_cl_code);
        // Only an isEncryption value of 1 shows the share code block and the 加密 label. Any other
        // value hides the block and reads 不加密.
        if (sec == 1) {
            layoutSc.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.item_tv_share_code, records.getAccessKey());
        } else {
            layoutSc.setVisibility(View.GONE);
        }

//是否加密
        baseViewHolder.setText(R.id.item_tv_sec, sec == 1 ? "加密" : "不加密");

        //查看次数
        baseViewHolder.setText(R.id.item_tv_eys, records.getViewNum() + "次");

        TextView tvExpire = baseViewHolder.getView(R.id.item_tv_expire);
        ConstraintLayout clShare = baseViewHolder.getView(R.id.item_ll_share);

        //更多键子
        ImageView imgMore =  baseViewHolder.findView(R.id.item_img_more);
        // The more icon is made visible before the expiry check, so a reused holder that was
        // hidden for an expired share shows it again.
        imgMore.setVisibility(View.VISIBLE);
        //判断是否过期
        if (!TextUtils.isEmpty(records.getExpireStatus())) {
            tvExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(records.getExpireStatus());
            // Only the exact text 已过期 dims the row to 0.6 and hides the more icon; INVISIBLE keeps
            // its space so the layout does not shift. Any other non-empty status stays at full
            // opacity.
            if(records.getExpireStatus().equals("已过期")){
                 //把clShare控件置灰
                clShare.setAlpha(0.6f);

                // 隐藏更多按钮
                imgMore.setVisibility(View.INVISIBLE);

            }else{
                clShare.setAlpha(1.0f);
            }

        } else {
            tvExpire.setVisibility(View.GONE);
            clShare.setAlpha(1.0f);
        }

        //时间
        baseViewHolder.setText(R.id.item_tv_time, records.getShareTime());
    }
}
