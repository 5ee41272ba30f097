/*
 * Binds publish-record entries into rows built from the same histoty_ltem layout that
 * HistoryAdapter uses, with paging through LoadMoreModule. Each bind compares the record's user id
 * with the stored current-user id to hide the friend and follow buttons on the viewer's own entry.
 * It also chooses the background from the list size, sets the friend label from friendStatus,
 * loads the logo, and styles the follow button from the attention flag. Taps on the two buttons
 * reach the adapter's child-click listener.
 */
package app.adapter2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PublishRecordBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class PublishRecordAdapter extends BaseQuickAdapter<PublishRecordBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public int mode=0;

    public PublishRecordAdapter() {
        super(R.layout.histoty_ltem);
        addChildClickViewIds(R.id.tv_watch, R.id.tv_friends);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PublishRecordBean.DataBean.RecordsBean inforBean) {
        // The current user's id comes from shared preferences with an empty default and is
        // compared with each record's user id below.
        String id = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        int count = getData().size() ;
        ImageView menberSelect = baseViewHolder.findView(R.id.member_select);
        ConstraintLayout click = baseViewHolder.findView(R.id.group_click);
        // This depends on the list's total size, not the row's index: a single loaded record gets
        // the top-rounded background, while longer lists give every row the other one.
        if(count ==1 ){
            click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        }else{
            click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView imgView = baseViewHolder.findView(R.id.member_img);
        TextView tv_friends = (TextView) baseViewHolder.getView(R.id.tv_friends);
        TextView tv_watch = (TextView) baseViewHolder.getView(R.id.tv_watch);

        baseViewHolder.setText(R.id.member_name, new SpannableString(inforBean.getNickName()));
        // Only friendStatus 1 shows send-message; every other value shows add-friend.
        if(inforBean.getFriendStatus() == 1){
            tv_friends.setText("发消息");
        }else{
            tv_friends.setText("加好友");
        }
        // Both buttons are set back to VISIBLE on other users' rows, undoing a GONE left on the
        // holder by an earlier bind.
        if (TextUtils.equals(id, inforBean.getUserId())){
            tv_friends.setVisibility(View.GONE);
            tv_watch.setVisibility(View.GONE);
        }else{
            tv_friends.setVisibility(View.VISIBLE);
            tv_watch.setVisibility(View.VISIBLE);
        }
        // If the logo fails to load, the default user icon is shown.
        Glide.with(getContext()).load(inforBean.getUserLogo()).
                error(R.drawable.core_default_user_icon_light)
                .into(imgView);
        // Unfollowed records get the white-on-blue follow style, and followed records get grey
        // text on white.
        if (!inforBean.isIsAttention()) {
            tv_watch.setText("关注");
            tv_watch.setTextColor(Color.parseColor("#ffffff"));
            tv_watch.setBackgroundResource(R.drawable.corner_blue6);
        } else {
            if (inforBean.isIsAttention()) {
                tv_watch.setText("已关注");
                tv_watch.setTextColor(Color.parseColor("#848C99"));
                tv_watch.setBackgroundResource(R.color.white);
            }
        }


    }

    // 每个位置单独一种视图类型
    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so holders are never reused for a different
        // position.
        return position;
    }

}
