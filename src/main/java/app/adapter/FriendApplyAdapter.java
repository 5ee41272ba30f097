/*
 * Binds friend-request records into swipeable rows, covering both requests the current user sent
 * and requests sent to them. The current user id is read once from stored preferences when the
 * adapter is built, then compared with each record's applicant to decide the direction. Outgoing
 * rows show the recipient and the user's own request wording. Incoming rows show the applicant, a
 * message chosen from the request source and, in some states, a horizontal strip of the
 * applicant's cards. Each row then shows either the action view or a status text, depending on
 * expiry and the action flag, and is closed back to its unswiped state.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FriendApplyAdapter extends BaseQuickAdapter<FriendApplyBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public final String userId;

    public FriendApplyAdapter() {
        super(R.layout.new_friend_item);
        // All seven ids feed the library's item-child-click callback, so the action view, the row,
        // delete and the user views are handled by whoever sets that listener.
        addChildClickViewIds(R.id.send_card, R.id.group_item_layout,R.id.layout,R.id.delect,R.id.user_icon,R.id.user_name,R.id.user_firm);
        // This defaults to an empty string when nothing is stored. In that case a record takes the
        // outgoing branch only when its applicant account id is also empty.
        userId=ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,"");
    }

    @Override
    public void convert(BaseViewHolder holder, FriendApplyBean.DataBean.RecordsBean item) {
        TextView send_card=(TextView)holder.findView(R.id.send_card);
        TextView send=(TextView)holder.findView(R.id.send_code);
        RecyclerView rv=(RecyclerView)holder.findView(R.id.send_txt);
        // The strip is hidden first so the card list appears only in the branches below that fill
        // it.
        rv.setVisibility(View.GONE);

        FriendApplyBean.DataBean.RecordsBean.ApplyImUserVOBean applyImUserVOBean=item.getApplyImUserVO();
        // applyImUserVO must be non-null. A match means the current user sent this request, so the
        // other side is read from respImUserVO.
        if (userId.equals(applyImUserVOBean.getUserAccountId())){
            ImageView icon = (ImageView) holder.findView(R.id.user_icon);
            Glide.with(getContext()).load(item.getRespImUserVO().getAvatar()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(icon);
            holder.setText(R.id.user_name, item.getRespImUserVO().getNickName());
            holder.setText(R.id.user_firm, "我："+item.getApplyAddWording());

            ImageView sex=(ImageView) holder.findView(R.id.sex);
            sex.setVisibility(View.VISIBLE);
            // Sex values 1 and 2 pick an icon. Any other value hides the icon but keeps its space,
            // since an INVISIBLE view still takes part in layout.
            if (item.getRespImUserVO().getSex()==1){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
            }else if (item.getRespImUserVO().getSex()==2){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
            }else {
                sex.setVisibility(View.INVISIBLE);
            }

            send_card.setVisibility(View.INVISIBLE);
            send.setVisibility(View.VISIBLE);

            // An expired request shows only the expired status, whatever its action flag.
            if (item.getIsExpired()==1){
                send.setText("已过期");
            }else {
                // For outgoing rows only flag 3 shows the action view. Flags not listed keep the
                // state set just above: action hidden, and the status shown with whatever text it
                // already held.
                switch (item.getActionFlag()) {
                    case 0:
                        //已拒绝
                        send_card.setVisibility(View.INVISIBLE);
                        send.setVisibility(View.VISIBLE);
                        send.setText("已拒绝");
                        break;
                    case 1:
                        //已添加
                        send_card.setVisibility(View.INVISIBLE);
                        send.setVisibility(View.VISIBLE);
                        send.setText("已添加");
                        break;
                    case 3:
                        send_card.setVisibility(View.VISIBLE);
                        send.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        //等待验证
                        send_card.setVisibility(View.INVISIBLE);
                        send.setVisibility(View.VISIBLE);
                        send.setText("等待验证");
                        break;
                }
            }
        }else {
            ImageView icon = (ImageView) holder.findView(R.id.user_icon);
            Glide.with(getContext()).load(item.getApplyImUserVO().getAvatar()).error(getContext().getResources().getDrawable(R.drawable.icon)).into(icon);
            holder.setText(R.id.user_name, item.getApplyImUserVO().getNickName());

            // A null source skips the switch. The three known sources replace the wording with a
            // fixed explanation, and any other source falls back to the applicant's own wording.
            if (item.getApplyAddSource()!=null){
                switch (item.getApplyAddSource()){
                    case "通过智能发布添加":
                        holder.setText(R.id.user_firm,"对方通过智能发布给您发送来信，关注或添加好友，可以接收来信");
                        break;
                    case "通过定向发布添加":
                        holder.setText(R.id.user_firm,"对方通过定向发布给您发送来信，关注或添加好友，可以接收来信");
                        break;
                    case "通过发布添加":
                        holder.setText(R.id.user_firm,"对方通过发布给您发送来信，关注或添加好友，可以接收来信");
                        break;
                    default:
                        holder.setText(R.id.user_firm, item.getApplyAddWording());
                        break;
                }
            }else {
                holder.setText(R.id.user_firm, item.getApplyAddWording());
            }


            ImageView sex=(ImageView) holder.findView(R.id.sex);
            sex.setVisibility(View.VISIBLE);
            if (item.getApplyImUserVO().getSex()==1){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.man));
            }else if (item.getApplyImUserVO().getSex()==2){
                sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.woman));
            }else {
                sex.setVisibility(View.INVISIBLE);
            }
            // Expired incoming requests still show the applicant's cards when that list is
            // non-null.
            if (item.getIsExpired()==1){
                send.setText("已过期");

                send_card.setVisibility(View.INVISIBLE);
                send.setVisibility(View.VISIBLE);

                if (item.getApplyVcardVOList()!=null){
                    rv.setVisibility(View.VISIBLE);
                    FriendCardAdapter card=new FriendCardAdapter(item.getApplyVcardVOList());
                    LinearLayoutManager manager=new LinearLayoutManager(getContext());
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                    rv.setLayoutManager(manager);
                    rv.setAdapter(card);
                    // Asking the parent not to intercept keeps horizontal drags inside the card
                    // strip, so the enclosing row or list does not take them. Returning false
                    // leaves the event to the RecyclerView's own handling.
                    rv.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                }else {
                    rv.setVisibility(View.GONE);
                }
            }else {
                // The action view is shown first so that flag 3, and any flag not listed, leave it
                // visible. Flags 0, 1 and 4 hide it again.
                send_card.setVisibility(View.VISIBLE);
                switch (item.getActionFlag()){
                    case 0:
                        //已拒绝
                        send_card.setVisibility(View.INVISIBLE);
                        send.setVisibility(View.VISIBLE);
                        send.setText("已拒绝");
                        break;
                    case 1:
                        //已添加
                        send_card.setVisibility(View.INVISIBLE);
                        send.setVisibility(View.VISIBLE);
                        send.setText("已添加");
                        break;
                    case 3:
                        send_card.setVisibility(View.VISIBLE);
                        send.setVisibility(View.INVISIBLE);

                        // This is the same card strip set up as for expired requests; a new
                        // adapter and layout manager are created on every bind.
                        if (item.getApplyVcardVOList()!=null){
                            rv.setVisibility(View.VISIBLE);
                            FriendCardAdapter card=new FriendCardAdapter(item.getApplyVcardVOList());
                            LinearLayoutManager manager=new LinearLayoutManager(getContext());
                            manager.setOrientation(RecyclerView.HORIZONTAL);
                            rv.setLayoutManager(manager);
                            rv.setAdapter(card);
                            rv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                    return false;
                                }
                            });
                        }else {
                            rv.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        //等待验证
                        send.setText("等待验证");
                        send.setVisibility(View.VISIBLE);
                        send_card.setVisibility(View.INVISIBLE);

                        if (item.getApplyVcardVOList()!=null){
                            rv.setVisibility(View.VISIBLE);
                            FriendCardAdapter card=new FriendCardAdapter(item.getApplyVcardVOList());
                            LinearLayoutManager manager=new LinearLayoutManager(getContext());
                            manager.setOrientation(RecyclerView.HORIZONTAL);
                            rv.setLayoutManager(manager);
                            rv.setAdapter(card);
                            rv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                    return false;
                                }
                            });
                        }else {
                            rv.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }



        // Closing on every bind means a row that was left swiped open appears closed when it is
        // bound again.
        SlideLayout slide = (SlideLayout) holder.findView(R.id.layout);
        slide.close();
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
