/*
 * Shows a user card and its actions. Every onResume calls loadCardInfo, so the card reloads after
 * returning from any screen it opened, and follow, unfollow and delete calls refresh it the same
 * way. When the "userid" extra equals the stored USER_ID, the activity fills the card itself from
 * userInfo and hides the actions that only apply to other users. Otherwise it calls
 * getSmallVcardInfoByUserId and lets SmallVcardCallback fill the views and bind click listeners
 * through the public static accessors at the end. Removing a friend runs the bottom sheet, then
 * the confirmation dialog, then deleteFriend.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.OpenImage;

import java.util.ArrayList;
import java.util.HashMap;

public class SCardActivity extends BaseActivity {
    /**
     * The view fields are public and are also read through the static getters below by
     * SmallVcardCallback and the listener classes; initViews must run before any of them is used.
     */
    public ViewGroup topBar;
    public TextView topTitle;
    public ImageView topReturn;

    public ShapeableImageView avatar;
    public TextView nameText;
    public ImageView sexIcon;
    public TextView nicknameText;
    public TextView groupnameText;
    public TextView pageTitle;
    public TextView fromText;
    public TextView timeoutText;
    public ConstraintLayout renameLayout;
    public ConstraintLayout accountSetLayout;
    public ConstraintLayout informationSetLayout;
    public ConstraintLayout thirdSetLayout;
    public TextView followButton;
    public TextView informationSetText;
    public TextView thirdSetText;
    public View newsDot;
    public ImageView sysVersionTodo;
    public ImageView thirdTodo;
    public Button forgetMsgButton;
    public Button sendMessageButton;
    public ImageView deleteIcon;
    public TextView accountSetText;
    public ConstraintLayout thirdSetContainer;

    /**
     * The intent extras are read in loadCardInfo on every resume instead of here.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scard;
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);


        // avatar is the target of both Glide loads and the starting view of the preview.
        avatar = findViewById(R.id.icon);
        nameText = findViewById(R.id.name);
        sexIcon = findViewById(R.id.sex);
        followButton = findViewById(R.id.follow);
        informationSetLayout = findViewById(R.id.Information_set);
        informationSetText = findViewById(R.id.Information_set_txt);
        sysVersionTodo = findViewById(R.id.sys_version_todo);
        thirdSetLayout = findViewById(R.id.third_set);
        thirdSetText = findViewById(R.id.third_txt);
        thirdTodo = findViewById(R.id.third_todo);
        accountSetLayout = findViewById(R.id.account_set);
        accountSetText = findViewById(R.id.account_set_txt);
        forgetMsgButton = findViewById(R.id.forget_msg_btn);
        timeoutText = findViewById(R.id.timeout);
        pageTitle = findViewById(R.id.title);
        newsDot = findViewById(R.id.news);
        fromText = findViewById(R.id.from);
        renameLayout = findViewById(R.id.rename);
        nicknameText = findViewById(R.id.nickname);
        groupnameText = findViewById(R.id.groupname);
        deleteIcon = findViewById(R.id.delete);
        sendMessageButton = findViewById(R.id.send_message);
        // Looks up the same id as thirdSetLayout, so both fields refer to one view; the own-card
        // branch binds thirdSetLayout and another user's card binds this field.
        thirdSetContainer = findViewById(R.id.third_set);
    }

    /**
     * Method-reference target for the return button; finishing the activity closes the card.
     */
    private void closeActivity(){
        finish();
    }

    @Override
    public void initEvents() {
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(topReturn, this::closeActivity);

    }

    /**
     * Called from the confirm button of the clear-history dialog: it closes the dialog first, then
     * asks the server to delete the friendship. The inviter is read from the stored ID key, which
     * is a different key from USER_ID. On success it removes the local C2C conversation and leaves
     * the chat before reloading the card, so the card then shows the non-friend state; errors only
     * show a toast.
     */
    private void deleteFriend(AlertDialog dialog, final String userId) {
        dialog.dismiss();
        String inviterId = ShareUtils.getString(this, ConstantUtil.ID, "");

        HttpGetMessage.getInstance().deletefriends(inviterId, userId,
                new ModelCallback<FriendCardBean>() {
                    @Override
                    public void onSuccess(FriendCardBean friendcardRes) {
                        // Conversation ids for one-to-one chats are the user id prefixed with
                        // "c2c_"; for example, user "u42" gives "c2c_u42".
                        String conversationId = "c2c_" + userId;
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("conversationId", conversationId);
                        param.put("chatId", userId);
                        param.put("isGroupChat", Boolean.FALSE);
                        // The same map serves both services: the conversation list drops the
                        // conversation, and the chat screen for that user is exited.
                        TUICore.callService("TUIConversationService", "deleteConversation", param);
                        TUICore.callService("TUIChatService", "exitChat", param);
                        refreshCard(SCardActivity.this);
                    }

                    @Override
                    public void onError(String i) {
                        ToastUtil.toastLongMessage(i);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastLongMessage(s);
                    }
                });
    }

    /**
     * Confirmation dialog for removing a friend, opened from the remove bottom sheet. The tip text
     * embeds the name currently shown on the card, trimmed. Cancel only dismisses the dialog;
     * confirm passes the dialog to deleteFriend, which dismisses it itself.
     */
    public final void showClearHistoryDialog(final String userId) {
        View deleteFriendDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null,
                false);
        TextView tipsTextView = deleteFriendDialogView.findViewById(R.id.tv_delete_record);
        tipsTextView.setTextColor(getResources().getColor(R.color.dialog_msg));
        tipsTextView.setText("将好友”"+nameText.getText().toString().trim()+"”删除，同时删除与他的聊天记录");
        Button cancelBtn = deleteFriendDialogView.findViewById(R.id.btn_cancel);
        Button clearBtn = deleteFriendDialogView.findViewById(R.id.btn_confirm);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // A transparent window background lets the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(deleteFriendDialogView);
        dialog.show();
        // The width is 70% of the screen width, truncated to an int; a 1080-pixel screen gives
        // 756.
        int dpWidth = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        // Applied after show(), with the height wrapping the content.
        dialog.getWindow().setLayout(dpWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置取消按钮点击
        RxViewUtil.RxViewOnclick(cancelBtn, () -> {
            // 关闭dialog
            dialog.dismiss();
        });

        // 设置确定按钮点击
        RxViewUtil.RxViewOnclick(clearBtn, () -> {
            deleteFriend(dialog, userId);
        });
    }


    /**
     * Reloads the card from the intent extras; it is called from onResume and through refreshCard
     * after follow, unfollow and delete. The "userid" extra must be present, because equals is
     * called on it. Each run binds the click listeners again with the latest reply data.
     */
    public final void loadCardInfo(){
        String userId = getIntent().getStringExtra("userid");
        // For the user's own card, the follow, delete, timeout, forget-message and account-set
        // views are hidden, and the profile comes from userInfo instead of the card endpoint.
        if (userId.equals(ShareUtils.getString(this, ConstantUtil.USER_ID, ""))) {
            accountSetLayout.setVisibility(View.GONE);
            forgetMsgButton.setVisibility(View.GONE);
            timeoutText.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);

            RxViewUtil.RxViewOnclick(thirdSetLayout, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    // 跳转到AiCardActivity
                    Intent intent = new Intent(SCardActivity.this, AiCardActivity.class);
                    startActivity(intent);
                }
            });

            // The tenant id is read through the app-wide context, and an absent value is sent as
            // an empty string.
            String tenantId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
            HttpGetMessage.getInstance().userInfo(tenantId, userId, new ModelCallback<UserinfoBean>() {
                @Override
                public void onSuccess(UserinfoBean info) {
                    // Falls back to the default icon drawable when the avatar URL fails to load.
                    Glide.with(SCardActivity.this)
                            .load(info.getData().getAvatar())
                            .error(getResources().getDrawable(R.drawable.icon))
                            .into(avatar);

                    // Bound inside onSuccess so the preview uses the avatar URL from this reply.
                    RxViewUtil.RxViewOnclick(avatar, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            // 预览头像大图
                            ArrayList<String> photosetpeople = new ArrayList<String>();
                            photosetpeople.add(info.getData().getAvatar());
                            OpenImage.with(SCardActivity.this)
                                    .setClickImageView(avatar)
                                    .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                                    .setImageUrlList(photosetpeople, MediaType.IMAGE)
                                    .setClickPosition(0)
                                    .show();
                        }
                    });

                    nameText.setText(info.getData().getName());
                    // Any sex value other than 1 shows the woman icon, for example 0 or 2.
                    if (info.getData().getSex() == 1) {
                        sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.man));
                    } else {
                        sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.woman));
                    }
                }

                @Override
                public void onError(String i) {
                    ToastUtil.toastLongMessage(i);
                }

                @Override
                public void onFailure(String s) {
                    ToastUtil.toastLongMessage(s);
                }
            });

            // PeopleDynActivity is started without an "id" extra here, unlike in
            // PeopleDynListener.
            RxViewUtil.RxViewOnclick(informationSetLayout, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                    // 跳转到PeopleDynActivity
                    Intent intent = new Intent(SCardActivity.this, PeopleDynActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            // These extras apply to another user's card: page title, group id, timeout flag
            // (default false) and actionFlag (default 0). They become the SmallVcardCallback state
            // that decides labels and button roles.
            String pagetitle=getIntent().getStringExtra("title");
            String groupId=getIntent().getStringExtra("groupid");
    
            boolean timeout = getIntent().getBooleanExtra("timeout",false);
            int actionFlag=getIntent().getIntExtra("actionFlag",0);
            String closeType;
            // closeType is "1" without a group id and "2" when the card was opened from a group;
            // for example, groupid "g1" sends "2".
            if(groupId==null){
                closeType = "1";
            }else{
                closeType = "2";
            }
            HttpGetMessage.getInstance().getSmallVcardInfoByUserId(groupId,userId,closeType, new SmallVcardCallback(this,pagetitle,actionFlag,timeout));
        }
    }

    /**
     * Bottom sheet with remove and close buttons, opened from the delete icon. It is not
     * cancelable, so a back press or an outside tap leaves it open. Remove opens the clear-history
     * dialog before dismissing the sheet; close only dismisses it.
     */
    public final void showRemoveFriendDialog(final String userId) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.remove_friend);
        dialog.setCancelable(false);

        Button delete = dialog.findViewById(R.id.remove);
        Button close = dialog.findViewById(R.id.close);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog(SCardActivity.this,userId);
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reloading here means edits made in screens opened from the card, such as a new remark,
     * appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCardInfo();
    }

    /**
     * These static entry points let the listener and callback classes act on a given SCardActivity
     * instance; refreshCard reruns loadCardInfo.
     */
    public static void refreshCard(SCardActivity activity) {
        activity.loadCardInfo();
    }

    public static void showClearDialog(SCardActivity activity, String userId) {
        activity.showClearHistoryDialog(userId);
    }

    public static void showRemoveFriend(SCardActivity activity, String userId) {
        activity.showRemoveFriendDialog(userId);
    }

    /**
     * Accessors used by SmallVcardCallback and its listeners; each returns the view found in
     * initViews, or null if called before it.
     */
    public static ShapeableImageView getAvatar3(SCardActivity activity) {
        return activity.avatar;
    }

    public static TextView getNameView(SCardActivity activity) {
        return activity.nameText;
    }

    public static ImageView getSexIcon(SCardActivity activity) {
        return activity.sexIcon;
    }

    public static TextView getNicknameView(SCardActivity activity) {
        return activity.nicknameText;
    }

    public static TextView getGroupnameView(SCardActivity activity) {
        return activity.groupnameText;
    }

    public static TextView getPageTitle(SCardActivity activity) {
        return activity.pageTitle;
    }

    public static View getNewsDot(SCardActivity activity) {
        return activity.newsDot;
    }

    public static TextView getFromView(SCardActivity activity) {
        return activity.fromText;
    }

    public static ConstraintLayout getAccountSetLayout(SCardActivity activity) {
        return activity.accountSetLayout;
    }

    public static Button getForgetMsgButton(SCardActivity activity) {
        return activity.forgetMsgButton;
    }

    public static TextView getFollowButton(SCardActivity activity) {
        return activity.followButton;
    }

    public static TextView getTimeoutView(SCardActivity activity) {
        return activity.timeoutText;
    }

    public static ConstraintLayout getRenameLayout(SCardActivity activity) {
        return activity.renameLayout;
    }

    public static ImageView getDeleteIcon(SCardActivity activity) {
        return activity.deleteIcon;
    }

    public static Button getSendMessageButton(SCardActivity activity) {
        return activity.sendMessageButton;
    }

    public static ConstraintLayout getThirdSetContainer(SCardActivity activity) {
        return activity.thirdSetContainer;
    }

    public static ConstraintLayout getInformationSetLayout(SCardActivity activity) {
        return activity.informationSetLayout;
    }
}
