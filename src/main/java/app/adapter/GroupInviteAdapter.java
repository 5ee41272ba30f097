/*
 * Lists group invitation records and picks one of two layouts by comparing the record's creator id
 * with the logged-in user id. That id is read once when the adapter is built. Invitations the
 * current user created show a prefixed message and a status label only. Other invitations show the
 * action button only while the status is 2, and a horizontal strip of inviter cards when that list
 * is present. Each bind closes the row's SlideLayout so the row starts closed.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.GroupMsgBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupInviteAdapter extends BaseQuickAdapter<GroupMsgBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read once from shared preferences under ConstantUtil.USER_ID, with "" as the default. If the
     * user changes while the adapter exists, the stored value becomes stale.
     */
    public final String currentUserId;
    public GroupInviteAdapter() {
        super(R.layout.new_friend_item);
        // Registers seven views for child-click callbacks, so the owner's listener must tell them
        // apart by view id.
        addChildClickViewIds(R.id.send_card,R.id.group_item_layout,R.id.layout,R.id.delect,R.id.user_icon,R.id.user_name,R.id.user_firm);
        currentUserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupMsgBean.DataBean.RecordsBean item) {
        TextView sendCard = baseViewHolder.findView(R.id.send_card);
        TextView sendCode = baseViewHolder.findView(R.id.send_code);
        RecyclerView recyclerView= baseViewHolder.findView(R.id.send_txt);
        // Hidden by default; only the other-user branch with a non-null inviter list shows it
        // again.
        recyclerView.setVisibility(View.GONE);
        // Calling equals on currentUserId means a null creator id simply selects the other-user
        // branch instead of throwing.
        if (currentUserId.equals(item.getCreatorImUserId())) {
            ImageView imageView = baseViewHolder.findView(R.id.user_icon);
            Glide.with(getContext()).load(item.getAvatar()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(imageView);
            baseViewHolder.setText(R.id.user_name, item.getNickName());
            baseViewHolder.setText(R.id.user_firm, "我：邀请您加入群聊“" + item.getGroupName() + "”,进入可查看详情");
            ImageView sex=baseViewHolder.findView(R.id.sex);
            sex.setVisibility(View.VISIBLE);
            // Sex 1 and 2 pick an icon; any other value hides the icon with INVISIBLE, so its
            // space is kept.
            if (item.getSex()==1){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
            }else if (item.getSex()==2){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
            }else {
                sex.setVisibility(View.INVISIBLE);
            }
            // For the user's own invitations the action button is always hidden and the status
            // label always shown, whatever the status is.
            sendCard.setVisibility(View.INVISIBLE);
            sendCode.setVisibility(View.VISIBLE);
            // Only statuses 0 to 4 set a label here; any other value leaves the label text
            // as it was.
            switch (item.getApplyStatus()){
                case 0:
                    sendCode.setText("已拒绝");
                    break;
                case 1:
                    sendCode.setText("已入群");
                    break;
                case 2:
                    sendCode.setText("等待验证");
                    break;
                case 3:
                    sendCode.setText("群已解散");
                    break;
                case 4:
                    sendCode.setText("已过期");
                    break;
            }

        }else {
            ImageView imageView = baseViewHolder.findView(R.id.user_icon);
            Glide.with(getContext()).load(item.getAvatar()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(imageView);
            baseViewHolder.setText(R.id.user_name, item.getNickName());
            baseViewHolder.setText(R.id.user_firm, "邀请您加入群聊“" + item.getGroupName() + "”,进入可查看详情");
            ImageView sex=baseViewHolder.findView(R.id.sex);
            sex.setVisibility(View.VISIBLE);
            if (item.getSex()==1){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
            }else if (item.getSex()==2){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
            }else {
                sex.setVisibility(View.INVISIBLE);
            }
            // Status 2 is the only case that shows the action button; 0, 1, 3 and 4 show the label
            // instead. Values outside 0 to 4 leave the text and both visibilities as the layout or
            // an earlier bind left them.
            switch (item.getApplyStatus()){
                case 0:
                    sendCode.setText("已拒绝");
                    sendCard.setVisibility(View.INVISIBLE);
                    sendCode.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    sendCode.setText("已入群");
                    sendCard.setVisibility(View.INVISIBLE);
                    sendCode.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    sendCode.setText("等待验证");
                    sendCard.setVisibility(View.VISIBLE);
                    sendCode.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    sendCode.setText("群已解散");
                    sendCard.setVisibility(View.INVISIBLE);
                    sendCode.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    sendCode.setText("已过期");
                    sendCard.setVisibility(View.INVISIBLE);
                    sendCode.setVisibility(View.VISIBLE);
                    break;
            }
            if (item.getInviterVcardList()!=null){
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter and horizontal layout manager are created on each bind with this
                // record's inviter cards.
                InviterCardAdapter adapter=new InviterCardAdapter(item.getInviterVcardList());
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Stops parent views from intercepting this gesture, so the horizontal
                        // strip can scroll inside the vertical list and slide row. Returning false
                        // lets the RecyclerView still handle the event itself.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

            }else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        SlideLayout slideLayout=baseViewHolder.findView(R.id.layout);
        // Closing on every bind means a row that was swiped open before does not come back open
        // with new data.
        slideLayout.close();

    }

    // one view type per position, so item views are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
