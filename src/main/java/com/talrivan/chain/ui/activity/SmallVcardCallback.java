/*
 * Fills another user's card from the getSmallVcardInfoByUserId reply and binds each action view to
 * a listener class that keeps this callback, for the activity, and the reply bean. The extras
 * title, actionFlag and timeout, captured by SCardActivity, decide the labels and which handler
 * the forget-message button gets. The steps run in a fixed order, and later ones override earlier
 * ones. The title block resets the page title set by the friend check, the relation switch can
 * hide it again, and the timeout block rebinds the forget-message button last.
 */
package com.talrivan.chain.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class SmallVcardCallback implements ModelCallback<SmallVcardBean> {
    /**
     * activity, title, actionFlag and timeout stay fixed for one card load, and the listeners
     * reach the activity through this object.
     */
    public final SCardActivity activity;
    public final String title;
    public final int actionFlag;
    public final boolean timeout;

    public SmallVcardCallback(SCardActivity activity, String title, int actionFlag, boolean timeout) {
        this.activity = activity;
        this.title = title;
        this.actionFlag = actionFlag;
        this.timeout = timeout;
    }

    @Override
    public void onSuccess(SmallVcardBean smallvcardRes) {
        RxViewUtil.RxViewOnclick(SCardActivity.getThirdSetContainer(activity), new NoopListener(this));

        // The remove, rename and chat handlers are bound on every reply; the visibility settings
        // below decide whether the user can reach them.
        RxViewUtil.RxViewOnclick(SCardActivity.getDeleteIcon(activity), new RemoveFriendListener(this, smallvcardRes));

        RxViewUtil.RxViewOnclick(SCardActivity.getRenameLayout(activity), new SetRemarkListener(this, smallvcardRes));

        RxViewUtil.RxViewOnclick(SCardActivity.getSendMessageButton(activity), new ChatListener(this, smallvcardRes));

        // With isFriend 1, the rename row and delete icon show. Otherwise the delete icon is
        // hidden, and a non-empty title swaps the rename row for the page title.
        if (smallvcardRes.getData().getIsFriend() == 1) {
            SCardActivity.getRenameLayout(activity).setVisibility(View.VISIBLE);
            SCardActivity.getPageTitle(activity).setVisibility(View.GONE);
            SCardActivity.getDeleteIcon(activity).setVisibility(View.VISIBLE);
        } else {
            SCardActivity.getDeleteIcon(activity).setVisibility(View.GONE);
            // A null or empty title hides the page title and leaves the rename row as it was.
            if (title != null && !title.equals("")) {
                SCardActivity.getRenameLayout(activity).setVisibility(View.GONE);
                SCardActivity.getPageTitle(activity).setVisibility(View.VISIBLE);
            } else {
                SCardActivity.getPageTitle(activity).setVisibility(View.GONE);
            }
        }

        RxViewUtil.RxViewOnclick(SCardActivity.getInformationSetLayout(activity), new PeopleDynListener(this, smallvcardRes));

        RxViewUtil.RxViewOnclick(SCardActivity.getThirdSetContainer(activity), new UserCardListener(this, smallvcardRes));

        // The send-message button is only made visible here, for a colleague who is not a friend;
        // nothing in this method hides it.
        if (smallvcardRes.getData().getIsColleague() == 1 && smallvcardRes.getData().getIsFriend() != 1) {
            SCardActivity.getSendMessageButton(activity).setVisibility(View.VISIBLE);
        }

        Glide.with(activity)
                .load(smallvcardRes.getData().getUserCenterAvatar())
                .error(activity.getResources().getDrawable(R.drawable.icon))
                .into(SCardActivity.getAvatar3(activity));

        RxViewUtil.RxViewOnclick(SCardActivity.getAvatar3(activity), new AvatarPreviewListener(this, smallvcardRes));

        // The displayed name is the remark when one is set, otherwise the nickname. For example,
        // remark "Boss" shows "Boss", with "昵称：" plus the nickname below it. The remark must be
        // non-null.
        SCardActivity.getNameView(activity).setText(smallvcardRes.getData().getFriendRemark().equals("") ? smallvcardRes.getData().getNickName() : smallvcardRes.getData().getFriendRemark());

        if (!smallvcardRes.getData().getFriendRemark().equals("")) {
            SCardActivity.getNicknameView(activity).setVisibility(View.VISIBLE);
            SCardActivity.getNicknameView(activity).setText("昵称：" + smallvcardRes.getData().getNickName());
        } else {
            SCardActivity.getNicknameView(activity).setVisibility(View.GONE);
        }

        // A non-empty group nickname is shown with the 群昵称 label; the value must be non-null.
        if (!smallvcardRes.getData().getNicknameInGroup().equals("")) {
            SCardActivity.getGroupnameView(activity).setVisibility(View.VISIBLE);
            SCardActivity.getGroupnameView(activity).setText("群昵称：" + smallvcardRes.getData().getNicknameInGroup());
        } else {
            SCardActivity.getGroupnameView(activity).setVisibility(View.GONE);
        }

        // Sex 1 picks the man icon; any other value, including 0, picks the woman icon.
        if (smallvcardRes.getData().getSex() == 1) {
            SCardActivity.getSexIcon(activity).setImageDrawable(activity.getResources().getDrawable(R.drawable.man));
        } else {
            SCardActivity.getSexIcon(activity).setImageDrawable(activity.getResources().getDrawable(R.drawable.woman));
        }

        // Any non-null title, even an empty one, shows the page title here and overrides the
        // friend check above; for example, isFriend 0 with title "" ends up showing an empty
        // title.
        if (title != null) {
            SCardActivity.getPageTitle(activity).setVisibility(View.VISIBLE);
            SCardActivity.getPageTitle(activity).setText(title);
        } else {
            SCardActivity.getPageTitle(activity).setVisibility(View.GONE);
        }

        // The news dot shows only when dynamicFlag is 1 and the user is a friend; every other
        // combination hides it.
        if (smallvcardRes.getData().getDynamicFlag() == 1) {
            if (smallvcardRes.getData().getIsFriend() != 1) {
                SCardActivity.getNewsDot(activity).setVisibility(View.GONE);
            } else {
                SCardActivity.getNewsDot(activity).setVisibility(View.VISIBLE);
            }
        } else {
            SCardActivity.getNewsDot(activity).setVisibility(View.GONE);
        }

        // The source comes from the reply first, then from the "source" extra; with neither, the
        // account-set row is hidden. A non-null but empty reply source still shows the row, with
        // empty text.
        if (smallvcardRes.getData().getSource() != null) {
            SCardActivity.getAccountSetLayout(activity).setVisibility(View.VISIBLE);
            SCardActivity.getFromView(activity).setText(smallvcardRes.getData().getSource());
        } else {
            String fromSource = activity.getIntent().getStringExtra("source");
            if (!TextUtils.isEmpty(fromSource)) {
                SCardActivity.getAccountSetLayout(activity).setVisibility(View.VISIBLE);
                SCardActivity.getFromView(activity).setText(fromSource);
            } else {
                SCardActivity.getAccountSetLayout(activity).setVisibility(View.GONE);
            }
        }

        // actionFlag 3 takes precedence over the relation state and binds
        // AcceptRequestAltListener, whose success path also closes InviteActivity.
        if (actionFlag == 3) {
            SCardActivity.getForgetMsgButton(activity).setText("接受");
            SCardActivity.getForgetMsgButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_blue_card));
            RxViewUtil.RxViewOnclick(SCardActivity.getForgetMsgButton(activity), new AcceptRequestAltListener(this, smallvcardRes));
        } else {
            // Relation states: 0 offers add friend; 1 offers send message and also shows the
            // rename row and hides the page title; 2 is waiting, with a no-op handler; 3 offers
            // accept. Any other value leaves the button's text, background and handler as they
            // were set before.
            switch (smallvcardRes.getData().getIsFriend()) {
                case 0:
                    SCardActivity.getForgetMsgButton(activity).setText("加好友");
                    SCardActivity.getForgetMsgButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_blue_card));
                    RxViewUtil.RxViewOnclick(SCardActivity.getForgetMsgButton(activity), new AddFriendAltListener(this, smallvcardRes));
                    break;
                case 1:
                    SCardActivity.getForgetMsgButton(activity).setText("发消息");
                    SCardActivity.getRenameLayout(activity).setVisibility(View.VISIBLE);
                    // Hides the page title even when a title was passed, undoing the title block
                    // above.
                    SCardActivity.getPageTitle(activity).setVisibility(View.GONE);
                    SCardActivity.getForgetMsgButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_blue_card));
                    RxViewUtil.RxViewOnclick(SCardActivity.getForgetMsgButton(activity), new StartChatListener(this, smallvcardRes));
                    break;
                case 2:
                    SCardActivity.getForgetMsgButton(activity).setText("等待验证");
                    SCardActivity.getForgetMsgButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_gray_card));
                    RxViewUtil.RxViewOnclick(SCardActivity.getForgetMsgButton(activity), new PendingNoopListener(this));
                    break;
                case 3:
                    SCardActivity.getForgetMsgButton(activity).setText("接受");
                    SCardActivity.getForgetMsgButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_blue_card));
                    RxViewUtil.RxViewOnclick(SCardActivity.getForgetMsgButton(activity), new AcceptRequestListener(this, smallvcardRes));
                    break;
            }
        }

        // isAttention 0 offers follow. Values 1 and 2 show a grey followed or mutual label, and
        // both unfollow through cancelAttentionUser; any other value changes nothing.
        switch (smallvcardRes.getData().getIsAttention()) {
            case 0:
                SCardActivity.getFollowButton(activity).setText("+关注");
                SCardActivity.getFollowButton(activity).setTextColor(activity.getResources().getColor(R.color.white));
                SCardActivity.getFollowButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.bg_send_msg));
                RxViewUtil.RxViewOnclick(SCardActivity.getFollowButton(activity), new FollowListener(this, smallvcardRes));
                break;
            case 1:
                SCardActivity.getFollowButton(activity).setText("已关注");
                SCardActivity.getFollowButton(activity).setTextColor(activity.getResources().getColor(R.color.color_c0c4cc));
                SCardActivity.getFollowButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_radius_6));
                RxViewUtil.RxViewOnclick(SCardActivity.getFollowButton(activity), new UnfollowListener(this, smallvcardRes));
                break;
            case 2:
                SCardActivity.getFollowButton(activity).setText("互为关注");
                SCardActivity.getFollowButton(activity).setTextColor(activity.getResources().getColor(R.color.color_c0c4cc));
                SCardActivity.getFollowButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_radius_6));
                RxViewUtil.RxViewOnclick(SCardActivity.getFollowButton(activity), new UnfollowMutualListener(this, smallvcardRes));
                break;
        }

        // Runs last, so a timed-out card shows add friend with AddFriendListener even for
        // actionFlag 3 or for a friend.
        if (timeout) {
            SCardActivity.getForgetMsgButton(activity).setText("加好友");
            SCardActivity.getForgetMsgButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.corner_blue_card));
            RxViewUtil.RxViewOnclick(SCardActivity.getForgetMsgButton(activity), new AddFriendListener(this, smallvcardRes));
            // The timeout notice shows only in this case and is hidden otherwise.
            SCardActivity.getTimeoutView(activity).setVisibility(View.VISIBLE);
        } else {
            SCardActivity.getTimeoutView(activity).setVisibility(View.GONE);
        }
    }

    /**
     * Errors leave the card showing whatever the previous load or the layout set, with no message.
     */
    @Override
    public void onError(String i) {
    }

    @Override
    public void onFailure(String s) {

    }
}
