/*
 * Binds members of an organization into item_company_person rows, with paging through
 * LoadMoreModule and data supplied after construction. Each row colours the keyword in the
 * nickname and in the name-and-post line and shows a sex icon. It picks the action controls from
 * the member's friend and follow status, and hides them all on the row of the logged-in user read
 * from ShareUtils. Follow and unfollow taps call HttpGetMessage and, on success, flip the item's
 * flag and call notifyDataSetChanged so convert redraws the rows.
 */
package app.home.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class PersonListAdapter extends BaseQuickAdapter<UserListByOrgIdBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public String keyword;
    /**
     * Set to the last position passed to getItemViewType, which is also the view type returned.
     */
    public int lastViewType;

    public PersonListAdapter() {
        super(R.layout.item_company_person);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public int getItemViewType(int position) {
        lastViewType = position;
        return position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserListByOrgIdBean.DataBean item) {
        ShapeableImageView imageView = helper.findView(R.id.user_icon);
        // frame(0) asks Glide for the frame at time zero, which only matters when the avatar
        // source is a video.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().frame(0)).load(item.getAvatar()).into(imageView);

        //名字
        TextView tvName = helper.findView(R.id.user_name);
        // Highlighting is a literal, case-sensitive replace of every occurrence, rendered with
        // Html.fromHtml; a null keyword shows the plain nickname.
        if (keyword != null) {
            //利用HTML将搜索的字变色
            tvName.setText(Html.fromHtml(item.getNickName().replace(keyword, "<font color='#0659E6'>" + keyword + "</font>")));
        } else {
            //不做任何处理
            tvName.setText(item.getNickName());
        }
        // With a post, the line reads the user name, a spaced dash, then the post, so user name U
        // and post P give "U - P". Without a post it is just the user name.
        String userName;
        //底部的真实姓名和职位
        if (!TextUtils.isEmpty(item.getPost())) {
            userName = item.getUserName() + " - " + item.getPost();
        } else {
            userName = item.getUserName();
        }
        //高亮的文字
        TextView tvPost = helper.findView(R.id.tv_name);

        // The bottom line is written only when the user name is non-empty; otherwise tvPost keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(item.getUserName())) {
            if (keyword != null) {
                //利用HTML将搜索的字变色
                tvPost.setText(Html.fromHtml(userName.replace(keyword, "<font color='#0659E6'>" + keyword + "</font>")));
            } else {
                //不做任何处理
                tvPost.setText(userName);
            }
        }
        //性别
        ImageView ivSex = helper.findView(R.id.iv_sex);
        // Made visible first, so a row hidden for an unknown sex on an earlier bind shows again. 1
        // gives the man icon, 2 the woman icon, and any other value hides it.
        ivSex.setVisibility(View.VISIBLE);
        if (item.getSex() == 1) {
            ivSex.setImageResource(R.drawable.icon_man);
        } else if (item.getSex() == 2) {
            ivSex.setImageResource(R.drawable.icon_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        TextView tvAddFriends = helper.findView(R.id.tv_add_friends);
        ImageView tvAddFriend = helper.findView(R.id.tv_add_friend);
        ImageView tvAddFriendm = helper.findView(R.id.tv_add_friendm);
        // Current user id, empty when none is stored; used below to recognise the member's own
        // row.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        TextView allow = helper.findView(R.id.allow);
        ImageView notallow = helper.findView(R.id.notallow);
        tvAddFriend.setOnClickListener(v -> {
            // Opens the add-friend screen with a fixed source label, the member's IM user id and
            // this row's adapter position as extras.
            Intent intent = new Intent(getContext(), AddFridenActivity.class);
            intent.putExtra("applyAddSource", "通过搜索企业添加");
            intent.putExtra("applyImUserId", item.getUserId());
            intent.putExtra("position", helper.getPosition());
            getContext().startActivity(intent);
        });
        //去沟通
        tvAddFriendm.setOnClickListener(v -> {
            TUIUtils.startChat(item.getUserId(), item.getNickName(), 1);
        });
        // On the user's own row every action control, including both follow states, is INVISIBLE,
        // so the layout keeps its space but nothing shows.
        if (item.getUserId().equals(userId)) {
            tvAddFriends.setVisibility(View.INVISIBLE);
            allow.setVisibility(View.INVISIBLE);
            tvAddFriend.setVisibility(View.INVISIBLE);
            tvAddFriendm.setVisibility(View.INVISIBLE);
            notallow.setVisibility(View.INVISIBLE);
        } else {
            // isFriend 0 shows add-friend, 1 shows chat, and 2 and 3 show a status text instead of
            // a button. Any other value leaves these three views as they were.
            if (item.getIsFriend() == 0) {
                //添加好友
                tvAddFriend.setVisibility(View.VISIBLE);
                tvAddFriends.setVisibility(View.INVISIBLE);
                tvAddFriendm.setVisibility(View.INVISIBLE);
            } else if (item.getIsFriend() == 1) {
                //去沟通
                tvAddFriend.setVisibility(View.INVISIBLE);
                tvAddFriends.setVisibility(View.INVISIBLE);
                tvAddFriendm.setVisibility(View.VISIBLE);
            } else if (item.getIsFriend() == 2) {
                //等待验证
                tvAddFriend.setVisibility(View.INVISIBLE);
                tvAddFriends.setVisibility(View.VISIBLE);
                tvAddFriends.setText("等待验证");
                tvAddFriendm.setVisibility(View.INVISIBLE);
            } else if (item.getIsFriend() == 3) {
                //待接受
                tvAddFriend.setVisibility(View.INVISIBLE);
                tvAddFriends.setVisibility(View.VISIBLE);
                tvAddFriends.setText("待接受");
                tvAddFriendm.setVisibility(View.INVISIBLE);
            }
            // 0 means not followed, so the follow control shows; any non-zero value shows the
            // unfollow control.
            if (item.getIsAttention() == 0) {
                allow.setVisibility(View.INVISIBLE);
                notallow.setVisibility(View.VISIBLE);
            } else {
                allow.setVisibility(View.VISIBLE);
                notallow.setVisibility(View.INVISIBLE);
            }
        }
        //点击关注
        RxViewUtil.RxViewOnclick(notallow, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // On success the flag becomes 1 and notifyDataSetChanged rebinds, which swaps
                // notallow for allow. Error and failure leave the item unchanged.
                HttpGetMessage.getInstance().attentionUser(item.getUserId(), new ModelCallback<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean definedObject) {
                        item.setIsAttention(1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
            }
        });
        //点击取消关注
        RxViewUtil.RxViewOnclick(allow, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Mirror of follow: success sets the flag to 0 and rebinds, which brings notallow
                // back; errors change nothing.
                HttpGetMessage.getInstance().cancelAttentionUser(item.getUserId(), new ModelCallback<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean definedObject) {
                        item.setIsAttention(0);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
