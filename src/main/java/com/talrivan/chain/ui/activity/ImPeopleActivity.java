/*
 * Shows the settings page for a one-to-one chat whose peer id and display name arrive as the
 * "chatId" and "chatName" extras. initViews binds the views and wires the report and
 * group-creation buttons. initEvents then loads the peer's avatar from the server, reads the
 * pinned and receive-option states, and wires the toggles and history clearing. The two toggle
 * states are cached in isTop and receiveOptOut, and each is changed only inside the IM SDK success
 * callback, which also swaps the icon, so the icon follows the last confirmed state. Once history
 * has been cleared, isCleanhis makes both the back arrow and the hardware back key reopen the chat
 * before finishing.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuicore.bean.UserBean;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImPeopleActivity extends BaseActivity {
    private ViewGroup MtopTit;
    private TextView title;
    private ImageView back;
    private ImageView newsSwitch;
    private ImageView topSwitch;
    private ConstraintLayout del;
    private ShapeableImageView userIcon;
    private TextView userName;
    private TextView firmName;
    /**
     * Peer user id from the "chatId" extra, used for the profile lookups, the pin and
     * receive-option calls, and history clearing.
     */
    private String usreId;
    /**
     * True when the peer's receive option is 2; it decides whether newsSwitch shows icon_open or
     * icon_shutdown.
     */
    private boolean receiveOptOut;
    private String chatName;
    private boolean isTop;
    /**
     * Set only after history is cleared successfully; both back paths check it to decide whether
     * to reopen the chat.
     */
    private boolean isCleanhis=false;
    @Override
    public void initEvents() {
        title.setText("聊天详情");
        intervalTop(MtopTit);
        // Both extras are read before any listener or request below uses them; a missing extra
        // leaves null, and that null is what every later call receives.
        usreId=getIntent().getStringExtra("chatId");
        chatName=getIntent().getStringExtra("chatName");
        RxViewUtil.RxViewOnclick(back, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // After a successful clear, the chat is started again through ContactUtils with
                // the cached id and name before this page finishes; otherwise the page just
                // closes.
                if(isCleanhis)
                    ContactUtils.startChatActivity(usreId,1,chatName,null);
                finish();
            }
        });
        HttpGetMessage.getInstance().selectuserinfo(usreId, new ModelCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // The label uses the name passed in the intent, not anything from the response;
                // only the avatar URL and the id come from the server.
                userName.setText(chatName);
                // If the avatar fails to load, R.drawable.icon is shown instead.
                Glide.with(ImPeopleActivity.this).load(data.getData().getAvatar())
                        .error(getResources().getDrawable(R.drawable.icon))
                        .into(userIcon);
                // The avatar becomes clickable only after a successful lookup, because the click
                // needs the server-side id to open the card page.
                RxViewUtil.RxViewOnclick(userIcon, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        Intent intent =new Intent(ImPeopleActivity.this,SCardActivity.class);
                        intent.putExtra("userid",data.getData().getId());
                        startActivity(intent);
                    }
                });
            }

            // Errors and failures are ignored, which leaves the name and avatar views as the
            // layout set them and the avatar without a click handler.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });

        // The assignment inside the condition caches the pinned state. setPinned sets this cache
        // only when the SDK call succeeds.
        if(isTop=isConversationTop(usreId)){
            topSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
        }else
            topSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
        // One-element list shared by the initial status query and every later toggle, since both
        // SDK calls take a list of receivers.
        List<String> userIds = new ArrayList<>();
        userIds.add(usreId);
        loadReceiveOptStatus(userIds);
        newsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current cached state is negated here. setReceiveOpt sets the cache only on
                // success, so a failed call leaves the icon and state unchanged.
                setReceiveOpt(userIds, !receiveOptOut);
            }
        });
        // Requests the opposite of the cached pin state; as with the receive option, nothing
        // changes until the SDK reports success.
        topSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPinned(usreId,!isTop);
            }
        });
        // Clearing asks for confirmation first; the cancel button and a tap outside just close the
        // dialog.
        RxViewUtil.RxViewOnclick(del, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                new TUIKitDialog(ImPeopleActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getString(R.string.clear_group_msg_tip))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isCleanhis is set only on success. Errors show a short message.
                                V2TIMManager.getMessageManager().clearC2CHistoryMessage(usreId, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.toastLongMessage("已清空");
                                        isCleanhis=true;
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtil.toastLongMessage("清空失败");
                                    }
                                });
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void initViews() {
        // initEvents reads these fields and sets listeners on them, so these lookups must have run
        // before it.
        MtopTit = findViewById(R.id.top_tit);
        title = findViewById(R.id.top_title);
        back = findViewById(R.id.top_return);
        newsSwitch=findViewById(R.id.group_news_is);
        topSwitch=findViewById(R.id.group_top_is);
        del=findViewById(R.id.group_del);
        userIcon=findViewById(R.id.user_icon);
        userName=findViewById(R.id.user_name);
        firmName=findViewById(R.id.user_firm);
        // The report and group buttons stay local because they are only wired here.
        TextView reportTxt=findViewById(R.id.report);
        ShapeableImageView creategroup=findViewById(R.id.creategroup);
        RxViewUtil.RxViewOnclick(reportTxt, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Each report tap fetches the profile again instead of reusing the avatar lookup,
                // so reporting still works if that first request failed.
                HttpGetMessage.getInstance().selectuserinfo(usreId, new ModelCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        // The report page opens only when a user id came back; errors and failures
                        // do nothing.
                        if(data!=null&&data.getData().getId()!=null) {
                            Intent intent = new Intent(ImPeopleActivity.this, ImAgreeActivity.class);
                            RequestGroupReportBean bean = new RequestGroupReportBean();
                            bean.setTipNickName(chatName);
                            bean.setTipAccount(data.getData().getId());
                            // The report bean carries the name from the intent, the id from the
                            // server, and type 1.
                            bean.setTipType(1);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

            }
        });
        RxViewUtil.RxViewOnclick(creategroup, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Opens the group page with no extras, so nothing about this chat is passed on.
                Intent intent =new Intent(ImPeopleActivity.this, PeopleGroupActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the peer's receive option and shows it. A null or empty result, or an error, leaves
     * receiveOptOut at its current value and the icon untouched.
     */
    public void loadReceiveOptStatus(List<String> receiverIds) {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(receiverIds, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                if (v2TIMReceiveMessageOptInfos == null || v2TIMReceiveMessageOptInfos.isEmpty()) {
                    return;
                }

                // Only the first entry is read, matching the single id passed in. Status 2 sets
                // the opt-out flag, and any other value, such as 0, clears it.
                int status = v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt();
                if (status == 2) {
                    receiveOptOut = true;
                } else {
                    receiveOptOut = false;
                }
                if(receiveOptOut)
                    newsSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
                else
                    newsSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));

            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * Asks the conversation service through TUICore rather than the IM SDK. A result that is not a
     * Bundle, including null, counts as not pinned, and so does a Bundle without an "isTop" key.
     */
    public boolean isConversationTop(String usreId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("chatId", usreId);
        Object isTop = TUICore.callService("TUIConversationService", "isTopConversation", param);
        if (isTop instanceof Bundle) {
            return ((Bundle) isTop).getBoolean("isTop", false);
        }
        return false;
    }
    /**
     * Maps true to option 2 and false to 0. On success the cached flag is set from
     * isReceiveNot.
     */
    public void setReceiveOpt(List<String> receiverIds, boolean isReceiveNot) {
        // For example, true gives status 2 and false gives 0; no other value is ever sent.
        int status = 0;
        if (isReceiveNot) {
            status = 2;
        }

        // Errors are ignored, so the flag and the icon keep their previous state.
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(receiverIds, status, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                receiveOptOut=isReceiveNot;
                if(receiveOptOut)
                    newsSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
                else
                    newsSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }
    /**
     * Pins or unpins the one-to-one conversation and, on success, updates isTop and the icon;
     * errors leave both unchanged.
     */
    public void setPinned(String usreId,boolean isTop) {

        // Conversation ids are the peer id prefixed with "c2c_", so "1001" becomes "c2c_1001".
        String conversationID = String.format("c2c_%s", usreId);

        V2TIMManager.getConversationManager().pinConversation(conversationID, isTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The field is qualified because the parameter shadows it. It is assigned from
                // the value that was sent.
                ImPeopleActivity.this.isTop = isTop;
                if(ImPeopleActivity.this.isTop)
                    topSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
                else
                    topSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_shutdown));
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the back arrow. After a clear it reopens the chat and
        // returns true to consume the event; otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK&&isCleanhis) {
            ContactUtils.startChatActivity(usreId,1,chatName,null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_people;
    }

}
