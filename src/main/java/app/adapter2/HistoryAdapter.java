/*
 * Binds one page of viewing-history records into rows built from the histoty_ltem layout, with
 * paging supplied through LoadMoreModule. Each convert call reads the signed-in user's id from
 * shared preferences, sets the row background from the list's total size, and fills the nickname
 * and avatar. It also sets the labels of the friend and follow buttons. Taps on those two buttons
 * reach the adapter's child-click listener, which the hosting screen attaches.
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
import com.tencent.qcloud.tuicore.bean.HistoryBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public int mode=0;

    public HistoryAdapter() {
        super(R.layout.histoty_ltem);
        // Registering these ids sends taps on the two buttons to the child-click listener instead
        // of the row's item-click listener.
        addChildClickViewIds(R.id.tv_watch, R.id.tv_friends);
    }
    public HistoryAdapter(int mode) {
        super(R.layout.histoty_ltem);
        addChildClickViewIds(R.id.tv_watch, R.id.tv_friends);
        this.mode = mode;
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, HistoryBean.DataBean.RecordsBean inforBean) {
        // The empty-string default means that with no stored id, the comparison below matches only
        // a record whose user id is also empty.
        String id = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        int count = getData().size() ;
        ImageView menberSelect = baseViewHolder.findView(R.id.member_select);
        ConstraintLayout click = baseViewHolder.findView(R.id.group_click);
        // The count is the size of the whole list, not this row's position, so every row gets the
        // same shape: top-rounded corners when exactly one record is loaded, the other drawable in
        // every other case.
        if(count ==1 ){
            click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while_top));
        }else{
            click.setBackground(getContext().getResources().getDrawable(R.drawable.corner_while));
        }
        ImageView imgView = baseViewHolder.findView(R.id.member_img);
        TextView tv_friends = (TextView) baseViewHolder.getView(R.id.tv_friends);
        TextView tv_watch = (TextView) baseViewHolder.getView(R.id.tv_watch);

        baseViewHolder.setText(R.id.member_name, new SpannableString(inforBean.getNickName()));
        // Only a friend status of 1 gives the send-message label; 0 and every other value fall to
        // add-friend.
        if(inforBean.getFriendStatus() == 1){
            tv_friends.setText("发消息");
        }else{
            tv_friends.setText("加好友");
        }
        // On the viewer's own record both buttons are removed with GONE. Otherwise they are made
        // visible again, so a rebound holder never keeps an earlier hidden state.
        if (TextUtils.equals(id, inforBean.getUserId())){
            tv_friends.setVisibility(View.GONE);
            tv_watch.setVisibility(View.GONE);
        }else{
            tv_friends.setVisibility(View.VISIBLE);
            tv_watch.setVisibility(View.VISIBLE);
        }
        // A record that is not followed gets the white-on-blue follow button; a followed one gets
        // the grey text on a white background.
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
        // If the avatar URL fails to load, or is missing, the default user icon is shown instead.
        Glide.with(getContext()).load(inforBean.getUserLogo()).
                error(R.drawable.core_default_user_icon_light)
                .into(imgView);


    }

    // 每个位置单独一种视图类型
    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, RecyclerView only hands a pooled holder back
        // to the same position, never to a different row.
        return position;
    }

}
