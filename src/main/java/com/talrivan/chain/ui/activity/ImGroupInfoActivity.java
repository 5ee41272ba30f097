/*
 * Shows and edits the settings of one IM group, whose id arrives in the launching intent under
 * "group_id". initData wires the click handlers and chains three async loads: the server's group
 * type, then the IM SDK group info, then the conversation's pinned state, each starting only
 * inside the previous one's success callback. onResume separately fetches the dynamic badge flag
 * and the member list, filling members, myMember and the three-member preview each time the screen
 * returns. The mute and pin toggles keep local booleans that flip only after the SDK confirms,
 * then redraw the switch icons. Name and notice edits come back through onActivityResult with
 * request codes 100 and 200, while quit, dissolve and clear each go through a confirmation dialog
 * first.
 */
package com.talrivan.chain.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.GroupTypeBean;
import com.tencent.qcloud.tuicore.bean.ImDynamicBean;
import com.tencent.qcloud.tuicore.bean.ImDynamicstatusBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupUtils;

import app.adapter.GroupMemberAdapter;
import app.forward.ForwardSheetFragment;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings screen for one IM group. groupInfo is set only after the group type request and the
 * group info load both succeed, and members only after the member request in onResume succeeds.
 * Some handlers that read either field do nothing until those loads have finished, and the rest
 * assume they have.
 */
public class ImGroupInfoActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView titleText;
    public ImageView backButton;
    public View dynamicBadge;
    public TextView groupNameText;
    public TextView noticeText;
    public RecyclerView memberRecycler;
    public ImageView topSwitch;
    public ImageView muteSwitch;
    public ConstraintLayout noticeLayout;
    /**
     * Read from the "group_id" intent extra in initData; onDestroy sets it back to null.
     */
    public String groupId; // 群id
    public GroupInfo groupInfo; //群对象
    public ConstraintLayout clearLayout;
    public ConstraintLayout dissolveLayout;
    public ImageView memberArrow;
    public ConstraintLayout quitLayout;

    /**
     * Full member list from the last successful member request in onResume; it stays null until
     * then, which the quit, add-people and outside-group handlers check for.
     */
    public List<GroupMemberBean.DataBean> members;
    public TextView memberCountText;
    public Button removeMemberButton;
    public ConstraintLayout groupNameLayout;
    public Button addFirmButton;
    public Button addPeopleButton;
    public TextView myNicknameText;
    public ConstraintLayout myNicknameLayout;
    public String userId;
    /**
     * The member entry whose userId equals the stored ConstantUtil.ID; if several entries match
     * the last one wins, and it stays null when none does.
     */
    public GroupMemberBean.DataBean myMember;
    public ImageView qrCodeIcon;

    /**
     * Local copy of the conversation's pinned state; it is flipped only after pinConversation
     * succeeds, so the icon never shows a state the SDK has not accepted.
     */
    public boolean isPinned;
    /**
     * Loaded from GroupInfo.getMessageReceiveOption and flipped after each confirmed mute toggle;
     * refreshNewsSwitchIcon shows icon_open while it is true.
     */
    public boolean receiveMessage;

    /**
     * Extra key used when starting other group screens; it carries the id string for most targets
     * but the whole GroupInfo for the name and notice editors. initData itself reads "group_id",
     * not this key.
     */
    public static String GROUP_ID_KEY = "groupid";


    @Override
    public void initData() {

        userId = ShareUtils.getString(
                this,
                ConstantUtil.USER_ID,
                ""
        );

        titleText.setText("群设置");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> {
            onBackClick();
        });
        groupId = getIntent().getStringExtra("group_id");
        // 获取群类型
        HttpGetMessage.getInstance().getGroupChatType(groupId, new ModelCallback<GroupTypeBean>() {
            @Override
            public void onSuccess(GroupTypeBean data) {
                // The group type only decides the "grouptype" extra for the member list screen:
                // "0" and "1" each bind memberArrow, while any other value leaves memberArrow with
                // no handler and the group info load still runs.
                if (data.getData().equals("0")) {
                    RxViewUtil.RxViewOnclick(memberArrow, () -> {
                        Intent intent = new Intent(ImGroupInfoActivity.this, ImGroupMemActivity.class);
                        intent.putExtra(GROUP_ID_KEY, groupId);
                        intent.putExtra("grouptype", 0);
                        // isowner is read from groupInfo when the arrow is tapped, not when this
                        // handler is bound.
                        intent.putExtra("isowner", groupInfo.isOwner());
                        startActivity(intent);
                        return;
                    });
                } else if (data.getData().equals("1")) {
                    RxViewUtil.RxViewOnclick(memberArrow, () -> {
                        Intent intent = new Intent(ImGroupInfoActivity.this, ImGroupMemActivity.class);
                        intent.putExtra(GROUP_ID_KEY, groupId);
                        intent.putExtra("grouptype", 1);
                        intent.putExtra("isowner", groupInfo.isOwner());
                        startActivity(intent);
                        return;
                    });
                }

                //请求网络获取群信息
                loadGroupInfo(groupId, new IUIKitCallback<V2TIMGroupInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupInfoResult result) {
                        // groupInfo is assigned only here, after both the type request and the
                        // group info request have succeeded, so handlers guarded by a null check
                        // stay inert until this point.
                        groupInfo = new GroupInfo();
                        groupInfo.covertTIMGroupDetailInfo(result);

                        groupNameText.setText(result.getGroupInfo().getGroupName());
                        // An empty notification shows the placeholder text in the noticnot color;
                        // any other text is shown as is in not_top, the same color
                        // onActivityResult uses after an edit.
                        if (result.getGroupInfo().getNotification().equals("")) {
                            noticeText.setText("群主未设置");
                            noticeText.setTextColor(getResources().getColor(R.color.noticnot));
                        } else {
                            noticeText.setText(result.getGroupInfo().getNotification());
                            noticeText.setTextColor(getResources().getColor(R.color.not_top));
                        }
                        // Must be set before refreshNewsSwitchIcon, which draws from the field
                        // rather than from the result.
                        receiveMessage = groupInfo.getMessageReceiveOption();

                        refreshNewsSwitchIcon();
                        // Shows the owner-only remove and dissolve controls, or hides them for
                        // everyone else.
                        updateOwnerButtons(groupInfo, data.getData());

                        // 是否置顶
                        V2TIMManager.getConversationManager().getConversation(
                                String.format("group_%s", groupId), new V2TIMValueCallback<V2TIMConversation>() {
                                    @Override
                                    public void onSuccess(V2TIMConversation conversation) {
                                        // The pinned state is fetched with the "group_%s"
                                        // conversation id only after the group info arrived, so
                                        // both switch icons reflect server state once this chain
                                        // finishes.
                                        isPinned = conversation.isPinned();
                                        refreshTopSwitchIcon();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtil.toastLongMessage(s);
                                    }
                                });
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(errMsg);
                    }
                });
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

        // 群昵称
        RxViewUtil.RxViewOnclick(groupNameLayout, () -> {
            openGroupName();
        });

        //我在本群的昵称
        RxViewUtil.RxViewOnclick(
                myNicknameLayout, () -> {
                    openMyGroupName();
                });

        //添加好友
        RxViewUtil.RxViewOnclick(addPeopleButton, () -> {
            openPeopleGroup();

        });

        //添加外群
        RxViewUtil.RxViewOnclick(addFirmButton, () -> {
            openGroupFirm();
        });
        //群公告
        RxViewUtil.RxViewOnclick(noticeLayout, () -> {
            openGroupNotice();
        });
        //踢人
        RxViewUtil.RxViewOnclick(removeMemberButton, () -> {
            openRemoveMember();

        });
        //退群
        RxViewUtil.RxViewOnclick(
                quitLayout, () -> {
                    showQuitDialog();
                });

        //解散
        RxViewUtil.RxViewOnclick(dissolveLayout, () -> {
            onDissolveClick();

        });
        //清理
        RxViewUtil.RxViewOnclick(clearLayout, () -> {
            showClearMessageDialog();
        });

        // Passes the current flag, not the wanted one: setReceiveMessage maps true to option 0 and
        // false to option 2, and only a confirmed change flips receiveMessage and redraws the
        // icon. Errors are dropped, so a failed request leaves both the icon and the flag
        // unchanged.
        muteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReceiveMessage(groupId, receiveMessage, new IUIKitCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        receiveMessage = !receiveMessage;
                        refreshNewsSwitchIcon();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        });

        //举报
        RxViewUtil.RxViewOnclick((TextView) findViewById(R.id.report), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The report needs the group name, so taps before groupInfo has loaded are
                // ignored.
                if (groupInfo == null) {
                    return;
                }

                // The report screen receives one RequestGroupReportBean under "data", built from
                // the group name, the group id as the account and tip type 2.
                Intent intent = new Intent(ImGroupInfoActivity.this, ImAgreeActivity.class);
                RequestGroupReportBean requestGroupReportBean = new RequestGroupReportBean();

                requestGroupReportBean.setTipNickName(groupInfo.getGroupName());
                requestGroupReportBean.setTipAccount(groupId);
                requestGroupReportBean.setTipType(2);
                intent.putExtra("data", requestGroupReportBean);
                startActivity(intent);
            }
        });

        //置顶
        topSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the current pinned state and flips isPinned only on
                // success; error code 6004 shows a toast, and any other error is silent.
                setConversationTop(groupId, !isPinned, new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        isPinned = !isPinned;
                        refreshTopSwitchIcon();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        if (errCode == 6004) {
                            ToastUtil.toastLongMessage("当前群聊不在信息列表中");
                        }
                    }
                });
            }
        });
    }

    /**
     * Wraps the SDK's batch group lookup for a single id. The callback gets only the first result,
     * and only when the list is non-empty; an empty list calls nothing, and SDK errors are toasted
     * here and never reach callback.onError.
     */
    public void loadGroupInfo(String group_id, IUIKitCallback<V2TIMGroupInfoResult> callback) {
        List<String> groupIdList = new ArrayList<>();
        groupIdList.add(group_id);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIdList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    callback.onSuccess(v2TIMGroupInfoResult);
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
    }

    @Override
    public void initViews() {

        topBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);

        dynamicBadge = findViewById(R.id.news);

        groupNameText = findViewById(R.id.group_name);
        noticeText = findViewById(R.id.group_notice_value);
        memberRecycler = findViewById(R.id.group_peole_recyc);//群成员列表
        topSwitch = findViewById(R.id.group_top_is);//置顶
        muteSwitch = findViewById(R.id.group_news_is);//免打扰
        noticeLayout = findViewById(R.id.group_notice);//群公告
        clearLayout = findViewById(R.id.group_del); // 清理
        dissolveLayout = findViewById(R.id.group_dissolve); // 解散
        memberArrow = findViewById(R.id.group_people_todo);
        quitLayout = findViewById(R.id.group_remove);
        memberCountText = findViewById(R.id.group_people_num);
        removeMemberButton = findViewById(R.id.group_removepeople);
        groupNameLayout = findViewById(R.id.group_name_layout);
        addFirmButton = findViewById(R.id.people_addt);
        addPeopleButton = findViewById(R.id.people_addq);
        myNicknameText = findViewById(R.id.groupname_notice_value);
        myNicknameLayout = findViewById(R.id.groupname_notice);

        qrCodeIcon = findViewById(R.id.erweima);

        // Opens the group's dynamic feed with the group id and the name taken from groupInfo.
        RxViewUtil.RxViewOnclick((ConstraintLayout) findViewById(R.id.Information_set), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(ImGroupInfoActivity.this, PeopleDynActivity.class);
                intent.putExtra("groupid", groupId);
                intent.putExtra("groupName", groupInfo.getGroupName());
                startActivity(intent);
            }
        });

        RxViewUtil.RxViewOnclick(qrCodeIcon, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The QR dialog draws groupInfo's face URL into the code, so it waits for the
                // group info load.
                if (groupInfo == null) {
                    return;
                }
                showQrCodeDialog();
            }
        });
    }

    private void onBackClick() {
        finish();
    }

    //退群
    private void showQuitDialog() {
        // members.size() decides between quitting and destroying, so the dialog is not offered
        // before the member list has loaded.
        if (members == null) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.quit_group);

        // A sole member sees a different title, because confirming will destroy the group instead
        // of just leaving it.
        if (members.size() == 1) {
            TextView title_txt = dialog.findViewById(R.id.title_txt);
            title_txt.setText("退出后将无法看到该群");
        }

        // Tapping this content layout or the close button only dismisses the dialog; the button
        // with id cancle is the one that confirms the quit.
        ConstraintLayout cliic = dialog.findViewById(R.id.can_layout);
        Button cancle = dialog.findViewById(R.id.cancle);

        String tenantId = ShareUtils.getString(
                this,
                ConstantUtil.TENANT_ID,
                ""
        );

        //点击内容部分进行关闭
        RxViewUtil.RxViewOnclick(cliic, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                dialog.dismiss();
            }
        });
        Button closeButton = dialog.findViewById(R.id.close);

        //点击取消进行关闭
        RxViewUtil.RxViewOnclick(closeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                dialog.dismiss();
            }
        });

        //点击确认退群
        RxViewUtil.RxViewOnclick(cancle, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {

                // The same one-member check as the title: a single remaining member destroys the
                // group using the USER_IMID value, and anyone else leaves through quitGroup.
                if (members.size() == 1) {
                    // 退出并删除
                    String USER_IDs = ShareUtils.getString(
                            ImGroupInfoActivity.this,
                            ConstantUtil.USER_IMID,
                            ""
                    );
                    HttpGetMessage.getInstance().destroy(groupId, USER_IDs, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            ToastUtil.toastLongMessage(data.getMsg());
                            // After a successful destroy the app goes to HomeActivity and finishes
                            // this screen, since the group it shows no longer exists.
                            startActivity(new Intent(ImGroupInfoActivity.this, HomeActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.toastLongMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });
                } else {
                    quitGroup();
                }
            }
        });

        //显示对话框
        dialog.show();

    }

    /**
     * Leaves the group on the server without deleting it, sending the stored USER_IMADMIN value as
     * the user id; success toasts the server message, opens HomeActivity and finishes, and
     * failures only toast.
     */
    public final void quitGroup() {

        String USER_IDs = ShareUtils.getString(
                this,
                ConstantUtil.USER_IMADMIN,
                ""
        );

        // 退出不删除
        HttpGetMessage.getInstance().quitChat(
                USER_IDs,
                groupId,
                new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean data) {
                        ToastUtil.toastLongMessage(data.getMsg());
                        startActivity(new Intent(ImGroupInfoActivity.this, HomeActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                }
        );
    }

    //解散
    private void onDissolveClick() {
        // Non-owners never see dissolveLayout, and this check also keeps the dialog owner-only.
        if (groupInfo.isOwner()) {
            showDissolveDialog();
        }
    }

    /**
     * Owners get the remove-member button and the dissolve row; everyone else has both set to
     * GONE, which also removes the space they took in the layout.
     */
    public final void updateOwnerButtons(GroupInfo groupInfo, String data) {
        if (groupInfo.isOwner()) {
            removeMemberButton.setVisibility(View.VISIBLE);
            dissolveLayout.setVisibility(View.VISIBLE);
        } else {
            dissolveLayout.setVisibility(View.GONE);
            removeMemberButton.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming does not clear anything here: it publishes eventSubKeyGroupClearMessage on
     * eventGroup with the group id, and whatever listens for that event performs the clear. Cancel
     * only closes the dialog.
     */
    private void showClearMessageDialog() {


        new TUIKitDialog(this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(getString(R.string.clear_group_msg_tip))
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> userInfo = new HashMap<>();
                        userInfo.put("groupId", groupInfo.getId());
                        TUICore.notifyEvent("eventGroup", "eventSubKeyGroupClearMessage"
                                , userInfo);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Opens the name editor with the GroupInfo object and the name currently on screen; the result
     * comes back to onActivityResult under request code 100.
     */
    private void openGroupName() {
        if (groupInfo == null) {
            return;
        }
        Intent intent = new Intent(ImGroupInfoActivity.this, ImGroupNameActivity.class);
        intent.putExtra(GROUP_ID_KEY, groupInfo);
        intent.putExtra("groupname", groupNameText.getText().toString());
        startActivityForResult(intent, 100);
    }

    /**
     * Opens the notice editor with the GroupInfo object and the shown notice text, which may be
     * the placeholder; the edited notice comes back under request code 200.
     */
    private void openGroupNotice() {
        if (groupInfo == null) {
            return;
        }
        Intent intent = new Intent(ImGroupInfoActivity.this, ImGroupNoticeActivity.class);
        intent.putExtra(GROUP_ID_KEY, groupInfo);
        intent.putExtra("notic", noticeText.getText().toString());
        startActivityForResult(intent, 200);
    }

    /**
     * Only owners see the remove button, so this opens RemoveActivity with the plain group id and
     * no further checks.
     */
    private void openRemoveMember() {
        Intent intent = new Intent(ImGroupInfoActivity.this, RemoveActivity.class);
        intent.putExtra(GROUP_ID_KEY, groupId);
        startActivity(intent);
    }


    /**
     * Passes the IM user ids of every current member under "member"; for a group of three members
     * the list holds exactly those three ids.
     */
    private void openPeopleGroup() {
        if (members == null) {
            return;
        }
        Intent intent = new Intent(ImGroupInfoActivity.this, PeopleGroupActivity.class);
        intent.putExtra(GROUP_ID_KEY, groupId);
        ArrayList<String> member = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            member.add(members.get(i).getImUserId());
        }
        intent.putStringArrayListExtra("member", member);

        startActivity(intent);
    }

    /**
     * Needs both loads: the member ids, gathered as in openPeopleGroup, and the group name from
     * groupInfo.
     */
    private void openGroupFirm() {
        if (members == null || groupInfo == null) {
            return;
        }
        Intent intent = new Intent(ImGroupInfoActivity.this, GroupFirmActivity.class);
        intent.putExtra(GROUP_ID_KEY, groupId);
        ArrayList<String> member = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            member.add(members.get(i).getImUserId());
        }
        intent.putExtra("groupname", groupInfo.getGroupName());
        intent.putStringArrayListExtra("member", member);
        startActivity(intent);
    }

    /**
     * myMember is the caller's own member entry from onResume; it is passed as is, so it is null
     * if the list has not loaded or had no match.
     */
    private void openMyGroupName() {
        Intent intent = new Intent(ImGroupInfoActivity.this, MyGroupNameActivity.class);
        intent.putExtra("myvalue", myMember);
        intent.putExtra("groupid", groupId);
        startActivity(intent);
    }

    /**
     * The flag passed in is the current state, so true sends option 0 and false sends option 2;
     * the SDK outcome is forwarded to callBack through TUIGroupUtils.
     */
    public void setReceiveMessage(String groupId, boolean receiveMessage, final IUIKitCallback callBack) {
        // 接收群消息选项
        int confValue = receiveMessage ? 0 : 2;
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId, confValue, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIGroupUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIGroupUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * Builds the group conversation id through TUIGroupUtils and pins or unpins it, forwarding
     * success and error to the callback.
     */
    public void setConversationTop(String groupID, boolean isTop, final IUIKitCallback<Void> callback) {

        String conversationID = TUIGroupUtils.getConversationIdByUserId(groupID, true);
        V2TIMManager.getConversationManager().pinConversation(conversationID, isTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIGroupUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIGroupUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Returns the date seven days from today as the month number, 月, the day number and 日, with no
     * leading zeros; LocalDate rolls over month and year ends, so a day late in a month yields the
     * next month's number.
     */
    public String getExpireDateText() {
        LocalDate currentDate = LocalDate.now();
        LocalDate sevenDaysLater = currentDate.plusDays(7);
        return sevenDaysLater.getMonthValue() + "月" + sevenDaysLater.getDayOfMonth() + "日";
    }

    /**
     * Both switches use the same pair of drawables: icon_open when the flag is true and
     * icon_shutdown otherwise, so call this after the flag changes.
     */
    public final void refreshNewsSwitchIcon() {

        if (receiveMessage) {
            muteSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
        } else {
            muteSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
        }
    }

    public final void refreshTopSwitchIcon() {
        if (isPinned) {
            topSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
        } else {
            topSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
        }
    }

    /**
     * 解散群聊确认框
     */
    public final void showDissolveDialog() {

        // Reuses the clear-history dialog layout and only rewrites its message text and color.
        View dialog_delete = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null, false);
        TextView tv_delete_record_msg = dialog_delete.findViewById(R.id.tv_delete_record);
        tv_delete_record_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        tv_delete_record_msg.setText("确定解散群聊吗？");
        Button cancellation_btn = dialog_delete.findViewById(R.id.btn_cancel);
        Button affirm_btn = dialog_delete.findViewById(R.id.btn_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // A transparent window background lets the inflated layout's own background show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialog_delete);
        dialog.show();

        // Width is 70% of the screen, for example 756 px on a screen 1080 px wide; AlertDialog
        // applies its own window size when shown, so the size is set after show.
        int width = (int) (ScreenUtils.getScreenWidth(ImGroupInfoActivity.this) * 0.7);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

        RxViewUtil.RxViewOnclick(cancellation_btn, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(affirm_btn, () -> dissolveGroup(dialog));
    }

    /**
     * Dismisses first so the dialog is gone while the request runs; dissolving uses the same
     * server destroy call and USER_IMID value as the last-member quit.
     */
    private void dissolveGroup(AlertDialog dialog) {
        dialog.dismiss();

        String USER_IDs = ShareUtils.getString(
                this,
                ConstantUtil.USER_IMID,
                ""
        );
        HttpGetMessage.getInstance().destroy(groupId, USER_IDs, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                ToastUtil.toastLongMessage(data.getMsg());
                startActivity(new Intent(ImGroupInfoActivity.this, HomeActivity.class));
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requests 100 and 200 are handled; a null intent or an empty returned string leaves
        // the shown text unchanged. A returned notice takes the not_top color used for a set
        // notice.
        switch (requestCode) {
            case 100:
                if (data != null) {
                    if (!data.getStringExtra("name").equals("")) {
                        String gp_n = data.getStringExtra("name");
                        groupNameText.setText(gp_n);
                    }
                }
                break;
            case 200:
                if (data != null) {
                    if (!data.getStringExtra("notic").equals("")) {
                        String gp_n = data.getStringExtra("notic");
                        noticeText.setText(gp_n);
                        noticeText.setTextColor(getResources().getColor(R.color.not_top));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are cleared after super.onDestroy, so callbacks that arrive later read null.
        groupId = null;
        groupInfo = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the badge and member list refresh after the edit
        // screens close. This ConstantUtil.ID value, not the userId field, is what member entries
        // are matched against.
        String Id = ShareUtils.getString(
                this,
                ConstantUtil.ID,
                ""
        );
        ArrayList<ImDynamicBean.DataBean> dataBeans = new ArrayList<>();
        ImDynamicBean.DataBean objectDataBean = new ImDynamicBean.DataBean(groupId, 1);
        dataBeans.add(objectDataBean);
        // Asks for the dynamic status of this one group with flag 1; only the first returned entry
        // is read, where flag 1 shows the badge and any other value hides it. Empty data and
        // errors leave the badge as it was.
        HttpGetMessage.getInstance().imdynamicstatus(new ImDynamicBean(dataBeans), new ModelCallback<ImDynamicstatusBean>() {
            @Override
            public void onSuccess(ImDynamicstatusBean data) {
                if (data.getData() == null || data.getData().size() < 1) {
                    return;
                }
                if (data.getData().get(0).getDynamicFlag() == 1) {
                    dynamicBadge.setVisibility(View.VISIBLE);
                } else {
                    dynamicBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
        HttpGetMessage.getInstance().selectGroupMembers(
                groupId,
                Id,
                new ModelCallback<GroupMemberBean>() {
                    @Override
                    public void onSuccess(GroupMemberBean data) {

                        // The preview holds at most the first three members: five members give
                        // three rows while the count text still shows 5人.
                        members = data.getData();
                        List<GroupMemberBean.DataBean> changshi = new ArrayList<>();
                        if (data.getData().size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                changshi.add(data.getData().get(i));
                            }
                        } else {
                            changshi.addAll(data.getData());
                        }
                        // Scans all members, not just the preview; the last entry whose userId
                        // equals Id sets the nickname text and myMember.
                        for (GroupMemberBean.DataBean datum : data.getData()) {
                            if (Id.equals(datum.getUserId())) {
                                myNicknameText.setText(datum.getNicknameInGroup());
                                myMember = datum;
                            }
                        }
                        memberCountText.setText(data.getData().size() + "人");
                        // A new adapter and layout manager are created on each successful load,
                        // replacing the previous list.
                        GroupMemberAdapter grmadar = new GroupMemberAdapter(false);
                        memberRecycler.setLayoutManager(new LinearLayoutManager(ImGroupInfoActivity.this));
                        memberRecycler.setAdapter(grmadar);
                        grmadar.setNewData(changshi);
                        grmadar.notifyDataSetChanged();
                        grmadar.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // The position indexes the preview list, so only the first three
                                // members can be opened from here.
                                GroupMemberBean.DataBean member = (GroupMemberBean.DataBean) adapter.getData().get(position);
                                Intent intent = new Intent(ImGroupInfoActivity.this, SCardActivity.class);
                                intent.putExtra("userid", member.getUserId());
                                intent.putExtra("groupid", groupId);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                });

    }

    /**
     * Builds the dialog at once, but the QR image appears only after the group face image
     * downloads, because the avatar is drawn into the code.
     */
    public final void showQrCodeDialog() {
        View erweimaview = LayoutInflater.from(this).inflate(R.layout.group_ewm, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(erweimaview);
        dialog.show();
        // Not cancelable, so back and outside taps do nothing and only closeIcon dismisses it.
        dialog.setCancelable(false);

        int width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

        ImageView closeIcon = erweimaview.findViewById(R.id.close);
        TextView finaltv = erweimaview.findViewById(R.id.title);
        TextView finaltv2 = erweimaview.findViewById(R.id.name);
        ImageView saveImg = erweimaview.findViewById(R.id.save_img);
        ImageView forwordImg = erweimaview.findViewById(R.id.forword_img);

        finaltv2.setText(groupNameText.getText().toString());

        ImageView imageview = erweimaview.findViewById(R.id.erweima);
        // The validity text names the date seven days from today.
        finaltv.setText("该二维码" + 7 + "天（" + getExpireDateText() + "）内有效重新进入将更新");

        // Everything below, including the save and forward handlers, is set up only after the face
        // image arrives; until then this method binds no click handler to those two icons.
        UrltoBitmap.downloadImage(groupInfo.getFaceUrl(), new UrltoBitmap.ImageDownloadListener() {

            @Override
            public void onImageDownloaded(Bitmap bitmap) {
                // 获取当前日期
                Date date = new Date();
                // 定义日期格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // 使用日期格式化当前日期
                String formattedDate = sdf.format(date);
                // 生成带群头像的二维码
                Bitmap erweims = QRCodeEncoder.syncEncodeQRCode(ConstantUtil.ERWEIMA_URL + "?code=" + groupId + "&type=group&deadline=" + formattedDate, DisplayUtil.dip2px(ImGroupInfoActivity.this, 200F), Color.BLACK, bitmap);
                // The encoded link carries the group id as code, type=group and today's date in
                // yyyy-MM-dd as deadline, drawn 200 dp wide in black with the downloaded avatar as
                // its logo.
                imageview.setImageBitmap(erweims);

                // A second copy of the card holds the same QR, title and name; it is inflated but
                // never attached to the dialog, and save and forward capture this view, not the
                // dialog's.
                View erweimasave = LayoutInflater.from(ImGroupInfoActivity.this).inflate(R.layout.group_ewmsave, null, false);

                ImageView saveImageView = erweimasave.findViewById(R.id.erweima);

                imageview.setImageBitmap(erweims);

                saveImageView.setImageBitmap(erweims);

                TextView finaltv = erweimasave.findViewById(R.id.title);
                TextView finaltv2 = erweimasave.findViewById(R.id.name);
                finaltv.setText("该二维码" + 7 + "天（" + getExpireDateText() + "）内有效重新进入将更新");
                finaltv2.setText(groupNameText.getText().toString());


                RxViewUtil.RxViewOnclick(saveImg, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // With storage permission granted it saves at once; otherwise it shows the
                        // permission explanation, requests WRITE_EXTERNAL_STORAGE after the user
                        // agrees, saves if it is granted and shows the explanation again if it is
                        // denied.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(ImGroupInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            ScreenshotUtil.saveViewToGallery(ImGroupInfoActivity.this, erweimasave);
                            ToastUtil.toastLongMessage("已保存到系统相册");
                        } else {
                            PermissionPageUtils.jumpPermissionPage(ImGroupInfoActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                @Override
                                public void getOk() {
                                    new com.tbruyelle.rxpermissions2.RxPermissions(ImGroupInfoActivity.this).request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ).subscribe((io.reactivex.functions.Consumer<Boolean>) per -> {
                                        if (per) {
                                            ScreenshotUtil.saveViewToGallery(ImGroupInfoActivity.this, erweimasave);
                                            ToastUtil.toastLongMessage("已保存到系统相册");
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(ImGroupInfoActivity.this, "存储", "用于存储图片");
                                        }
                                    });
                                }
                            });
                        }
                    }
                });

                RxViewUtil.RxViewOnclick(forwordImg, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // Renders the unattached card to a bitmap and passes it to the forward
                        // sheet under "bitmap".
                        Bitmap screenShotView = ScreenshotUtil.viewToBitmap(erweimasave);
                        ForwardSheetFragment forwardSheetFragment = ForwardSheetFragment.newBitmapInstance("bitmap", screenShotView);
                        forwardSheetFragment.show(getSupportFragmentManager(), forwardSheetFragment.getTag());
                    }
                });
            }

        });

        // The close icon is the only way out of this non-cancelable dialog.
        RxViewUtil.RxViewOnclick(closeIcon, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
