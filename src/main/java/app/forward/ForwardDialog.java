/*
 * Bottom-sheet flow for forwarding either a member card or an image, chosen by the "type"
 * argument. onViewCreated builds the card preview and an external share entry, then loads the
 * first page of targets into a horizontal strip; its selection lives in selectedCards and is sent
 * by the listener classes. showMoreSheet opens a searchable, paged list where each target is sent
 * to on its own tap, and showCreateGroupSheet opens a friend picker for a new group.
 * sendMemberCard and sendBitmapCard do the sends for all these paths, and each also records the
 * send through saveBatch.
 */
package app.forward;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SaveBatchBean;
import com.tencent.qcloud.tuicore.bean.ShareidBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.bean.OfflineMessageBean;
import com.tencent.qcloud.tuicore.bean.OfflineMessageContainerBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MemberCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.ForwardFriendAdapter;
import app.adapter.ForwardFriendAdapter2;
import app.adapter.ForwardFriendAdapter3;
import app.util.InputValidator;
import app.util.KeyboardUtil;
import app.wxshare.WxShareHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Arguments: "type" selects the content, "card" holds the CardHolderBean.DataBean for card
 * forwards, and the image paths read bytes under "bitmap".
 */
public class ForwardDialog extends BottomSheetDialogFragment {
    /**
     * Tap target for sharing outside the app; onViewCreated binds it differently for each type.
     */
    public ImageView pyImage;
    /**
     * Visible while at least one strip card is selected; FriendCardSelectListener toggles it.
     */
    public ConstraintLayout peopleLayout;
    /**
     * Strip selection in tap order, toggled by FriendCardSelectListener. sendSelected walks it in
     * order, and SendGroupClickListener turns it into a set of member ids.
     */
    public ArrayList<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean> selectedCards = new ArrayList<>();
    /**
     * Built only in the "card" branch of onViewCreated. sendSelected, the more sheet,
     * CreateGroupTask and SendGroupTask all pass it to sendMemberCard.
     */
    public MemberCardMessage memberCard;
    /**
     * Targets already sent to from the "more" sheet. An id is added when a send starts and removed
     * again if it fails, so a failed target can be tapped again, while a sent one is ignored for
     * the rest of this dialog's life.
     */
    public HashSet<String> sentUserIds = new HashSet<>();
    /**
     * Read from ShareUtils in onCreateView, empty string when none is stored, and passed with
     * every target-list request. onCreateView runs before onViewCreated, so it is set before the
     * first request.
     */
    public String userId;
    public String keyword = "";
    /**
     * CreateGroupClickListener starts group creation only when this holds two or more ids.
     */
    public HashSet<String> selectedFriendIds = new HashSet<>();

    /**
     * Builds the dialog with the content type and the card; the image paths expect their bytes
     * under "bitmap" in the same arguments.
     */
    public static ForwardDialog newInstance(String sendType, CardHolderBean.DataBean data) {
        ForwardDialog fragment = new ForwardDialog();
        Bundle args = new Bundle();
        args.putString("type", sendType);
        args.putSerializable("card", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Confirmation before leaving for the external app. Only the confirm button calls
     * modelCallback.onSuccess(null); cancel just closes, and onError/onFailure are never called
     * from here.
     */
    public final void showJumpDialog(ModelCallback modelCallback) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
        View inflate1 = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.dialog_clear_history, null, false);
        TextView title = inflate1.findViewById(R.id.tv_delete_record);
        title.setTextColor(getResources().getColor(R.color.dialog_msg));
        title.setText("即将跳转到第三方应用-微信");
        Button btn_cancel = inflate1.findViewById(R.id.btn_cancel);
        Button btn_confirmCardHolderAdapter = inflate1.findViewById(R.id.btn_confirm);
        AlertDialog alertDialog1 = builder2.create();
        // Transparent window background, so only the inflated layout's own background shows.
        alertDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        alertDialog1.setView(inflate1);
        alertDialog1.show();
        // 70% of the screen width, height wrapping content, applied after show(); on a
        // 1080-pixel-wide screen the dialog is 756 pixels wide.
        int width = (int) (ScreenUtils.getScreenWidth(TUILogin.getAppContext()) * 0.7);
        alertDialog1.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(btn_cancel, () -> alertDialog1.dismiss());
        RxViewUtil.RxViewOnclick(btn_confirmCardHolderAdapter, () -> {
            alertDialog1.dismiss();
            modelCallback.onSuccess(null);
        });
    }

    /**
     * For each selected card, starts one send of the shared content. Once that send reports back,
     * with either outcome, it sends the trimmed search text as a separate message if the text is
     * not empty.
     */
    public final void sendSelected(String type, EditText searchInput) {
        for (int i = 0; i < selectedCards.size(); i++) {
            ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean card = selectedCards.get(i);
            // Only "card" and "bitmap" do anything; any other type leaves the loop without
            // sending.
            if (type.equals("card")) {
                //type为名片，则分享类型为名片
                String userOrGroupId = selectedCards.get(i).getUserOrGroupId();
                // Read per card and captured by the callback, so the follow-up uses the text as it
                // was when the send started.
                String content = searchInput.getText().toString().trim();
                // Group when userCardType is 2. The same id is passed as both user and group id,
                // and sendMemberCard uses the one that isGroup selects.
                sendMemberCard(memberCard, (card.getUserCardType() == 2), userOrGroupId, userOrGroupId, card.getDisplayName(), new V2TIMSendCallback<Object>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The follow-up goes out on failure too. Type 1 gets a one-to-one text;
                        // every other type gets a group text.
                        if (!content.equals("")) {
                            if (card.getUserCardType() == 1) {
                                sendC2CText(content, userOrGroupId);
                            } else {
                                sendGroupText(content, userOrGroupId);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object message) {
                        if (!content.equals("")) {
                            if (card.getUserCardType() == 1) {
                                sendC2CText(content, userOrGroupId);
                            } else {
                                sendGroupText(content, userOrGroupId);
                            }
                        }
                    }
                });
                // Shown as soon as the send is started; the send result only decides whether the
                // follow-up text goes out.
                ToastUtil.toastShortMessage("发送成功");
                dismiss();
            } else if (type.equals("bitmap")) {
                String userOrGroupId = selectedCards.get(i).getUserOrGroupId();
                String content = searchInput.getText().toString().trim();
                // Each card decodes its own Bitmap from the same argument bytes.
                byte[] byteArray = getArguments().getByteArray("bitmap");
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // Same target choice as the card branch: group when userCardType is 2, otherwise
                // the id is used as a user id.
                sendBitmapCard(bitmap, (card.getUserCardType() == 2), userOrGroupId, userOrGroupId, card.getDisplayName(), new V2TIMSendCallback<Object>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (!content.equals("")) {
                            if (card.getUserCardType() == 1) {
                                sendC2CText(content, userOrGroupId);
                            } else {
                                sendGroupText(content, userOrGroupId);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object message) {
                        if (!content.equals("")) {
                            if (card.getUserCardType() == 1) {
                                sendC2CText(content, userOrGroupId);
                            } else {
                                sendGroupText(content, userOrGroupId);
                            }
                        }

                    }
                });
                ToastUtil.toastShortMessage("发送成功");
                dismiss();
            }
        }
    }


    /**
     * One-to-one text through V2TIMManager; the result is ignored.
     */
    public void sendC2CText(String content, String Id) {
        V2TIMManager.getInstance().sendC2CTextMessage(content, Id, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(V2TIMMessage message) {

            }
        });
    }

    /**
     * Group text with priority argument 1; the result is ignored.
     */
    public void sendGroupText(String content, String Id) {
        V2TIMManager.getInstance().sendGroupTextMessage(content, Id, 1, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(V2TIMMessage message) {

            }
        });
    }

    /**
     * Writes the image to a file, builds offline push info, records the send with saveBatch, then
     * sends an image message to a user or a group. The caller's callback receives only the SDK's
     * error or success, never progress. If the file cannot be opened or written, none of the later
     * steps run and the caller's callback is never called.
     */
    public void sendBitmapCard(Bitmap bitmap, Boolean isGroup, String userId, String groupId, String nickname, V2TIMSendCallback v2TIMSendCallback) {
        File externalFilesDir = getActivity().getExternalFilesDir(null);
        // Fixed file name in the app's external files directory, so each call overwrites the file
        // the previous call wrote.
        File bitmapFile = new File(externalFilesDir, "image.jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(bitmapFile);
            // JPEG at quality 100; the stream is closed before the message is created from the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
            OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
            OfflineMessageBean entity = new OfflineMessageBean();
            // Push preview text is fixed for images, unlike sendMemberCard, which takes it from
            // the built message.
            entity.content = "二维码";
            // The push payload's sender is the group id for groups, otherwise the logged-in user
            // id.
            entity.sender = isGroup ? groupId : V2TIMManager.getInstance().getLoginUser();
            entity.nickname = nickname;
            entity.faceUrl = TUIChatConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
            containerBean.entity = entity;
            // The whole push container is stored as JSON bytes in the push info's ext field.
            info.setExt(new Gson().toJson(containerBean).getBytes());
            info.setAndroidOPPOChannelID("tuikit");
            // Built from the path just written, after the stream has been closed.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(bitmapFile.getPath());
            // First argument 2 here, 4 in sendMemberCard. The third is 1 for a user and 2 for a
            // group, and the id follows the same choice. The saveBatch result is ignored and does
            // not hold up the send.
            SaveBatchBean.Bean bean = new SaveBatchBean.Bean(2, isGroup ? groupId : userId, !isGroup ? 1 : 2);
            ArrayList<SaveBatchBean.Bean> beans1 = new ArrayList<>();
            beans1.add(bean);
            SaveBatchBean batchBean = new SaveBatchBean(beans1);
            HttpGetMessage.getInstance().saveBatch(batchBean, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean msgBean) {

                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onFailure(String error) {

                }
            });
            // Exactly one of receiver and group id is non-null, chosen by isGroup; priority 0, not
            // online-only, with the push info built above.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup ? null : userId, isGroup ? groupId : null, 0,
                    false, info, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            v2TIMSendCallback.onError(code, desc);
                        }

                        @Override
                        public void onSuccess(V2TIMMessage message) {
                            v2TIMSendCallback.onSuccess(message);
                        }
                    });
        } catch (IOException e) {
            // Reached when the file cannot be opened, written or closed; the trace is printed and
            // the method returns.
            e.printStackTrace();
        }
    }

    /**
     * Same pipeline as sendBitmapCard, but the payload is a custom message built from the card's
     * JSON. The exclusion flags come from the chat config, and the push sender and content come
     * from the built message. The caller's callback receives only the SDK's error or success.
     */
    public void sendMemberCard(MemberCardMessage card, Boolean isGroup, String userId, String groupId, String nickname, V2TIMSendCallback v2TIMSendCallback) {
        // Description and extension both carry the "[电子名片]" text; the card JSON is the data.
        TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(card), "[电子名片]", "[电子名片]".getBytes());
        V2TIMMessage v2TIMMessage = message.getV2TIMMessage();
        // Whether the message counts as unread and whether it becomes the conversation's last
        // message both follow the general chat config.
        v2TIMMessage.setExcludedFromUnreadCount(TUIChatConfigs.getConfigs().getGeneralConfig().isExcludedFromUnreadCount());
        v2TIMMessage.setExcludedFromLastMessage(TUIChatConfigs.getConfigs().getGeneralConfig().isExcludedFromLastMessage());
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        // Push content and sender are read from the built message, not fixed as in sendBitmapCard.
        entity.content = message.getExtra();
        entity.sender = message.getSender();
        entity.nickname = nickname;
        entity.faceUrl = TUIChatConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setExt(new Gson().toJson(containerBean).getBytes());
        info.setAndroidOPPOChannelID("tuikit"); /* OPPO离线推送消息的分类ID */
        // First argument 4; the third is 2 for a group and 1 for a user. The saveBatch result is
        // ignored.
        SaveBatchBean.Bean bean = new SaveBatchBean.Bean(4, isGroup ? groupId : userId, isGroup ? 2 : 1);
        ArrayList<SaveBatchBean.Bean> beans = new ArrayList<>();
        beans.add(bean);
        SaveBatchBean batchBean = new SaveBatchBean(beans);
        HttpGetMessage.getInstance().saveBatch(batchBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {

            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
        // Same receiver and group choice as in sendBitmapCard; only one of them is non-null.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup ? null : userId, isGroup ? groupId : null, 0,
                false, info, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        v2TIMSendCallback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        v2TIMSendCallback.onSuccess(message);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the fragment creates its dialog; a style set after that has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ForwardBottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 配置
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        //获取用户id
        userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID, "");
        // Full width, height wrapping content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pyImage = view.findViewById(R.id.py_img);
        ImageView cancel = view.findViewById(R.id.close);
        TextView title = view.findViewById(R.id.title);
        peopleLayout = view.findViewById(R.id.people_layout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only "bitmap" and "card" get a share binding; for any other type pyImage stays unbound
        // and memberCard stays null.
        String type = getArguments().getString("type");
        switch (type) {
            case "bitmap":
                // Decoded once and captured for the share that runs after confirmation.
                byte[] byteArray = getArguments().getByteArray("bitmap");
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                RxViewUtil.RxViewOnclick(pyImage, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // Sharing runs only after the user confirms in showJumpDialog.
                        showJumpDialog(new ModelCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                WxShareHelper.shareImage(bitmap);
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
                break;
            case "card":
                // The "card" argument must hold a CardHolderBean.DataBean.
                CardHolderBean.DataBean card = (CardHolderBean.DataBean) getArguments().getSerializable("card");
                // The card is copied field by field into the message sent to targets; ifOpened is
                // kept as its string form, so 1 becomes "1".
                memberCard = new MemberCardMessage();
                memberCard.post = card.getPost();
                memberCard.company = card.getOrgName();
                memberCard.avatar = card.getAvatar();
                memberCard.imAccount = card.getUserId();
                memberCard.accountAvatar = card.getUserCenterAvatar();
                memberCard.id = card.getId();
                memberCard.accountName = card.getNickName();
                memberCard.dept = card.getDept();
                memberCard.email = card.getEmail();
                memberCard.phone = card.getPhone();
                memberCard.address = card.getAddress();
                memberCard.userName = card.getUserName();
                memberCard.ifOpened = card.getIfOpened() + "";
                View inflate;
                // Preview layout is chosen by card type 1 to 4; any other value uses the type 1
                // layout.
                if (card.getType() == 1) {
                    inflate = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.card_custom_message, null, false);
                } else if (card.getType() == 2) {
                    inflate = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.card_custom_messaget, null, false);
                } else if (card.getType() == 3) {
                    inflate = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.card_custom_messaget3, null, false);
                } else if (card.getType() == 4) {
                    inflate = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.card_custom_messaget4, null, false);
                } else {
                    inflate = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.card_custom_message, null, false);
                }

                TextView name = inflate.findViewById(R.id.name);
                TextView post = inflate.findViewById(R.id.post);
                TextView firm = inflate.findViewById(R.id.firm);
                TextView phone = inflate.findViewById(R.id.phone);
                TextView add = inflate.findViewById(R.id.add);
                ImageView img = inflate.findViewById(R.id.img);
                String userId = ShareUtils.getString(TUILogin.getAppContext(),
                        ConstantUtil.USER_ID, "");
                Glide.with(TUILogin.getAppContext())
                        .load(card.getAvatar())
                        .into(img);
                if (TextUtils.isEmpty(card.getOrgName())) {
                    firm.setText("");
                } else {
                    firm.setText(card.getOrgName());
                }
                name.setText(card.getUserName());
                if (TextUtils.isEmpty(card.getPost())) {
                    post.setText("");
                } else {
                    String postName = card.getPost();
                    // A post longer than six characters is cut to its first six plus "...", so
                    // "ABCDEFGHI" shows "ABCDEF..."; six or fewer are shown whole.
                    if (postName.length() > 6) {
                        String substring = postName.substring(0, 6);
                        post.setText(substring + "...");
                    } else {
                        post.setText(postName);
                    }

                }
                if (TextUtils.isEmpty(card.getPhone())) {
                    phone.setText("");
                } else {
                    phone.setText(card.getPhone());
                }
                // Address is set without the empty check used for the other fields.
                add.setText(card.getAddress());
                View finalInflate = inflate;
                RxViewUtil.RxViewOnclick(pyImage, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        showJumpDialog(new ModelCallback() {

                            @Override
                            public void onSuccess(Object object) {
                                // After confirmation, a share id is fetched for the card. The
                                // dialog closes once it arrives, then the preview view is turned
                                // into a bitmap and shared with the price from the reply.
                                HttpGetMessage.getInstance().getVcardShareId(card.getId(), new ModelCallback<ShareidBean>() {
                                    @Override
                                    public void onSuccess(ShareidBean shareidBean) {
                                        dismiss();
                                        // The share title depends on getIfMyself: 1 or 2 use one
                                        // text and 0 the other. Any other value closes the dialog
                                        // without sharing.
                                        if (card.getIfMyself() == 1 || card.getIfMyself() == 2) {
                                            WxShareHelper.shareMiniProgramPage(ScreenshotUtil.convertViewToBitmap200(finalInflate), 0, shareidBean.getData().getPrice(), card.getUserName() + "的AI名片！");
                                        } else if (card.getIfMyself() == 0) {
                                            WxShareHelper.shareMiniProgramPage(ScreenshotUtil.convertViewToBitmap200(finalInflate), 0, shareidBean.getData().getPrice(), card.getUserName() + "为您生成了一张AI名片！");
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // On error the message is shown and the dialog stays open.
                                        ToastUtil.toastLongMessage(error);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        ToastUtil.toastLongMessage(error);
                                    }
                                });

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
        // Dismisses only while the button's text is "取消"; any other text makes the click do
        // nothing.
        Button button = view.findViewById(R.id.close_btn);
        RxViewUtil.RxViewOnclick(button, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String s = button.getText().toString();
                switch (s) {
                    case "取消":
                        dismiss();
                        break;
                }

            }
        });
        // Horizontal strip of the first page of targets; FriendCardSelectListener handles taps on
        // it.
        ForwardFriendAdapter3 adapter = new ForwardFriendAdapter3(this);
        RecyclerView recycle = view.findViewById(R.id.people_recyc);
        recycle.setLayoutManager(new LinearLayoutManager(TUILogin.getAppContext(), RecyclerView.HORIZONTAL, false));
        recycle.setAdapter(adapter);
        // Page 1, ten per page, no keyword.
        HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10, "", userId, new ModelCallback<ForwardFriendBean>() {
            @Override
            public void onSuccess(ForwardFriendBean forwardFriendBean) {
                // With no targets only the title changes; the strip stays empty.
                if (forwardFriendBean.getData().getTotal() == 0) {
                    title.setText("转发给朋友");
                } else {
                    // 超过一页时在末尾追加“更多”入口
                    if (forwardFriendBean.getData().getTotal() > 10) {
                        // The appended entry has an empty display name, which
                        // FriendCardSelectListener treats as the "more" tap. With a total of 25,
                        // the strip shows the returned cards followed by that entry.
                        int size = forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList().size();
                        forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList()
                                .add(size, new ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean("", TUILogin.getAppContext().getResources().getDrawable(R.drawable.forward_more)));
                    }
                    // Only the first record's card list is shown.
                    adapter.setNewData(forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastShortMessage(error);
            }
        });
        Button create_send = view.findViewById(R.id.create_send);
        Button send = view.findViewById(R.id.fen_send);
        EditText searchInput = view.findViewById(R.id.group_search);
        Button Screate_send = view.findViewById(R.id.Screate_send);
        // The content type is captured here, so the listener and the group path use the type the
        // arguments held at view creation.
        adapter.setOnItemChildClickListener(new FriendCardSelectListener(this, Screate_send, send, adapter, create_send, searchInput, type));

    }

    /**
     * Friend picker for creating a group, opened from middleSheet, the sheet that called it.
     * Leaving through the back arrow returns to middleSheet. Any other dismissal also closes
     * middleSheet and this dialog.
     */
    public void showCreateGroupSheet(BottomSheetDialog middleSheet) {
        // One-element array, so the anonymous listeners can set and read the flag.
        boolean[] flag = {false};
        BottomSheetDialog createGroupSheet = new BottomSheetDialog(getContext(), R.style.ForwardBottomDialog);
        createGroupSheet.setContentView(R.layout.fragment_bottom_create);
        ConstraintLayout not_search = createGroupSheet.findViewById(R.id.not_search);
        RecyclerView recycle = createGroupSheet.findViewById(R.id.people_recyc);
        ImageView imageView = createGroupSheet.findViewById(R.id.top_return);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroupSheet.dismiss();
                // Marks this dismissal as a back-arrow return, which the dismiss listener checks.
                flag[0] = true;
            }
        });
        createGroupSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Acts only when the sheet has really closed. Without the back-arrow flag it
                // closes this dialog and middleSheet too.
                if (!createGroupSheet.isShowing()) {
                    if (!flag[0]) {
                        ForwardDialog.this.dismiss();
                        middleSheet.dismiss();
                    }

                }
            }
        });
        EditText searchInput = createGroupSheet.findViewById(R.id.group_search);
        // InputValidator filters are applied to the search field before any listener is attached.
        InputValidator.applyInputFilters(searchInput);
        ImageView groupNameClose = createGroupSheet.findViewById(R.id.group_name_close);
        TextView close = createGroupSheet.findViewById(R.id.close);
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close label appears when the field is tapped and hides itself, with the
                // keyboard, when tapped.
                close.setVisibility(View.VISIBLE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(searchInput, TUILogin.getAppContext());
            }
        });
        groupNameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which reloads the unfiltered list.
                searchInput.setText("");
            }
        });
        ForwardFriendAdapter adapter = new ForwardFriendAdapter(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Searches on every keystroke. Each response is dropped unless its query still matches
            // the text at the time it arrives.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed, so "  ab " and "ab" send the same query.
                String trim = searchInput.getText().toString().trim();
                HttpGetMessage.getInstance().getFriendsNonAlphaOrder(trim, new ModelCallback<FriendAlphaOrder>() {
                    @Override
                    public void onSuccess(FriendAlphaOrder friendAlphaOrder) {
                        if (!trim.equals(searchInput.getText().toString().trim())) {
                            return;
                        }
                        // Same value as the check just passed; it is read again only for the
                        // branch below.
                        String trim = searchInput.getText().toString().trim();
                        if (!trim.equals("")) {
                            adapter.setKeyword(trim);
                            // An empty result shows not_search; any match hides it.
                            if (friendAlphaOrder.getData().size() > 0) {
                                not_search.setVisibility(View.GONE);
                            } else {
                                not_search.setVisibility(View.VISIBLE);
                            }
                            groupNameClose.setVisibility(View.VISIBLE);
                            adapter.setNewData(friendAlphaOrder.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Empty text clears the highlight keyword, hides the clear icon and
                            // not_search, and reloads the unfiltered list. This nested reply is
                            // applied without the staleness check.
                            adapter.setKeyword("");
                            groupNameClose.setVisibility(View.GONE);
                            not_search.setVisibility(View.GONE);
                            HttpGetMessage.getInstance().getFriendsNonAlphaOrder("", new ModelCallback<FriendAlphaOrder>() {
                                @Override
                                public void onSuccess(FriendAlphaOrder friendAlphaOrder) {
                                    adapter.setNewData(friendAlphaOrder.getData());
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(String error) {

                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });
                        }


                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Vertical list.
        recycle.setLayoutManager(new LinearLayoutManager(TUILogin.getAppContext()));
        recycle.setAdapter(adapter);
        // First load with an empty query; errors are ignored without a message.
        HttpGetMessage.getInstance().getFriendsNonAlphaOrder("", new ModelCallback<FriendAlphaOrder>() {
            @Override
            public void onSuccess(FriendAlphaOrder friendAlphaOrder) {
                adapter.setNewData(friendAlphaOrder.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
        Button add_colleague = createGroupSheet.findViewById(R.id.add_colleague);
        // add_colleague and both sheets are handed to FriendSelectListener;
        // CreateGroupClickListener later reads its button and sheets back from it.
        adapter.setOnItemChildClickListener(new FriendSelectListener(this, adapter, add_colleague, createGroupSheet, middleSheet));
        // Shown only after every listener and the first request are set up.
        createGroupSheet.show();
    }

    /**
     * Full target list in its own sheet, with search, pull-to-refresh, load-more and a
     * create-group entry. Each tap on an item's send control sends to that target at once, instead
     * of adding it to selectedCards.
     */
    public void showMoreSheet() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_more, null);
        BottomSheetDialog moreSheet = new BottomSheetDialog(getContext(), R.style.ForwardBottomDialog);
        moreSheet.setContentView(view);
        ConstraintLayout not_search = view.findViewById(R.id.not_search);
        EditText searchInput = view.findViewById(R.id.group_search);
        ForwardFriendAdapter2 adapter = new ForwardFriendAdapter2(this);
        // Hosts both pull-to-refresh and load-more for the list below.
        SmartRefreshLayout refresh = view.findViewById(R.id.bottom);
        // Page counter shared by refresh, search and load-more, with 10 items per page. Refresh and
        // search reset it to 1, and load-more increments it before requesting; after two
        // load-mores it is 3.
        int[] page = {1};
        ImageView groupNameClose = view.findViewById(R.id.group_name_close);
        groupNameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which resets the page and reloads.
                searchInput.setText("");
            }
        });
        TextView close = view.findViewById(R.id.close);
        moreSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing this sheet closes the whole dialog. The create sheet's dismiss listener
                // calls dismiss on this sheet, so closing that one reaches here too.
                if (!moreSheet.isShowing()) {
                    ForwardDialog.this.dismiss();
                }
            }
        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.VISIBLE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(searchInput, TUILogin.getAppContext());
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                page[0] = 1;
                String trim = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    // The clear icon shows only while there is text.
                    groupNameClose.setVisibility(View.GONE);
                } else {
                    groupNameClose.setVisibility(View.VISIBLE);
                }
                // First page of 10 with the trimmed text as keyword.
                HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10,
                        trim, userId, new ModelCallback<ForwardFriendBean>() {
                            @Override
                            public void onSuccess(ForwardFriendBean forwardFriendBean) {
                                // The branch is chosen by the text when the reply arrives, not by
                                // the query that was sent.
                                String keyword1 = searchInput.getText().toString().trim();

                                if (!keyword1.equals("")) {
                                    // No match shows not_search and leaves the previous items in
                                    // the list.
                                    if (forwardFriendBean.getData().getTotal() == 0) {
                                        not_search.setVisibility(View.VISIBLE);
                                    } else {
                                        not_search.setVisibility(View.GONE);
                                        adapter.setKeyword(keyword1);
                                        adapter.setNewData(forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList());
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // Cleared field: reloads the unfiltered first page.
                                    // setNoMoreData(false) turns load-more back on after an
                                    // earlier finishLoadMoreWithNoMoreData.
                                    HttpGetMessage.getInstance()
                                            .getFriendsListToBeForwarded(1, 10, "", userId,
                                                    new ModelCallback<ForwardFriendBean>() {
                                                        @Override
                                                        public void onSuccess(ForwardFriendBean forwardFriendBean) {
                                                            adapter.setKeyword(keyword1);
                                                            not_search.setVisibility(View.GONE);
                                                            adapter.setNewData(forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList());
                                                            adapter.notifyDataSetChanged();
                                                            refresh.setNoMoreData(false);
                                                        }

                                                        @Override
                                                        public void onError(String error) {
                                                            ToastUtil.toastShortMessage(error);
                                                        }

                                                        @Override
                                                        public void onFailure(String error) {
                                                            ToastUtil.toastShortMessage(error);
                                                        }
                                                    });
                                }

                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastShortMessage(error);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastShortMessage(error);
                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RecyclerView recycle = view.findViewById(R.id.people_recyc);
        recycle.setLayoutManager(new LinearLayoutManager(TUILogin.getAppContext()));
        recycle.setAdapter(adapter);
        ConstraintLayout create_group_layout = view.findViewById(R.id.create_group_layout);
        // Opens the create sheet with this sheet as its middle sheet, so closing the create sheet
        // other than by its back arrow also closes this one.
        RxViewUtil.RxViewOnclick(create_group_layout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showCreateGroupSheet(moreSheet);
            }
        });
        HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10, "", userId, new ModelCallback<ForwardFriendBean>() {
            @Override
            public void onSuccess(ForwardFriendBean forwardFriendBean) {
                // Hides the create-group entry when the first record's mixed row type is 2.
                if (forwardFriendBean.getData().getRecords().get(0).getMixedRowType() == 2) {
                    create_group_layout.setVisibility(View.GONE);
                }
                adapter.setNewData(forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastShortMessage(error);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Only taps on the item's send_card child act; other child views are ignored.
                if (view.getId() == R.id.send_card) {
                    ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean card = (ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean) adapter1.getData().get(position);
                    // The id is added before the send starts, so a second tap while the first send
                    // is still running is ignored as well.
                    if (sentUserIds.contains(card.getUserOrGroupId())) {
                        return;
                    }
                    sentUserIds.add(card.getUserOrGroupId());
                    String type = getArguments().getString("type");
                    // Type is read from the arguments at tap time.
                    if (type.equals("card")) {
                        // userCardType为2时发送到群
                        String userOrGroupId = card.getUserOrGroupId();
                        // Same target choice as sendSelected (group when userCardType is 2), but
                        // no follow-up text is sent here.
                        sendMemberCard(memberCard, (card.getUserCardType() == 2), userOrGroupId, userOrGroupId, card.getDisplayName(), new V2TIMSendCallback<Object>() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onError(int code, String desc) {
                                sentUserIds.remove(card.getUserOrGroupId());
                                // Shows the SDK's error description.
                                ToastUtil.toastShortMessage(desc);
                            }

                            @Override
                            public void onSuccess(Object message) {
                                // 发送成功，将 userOrGroupId 加入集合
                                sentUserIds.add(card.getUserOrGroupId());
                                // 显示发送成功的提示
                                ToastUtil.toastShortMessage("发送成功");
                                // 刷新列表
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else if (type.equals("bitmap")) {
                        String userOrGroupId = card.getUserOrGroupId();
                        byte[] byteArray = getArguments().getByteArray("bitmap");
                        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        sendBitmapCard(bitmap, (card.getUserCardType() == 2), userOrGroupId, userOrGroupId, card.getDisplayName(), new V2TIMSendCallback<Object>() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onError(int code, String desc) {
                                sentUserIds.remove(card.getUserOrGroupId());
                                // Shows the SDK's error description.
                                ToastUtil.toastShortMessage(desc);
                            }

                            @Override
                            public void onSuccess(Object message) {
                                // 发送成功，将 userOrGroupId 加入集合
                                sentUserIds.add(card.getUserOrGroupId());
                                // 显示发送成功的提示
                                ToastUtil.toastShortMessage("发送成功");
                                // 刷新列表
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
        // Classic header and footer for the pull and load-more gestures.
        refresh.setRefreshHeader(new ClassicsHeader(TUILogin.getAppContext()));
        refresh.setRefreshFooter(new ClassicsFooter(TUILogin.getAppContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page[0] = 1;
                // Uses the current search text, so a refresh keeps the active filter.
                HttpGetMessage.getInstance()
                        .getFriendsListToBeForwarded(page[0], 10, searchInput.getText().toString().trim(), userId,
                                new ModelCallback<ForwardFriendBean>() {
                                    @Override
                                    public void onSuccess(ForwardFriendBean forwardFriendBean) {
                                        // 100 is the delay before the refresh indicator closes.
                                        refresh.finishRefresh(100);
                                        // Replaces the list with the first page.
                                        adapter.setNewData(forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList());
                                        adapter.notifyDataSetChanged();
                                        // Load-more stays on while fewer items are shown than the
                                        // total. With a total of 25: after refresh 10 < 25 and
                                        // load-more stays on; after page 3 adds 5 more, 25 ≥ 25
                                        // and no more data is shown.
                                        if (adapter.getData().size() >= forwardFriendBean.getData().getTotal()) {
                                            refreshlayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshlayout.finishLoadMore();
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        ToastUtil.toastLongMessage(error);
                                        // Ends the refresh as failed and keeps the current list.
                                        refresh.finishRefresh(false);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        ToastUtil.toastLongMessage(error);
                                        refresh.finishRefresh(false);
                                    }
                                });
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 在这里处理加载更多的操作，可以将下一页的数据添加到RecyclerView的适配器中
                page[0]++;
                // page[0] was already advanced, so this asks for the next page with the current
                // search text.
                HttpGetMessage.getInstance()
                        .getFriendsListToBeForwarded(page[0], 10, searchInput.getText().toString().trim(), userId,
                                new ModelCallback<ForwardFriendBean>() {
                                    @Override
                                    public void onSuccess(ForwardFriendBean forwardFriendBean) {
                                        refresh.finishRefresh(100);
                                        // Appends the page to the list.
                                        adapter.addData(forwardFriendBean.getData().getRecords().get(0).getForwardUserCardVOList());
                                        adapter.notifyDataSetChanged();
                                        if (adapter.getData().size() >= forwardFriendBean.getData().getTotal()) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }

                                    }

                                    @Override
                                    public void onError(String error) {
                                        // Steps the page back so the next load-more asks for the
                                        // same page again: page 2 fails, the counter returns to 1,
                                        // and the next attempt requests 2.
                                        page[0]--;
                                        ToastUtil.toastLongMessage(error);
                                        refresh.finishLoadMore();
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        page[0]--;
                                        ToastUtil.toastLongMessage(error);
                                        refresh.finishLoadMore();
                                    }
                                });
            }
        });
        // Shown after all listeners and the first request are in place.
        moreSheet.show();
    }
}
