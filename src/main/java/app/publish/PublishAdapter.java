/*
 * Binds published letter records to item_letter_from rows with load-more support. Each row shows a
 * title, nickname, creation time, a consult badge, a cover image, a round user logo and an unread
 * mark. Tapping the row opens PublishDetailsActivity for that record and hides the unread mark at
 * once.
 */
package app.publish;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.publish.PublishDetailsActivity;
import com.tencent.qcloud.tuicore.bean.PulishListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PublishAdapter extends BaseQuickAdapter<PulishListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Points at the time view of the most recently bound row and is overwritten on every bind.
     */
    public TextView createTimeview;


    public PublishAdapter(List<PulishListBean.RecordsBean> list) {
        super(R.layout.item_letter_from, list);
        // Taps on agree_item go to the adapter's child click listener.
        addChildClickViewIds(R.id.agree_item);
    }




    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, final PulishListBean.RecordsBean item) {
        helper.setText(R.id.tv_item_publish, item.getTitle());
        helper.setText(R.id.tv_item_letter_nikename, item.getNickName
                ());
        createTimeview = helper.findView(R.id.tv_item_creat_time);
        createTimeview.setText(item.getCreateTime());


        TextView isConsult = helper.findView(R.id.isconsult);
        // Only the value 1 shows the badge; any other value hides it.
        if (item.getIsConsult() == 1) {
            //显示
            isConsult.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            isConsult.setVisibility(View.GONE);
        }


        ImageView iv = helper.findView(R.id.iv_item_publish);

        // frame(0) has Glide take the first video frame when the link points to a video, and
        // centerCrop fills the image view.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions()
                .frame(0)
                .centerCrop())
                .load(item.getBillOssLink()).into(iv);


        ImageView userLogoiv = helper.findView(R.id.item_public_userLogo);
        Glide.with(getContext()).load(item.getUserLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userLogoiv);


        final TextView remark = helper.findView(R.id.tv_remark);
        // 0 shows the unread mark and 1 hides it. Any other value keeps the visibility left from
        // the holder's last bind.
        if (item.getIfRead() == 0) {
            remark.setVisibility(View.VISIBLE);
        } else if (item.getIfRead() == 1) {
            remark.setVisibility(View.GONE);
        }

        LinearLayout item_lin = helper.findView(R.id.item_lin);


        item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishAdapter.this.getContext(), PublishDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("from", "letter");
                PublishAdapter.this.getContext().startActivity(intent);
                // Hides the mark on screen only. The item's ifRead value is not changed here, so a
                // rebind shows the mark again while it is still 0.
                remark.setVisibility(View.GONE);
            }
        });
    }
}
