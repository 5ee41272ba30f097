/*
 * Bottom sheet that forwards either a card (a MemberCardMessage built from
 * CardHolderBean.DataBean) or a screenshot (PNG bytes in the arguments) to friends and groups.
 * onViewCreated sets up a preview that can be shared through WxShareHelper after a confirm dialog.
 * It also loads the first ten targets into a horizontal row, whose CardItemClickListener fills
 * selectedCards and drives sendToSelected or group creation. showMoreDialog opens a paged,
 * searchable list that sends per tap, and showCreateGroupDialog picks friends into
 * selectedUserIds. sendCardMessage and sendBitmapMessage do the IM sends, each also posting a
 * saveBatch record.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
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

import app.adapter.ForwardCardAdapter;
import app.adapter.ForwardContactAdapter;
import app.adapter.ForwardPeopleAdapter;
import app.util.InputValidator;
import app.util.KeyboardUtil;
import app.wxshare.WxShareHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class ForwardSheetFragment extends BottomSheetDialogFragment {
    /**
     * Layout that CardItemClickListener shows while selectedCards has any entry and hides when the
     * last one is removed.
     */
    public ConstraintLayout peopleLayout;
    /**
     * Logged-in user id from preferences, "" when none is saved. It is set in onCreateView, which
     * runs before onViewCreated and before the dialogs that pass it to every
     * getFriendsListToBeForwarded call.
     */
    public String userId;
    public ImageView previewImage;
    /**
     * Targets picked in the horizontal row, in tap order. CardItemClickListener adds and removes
     * them, sendToSelected sends to each in this order, and ForwardSendClick turns their ids into
     * the members of a new group.
     */
    public ArrayList<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean> selectedCards = new ArrayList<>();
    /**
     * Ids that got a successful send from the list in showMoreDialog. A later send_card tap on
     * such an id returns at once, and the set lives as long as the fragment, so reopening that
     * dialog keeps it.
     */
    public HashSet<String> sentIds = new HashSet<>();
    public String searchKeyword="";
    /**
     * Built in onViewCreated for type "card" and left null for "bitmap"; every card send passes it
     * to sendCardMessage, which sends its JSON.
     */
    public MemberCardMessage cardMessage;
    /**
     * IM user ids picked in the create-group sheet. FriendSelectListener toggles them and
     * CreateGroupClick sends them as the new group's members; as a set, a second tap removes an id
     * instead of adding it twice.
     */
    public HashSet<String> selectedUserIds=new HashSet<>();

    /**
     * Shows a small confirm dialog that reuses the dialog_clear_history layout with its text
     * replaced by the jump notice. Confirm closes it and calls callback.onSuccess(null); cancel
     * only closes it. onError and onFailure are never called from here, so callers put their work
     * in onSuccess.
     */
    public final void showJumpDialog(ModelCallback callback){
        View dialogView = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.dialog_clear_history,null,false);
        TextView tv_delete_record = dialogView.findViewById(R.id.tv_delete_record);
        tv_delete_record.setTextColor(getResources().getColor(R.color.dialog_msg));
        tv_delete_record.setText("即将跳转到第三方应用-微信");
        Button cancel = dialogView.findViewById(R.id.btn_cancel);
        Button confirm = dialogView.findViewById(R.id.btn_confirm);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        // Transparent window background, so only the inflated layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialogView);
        dialog.show();
        // Sized after show(). The width is 70% of the screen, truncated to whole pixels (a 1080 px
        // wide screen gives 756 px), and the height wraps the content.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(TUILogin.getAppContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(cancel, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(confirm, () -> {
            dialog.dismiss();
            callback.onSuccess(null);
        });
    }

    /**
     * Encodes the bitmap as PNG so it can sit in the fragment arguments as bytes. PNG is lossless,
     * so the quality of 100 has no effect; every sender decodes these bytes back with
     * BitmapFactory.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }
    /**
     * Factory for the screenshot flow. The bytes go under "bitmap" and are read back by
     * onViewCreated, sendToSelected, showMoreDialog and both group message tasks. The type goes
     * under "type", and only "bitmap" and "card" are acted on.
     */
    public static ForwardSheetFragment newBitmapInstance(String type, Bitmap data) {
        ForwardSheetFragment fragment = new ForwardSheetFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        args.putByteArray("bitmap", toPngBytes(data));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the card flow. The card is stored as a Serializable under "card", and
     * onViewCreated casts it back to build cardMessage. The type must be non-null, since
     * onViewCreated switches on it.
     */
    public static ForwardSheetFragment newCardInstance(String type, CardHolderBean.DataBean data){
        ForwardSheetFragment fragment = new ForwardSheetFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        args.putSerializable("card",data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the ForwardBottomDialog
        // style to apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.ForwardBottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // For a dialog fragment the dialog exists before onCreateView runs, so getDialog() is set
        // here; its window is anchored to the bottom of the screen.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Read here, so it is set before onViewCreated issues the first list request with it.
        userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID, "");
        // 设置 Dialog 的布局参数
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //在这里绑定点击事件等操作
        previewImage=view.findViewById(R.id.py_img);
        ImageView close=view.findViewById(R.id.close);
        TextView title=view.findViewById(butterknife.R.id.title);
        peopleLayout=view.findViewById(R.id.people_layout);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The type chooses the preview behaviour below and is handed to CardItemClickListener for
        // the send paths. A null type throws in the switch; any other value skips both cases but
        // still builds the list.
        String type=getArguments().getString("type");
        switch (type){
            case "bitmap":
                byte[] data = getArguments().getByteArray("bitmap");
                // Decoded once here for the share lambda below; the send paths decode the bytes
                // again each time.
                Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length);
                // Tapping the preview asks for confirmation and then shares the screenshot through
                // WxShareHelper.shareImage.
                RxViewUtil.RxViewOnclick(previewImage, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        showJumpDialog(new ModelCallback<Object>() {
                            @Override
                            public void onSuccess(Object bean) {
                                WxShareHelper.shareImage(bitmap);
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
                break;
            case "card":
                CardHolderBean.DataBean cardBean= (CardHolderBean.DataBean) getArguments().getSerializable("card");
                // Copies the card fields one by one into cardMessage, the object sent as the JSON
                // body of every card message from this sheet.
                cardMessage = new MemberCardMessage();
                cardMessage.post = cardBean.getPost();
                cardMessage.company = cardBean.getOrgName();
                cardMessage.avatar = cardBean.getAvatar();
                cardMessage.imAccount = cardBean.getUserId();
                cardMessage.accountAvatar = cardBean.getUserCenterAvatar();
                cardMessage.id = cardBean.getId();
                cardMessage.accountName = cardBean.getNickName();
                cardMessage.dept = cardBean.getDept();
                cardMessage.email = cardBean.getEmail();
                cardMessage.phone = cardBean.getPhone();
                cardMessage.address = cardBean.getAddress();
                cardMessage.userName = cardBean.getUserName();
                cardMessage.ifOpened = "" + cardBean.getIfOpened();
                // Inflated with no parent and filled from cardBean. It is not added to this sheet;
                // it is only rendered to a bitmap by ScreenshotUtil when the card is shared.
                View cardView = LayoutInflater.from(TUILogin.getAppContext()).inflate(R.layout.card_custom_message_lay,null,false);
                ImageView img=cardView.findViewById(R.id.img);
                TextView my_title=cardView.findViewById(R.id.my_title);
                TextView name=cardView.findViewById(R.id.name);
                TextView post=cardView.findViewById(R.id.post);
                TextView firm=cardView.findViewById(R.id.firm);
                TextView phone=cardView.findViewById(R.id.phone);
                TextView email=cardView.findViewById(R.id.email);
                TextView add=cardView.findViewById(com.minminaya.R.id.add);
                TextView nick=cardView.findViewById(R.id.nick);
                ImageView logo=cardView.findViewById(R.id.logo);
                ImageView card_phone=cardView.findViewById(R.id.card_phone);
                ImageView card_email = cardView.findViewById(R.id.card_email);
                ImageView card_add=cardView.findViewById(R.id.card_add);
                // Each icon is hidden when its field is empty; the matching text views are set to
                // "" further down.
                if (TextUtils.isEmpty(cardBean.getPhone())){
                    card_phone.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(cardBean.getEmail())){
                    card_email.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(cardBean.getAddress())){
                    card_add.setVisibility(View.GONE);
                }
                ShareUtils.getString(TUILogin.getAppContext(),
                        ConstantUtil.USER_ID, "");
                Glide.with(TUILogin.getAppContext()).load(cardBean.getAvatar()).into(img);
                if (TextUtils.isEmpty(cardBean.getOrgName())){
                    firm.setText("");
                }else{
                    firm.setText(cardBean.getOrgName());
                }
                name.setText(cardBean.getUserName());
                String postText=cardBean.getPost();
                String deptText=cardBean.getDept();
                // Post and department are each cut to six characters plus "...": a post of "Senior
                // Engineer" (15 characters) becomes "Senior...". A null or empty value becomes "",
                // so the join below only has to check for emptiness.
                if (!TextUtils.isEmpty(postText)){
                    if (postText.length()>6){
                        postText = postText.substring(0, 6) + "...";
                    }}else{
                    postText="";
                }
                if (!TextUtils.isEmpty(deptText)){
                    if (deptText.length()>6){
                        deptText = deptText.substring(0, 6) + "...";
                    }}else{
                    deptText="";
                }

                // Joins the two parts. Both present gives "post|dept", one alone gives that one,
                // and neither gives "". For example, "Senior..." and "Sales" give
                // "Senior...|Sales".
                if (TextUtils.isEmpty(postText)&&TextUtils.isEmpty(deptText)){
                    post.setText("");
                }else if (!TextUtils.isEmpty(postText)&&TextUtils.isEmpty(deptText)){
                    post.setText(postText);
                }else if (TextUtils.isEmpty(postText)&&!TextUtils.isEmpty(deptText)){
                    post.setText(deptText);
                }else {
                    post.setText(postText+"|"+deptText);
                }

                add.setText(cardBean.getAddress());
                if (TextUtils.isEmpty(cardBean.getEmail())){
                    email.setText("");
                }else{
                    email.setText(cardBean.getEmail());
                }
                if (TextUtils.isEmpty(cardBean.getPhone())){
                    phone.setText("");
                }else{
                    phone.setText(cardBean.getPhone());
                }
                Glide.with(TUILogin.getAppContext()).load(cardBean.getUserCenterAvatar()).into(logo);
                nick.setText(!TextUtils.isEmpty(cardBean.getNickName())?cardBean.getNickName():"");

                // Card share: after the confirm dialog, the rendered cardView goes to
                // WxShareHelper.shareMiniProgramCard with the card id, and the caption depends on
                // who owns the card.
                RxViewUtil.RxViewOnclick(previewImage, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        showJumpDialog(new ModelCallback<Object>() {
                            @Override
                            public void onSuccess(Object bean) {
                                // The user's own card (imAccount equal to the logged-in id) gets
                                // the caption. For anyone else, the caption is added only when
                                // getSmallVcardInfoByUserId reports isFriend == 1. Any other
                                // value, an error or a failure shares with an empty caption, so
                                // the share still happens.
                                if (cardMessage.imAccount.equals(ShareUtils.getString(TUILogin.getAppContext(),
                                        ConstantUtil.USER_ID, ""))){
                                    WxShareHelper.shareMiniProgramCard(ScreenshotUtil.convertViewToBitmap(cardView),0,cardBean.getId(),"这是我的电子名片，望惠存");
                                }else{
                                    HttpGetMessage.getInstance().getSmallVcardInfoByUserId(null, cardMessage.imAccount, "2", new ModelCallback<SmallVcardBean>() {
                                        @Override
                                        public void onSuccess(SmallVcardBean bean) {
                                            if (bean.getData().getIsFriend()==1){
                                                WxShareHelper.shareMiniProgramCard(ScreenshotUtil.convertViewToBitmap(cardView),0,cardBean.getId(),"这是我的电子名片，望惠存");
                                            }else{
                                                WxShareHelper.shareMiniProgramCard(ScreenshotUtil.convertViewToBitmap(cardView),0,cardBean.getId(),"");
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            WxShareHelper.shareMiniProgramCard(ScreenshotUtil.convertViewToBitmap(cardView),0,cardBean.getId(),"");
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            WxShareHelper.shareMiniProgramCard(ScreenshotUtil.convertViewToBitmap(cardView),0,cardBean.getId(),"");
                                        }
                                    });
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

                break;
        }
        // The close button acts only while its label is exactly "取消"; with any other label a tap
        // does nothing.
        Button closeBtn=view.findViewById(R.id.close_btn);
        RxViewUtil.RxViewOnclick(closeBtn, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String text=closeBtn.getText().toString();
                switch (text){
                    case "取消":
                        dismiss();
                        break;
                }
            }
        });

        ForwardCardAdapter forwardCardAdapter=new ForwardCardAdapter(this);
        RecyclerView cardRecy=view.findViewById(R.id.people_recyc);
        cardRecy.setLayoutManager(new LinearLayoutManager(TUILogin.getAppContext(), RecyclerView.HORIZONTAL, false));
        cardRecy.setAdapter(forwardCardAdapter);
        // First page of ten entries with no keyword. A total of 0 only changes the title and
        // leaves the row empty.
        HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10, "", userId, new ModelCallback<ForwardFriendBean>() {
            @Override
            public void onSuccess(ForwardFriendBean bean) {
                if (bean.getData().getTotal()==0){
                    //空下：不显示列表
                    title.setText("转发给朋友");
                }else{
                    // With over ten targets, one extra tile with an empty name and the
                    // forward_more icon is appended after the loaded entries; a total of 25 shows
                    // 10 targets plus that tile. Only the first record's list is used, so a
                    // non-zero total needs getRecords() to have an element.
                    if (bean.getData().getTotal()>10){
                        //大于10：添加更多
                        int size = bean.getData().getRecords().get(0).getForwardUserCardVOList().size();
                        bean.getData().getRecords().get(0).getForwardUserCardVOList().add(size,new ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean("",getResources().getDrawable(R.drawable.forward_more)));
                    }
                        //显示列表
                        forwardCardAdapter.setNewData(bean.getData().getRecords().get(0).getForwardUserCardVOList());
                    forwardCardAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
        Button create_send=view.findViewById(R.id.create_send);
        Button fen_send=view.findViewById(R.id.fen_send);
        EditText group_search=view.findViewById(R.id.group_search);
        Button Screate_send=view.findViewById(R.id.Screate_send);
        // The row's tap listener gets the buttons and the note field it toggles and binds, plus
        // the type, so the send handlers know whether to send the card or the image.
        forwardCardAdapter.setOnItemChildClickListener(new CardItemClickListener(this, Screate_send, fen_send, forwardCardAdapter, create_send, group_search, type));
    }

    /**
     * Sends the sheet's content to each entry of selectedCards in order, one message per target.
     * User card type 2 marks a group and sends with isGroup true; any other type goes as a
     * one-to-one message. The same id is passed as both c2c id and group id, and the send method
     * uses the one that matches isGroup.
     */
    public final void sendToSelected(String type,EditText searchText){
        for (int i = 0; i <selectedCards.size() ; i++) {
            ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean forwardUserCardVOListBean = selectedCards.get(i);
            if (type.equals("card")){
                String c2cUserId= selectedCards.get(i).getUserOrGroupId();
                // The note is read and trimmed per target and captured by the callback, so the
                // text sent is what the field held when this send began.
                String message= searchText.getText().toString().trim();
                sendCardMessage(cardMessage,forwardUserCardVOListBean.getUserCardType()==2?true:false,c2cUserId, c2cUserId, forwardUserCardVOListBean.getDisplayName(),new V2TIMSendCallback() {
                    @Override
                    public void onError(int i, String s) {
                        // Once the content send finishes, with success or error, a non-empty note
                        // follows as text. It goes one-to-one for user card type 1 and as group
                        // text for any other type; an empty note sends nothing.
                        if (!message.equals("")){
                            if (forwardUserCardVOListBean.getUserCardType()==1){
                                sendC2CText(message,c2cUserId);
                            }else{
                                sendGroupText(message,c2cUserId);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (!message.equals("")){
                            if (forwardUserCardVOListBean.getUserCardType()==1){
                                sendC2CText(message,c2cUserId);
                            }else{
                                sendGroupText(message,c2cUserId);
                            }
                        }
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
                ToastUtil.toastShortMessage("发送成功");
                dismiss();
            }else if (type.equals("bitmap")){
                String c2cUserId= selectedCards.get(i).getUserOrGroupId();
                String message= searchText.getText().toString().trim();
                // The PNG bytes are decoded again for every target, so each send gets its own
                // Bitmap.
                byte[] data = getArguments().getByteArray("bitmap");
                Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length);
                sendBitmapMessage(bitmap,forwardUserCardVOListBean.getUserCardType()==2?true:false,c2cUserId, c2cUserId, forwardUserCardVOListBean.getDisplayName(),new V2TIMSendCallback() {
                    @Override
                    public void onError(int i, String s) {
                        if (!message.equals("")){
                            if (forwardUserCardVOListBean.getUserCardType()==1){
                                sendC2CText(message,c2cUserId);
                            }else{
                                sendGroupText(message,c2cUserId);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (!message.equals("")){
                            if (forwardUserCardVOListBean.getUserCardType()==1){
                                sendC2CText(message,c2cUserId);
                            }else{
                                sendGroupText(message,c2cUserId);
                            }
                        }
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
                ToastUtil.toastShortMessage("发送成功");
                dismiss();
            }

        }
    }
    /**
     * Sends plain text to a group and ignores the result, so a failed note is not reported; used
     * as the follow-up to card and image sends.
     */
    public void sendGroupText(String message, String groupId) {
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, 1, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {

            }
        });
    }
    /**
     * Writes the image to "image.jpg" in the app's external files directory and sends that file as
     * an IM image. Every call reuses the same file name, replacing the previous image. The
     * saveBatch request is fired without waiting for it, and only the IM send result reaches
     * callback. If the file write throws, callback.onError is called.
     */
    public void sendBitmapMessage(Bitmap bitmap, Boolean isGroup,String c2cId, String groupId, String nickname, V2TIMSendCallback callback) {
        // 保存到应用私有目录
        File storageDir = getActivity().getExternalFilesDir(null);
        File imageFile = new File(storageDir, "image.jpg");

        try {
            // Written as JPEG at quality 100 and closed before createImageMessage reads the file
            // by its path.
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
            OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
            OfflineMessageBean entity = new OfflineMessageBean();
            // Offline push payload, sent as the JSON of containerBean in the push's ext bytes. The
            // sender field carries the group id for a group, and the logged-in user's id otherwise.
            entity.content = "二维码" ;
            entity.sender = isGroup?groupId:V2TIMManager.getInstance().getLoginUser();
            entity.nickname = nickname;
            entity.faceUrl = TUIChatConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
            containerBean.entity = entity;
            Gson gson = new Gson();
            // The push extension is the Gson JSON of containerBean, turned into bytes with the
            // platform default charset.
            v2TIMOfflinePushInfo.setExt(gson.toJson(containerBean).getBytes());
            v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(imageFile.getPath());

            // 构建保存批量消息的请求对象
            SaveBatchBean.Bean saveBean = new SaveBatchBean.Bean(2,
                    isGroup?groupId:c2cId,
                    isGroup?2:1);

            // saveBatch gets a one-element list. The first argument is 2 here (4 in
            // sendCardMessage); the target is the group id with 2 as the third argument when
            // isGroup is true, otherwise the c2c id with 1. Its callbacks are empty, so the IM
            // send below goes ahead whatever the server answers.
            ArrayList<SaveBatchBean.Bean> saveList = new ArrayList<>();
            saveList.add(saveBean);

            SaveBatchBean saveBatchBean = new SaveBatchBean(saveList);

            // 发送保存批量消息的请求
            HttpGetMessage.getInstance().saveBatch(saveBatchBean, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean bean) {
                }

                @Override
                public void onError(String msg) {
                }

                @Override
                public void onFailure(String msg) {
                }
            });

            // 发送v2TIMMessage
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup?null:c2cId, isGroup?groupId:null, 0, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    callback.onSuccess(v2TIMMessage);
                }

                @Override
                public void onError(int i, String s) {
                    callback.onError(i, s);
                }

                @Override
                public void onProgress(int i) {

                }
            });
        } catch (IOException e) {
            // On IOException nothing is sent, and callback.onError reports the failure.
            e.printStackTrace();
            callback.onError(-1, e.getMessage());
        }
    }

    /**
     * Sends memberCardMessage as a custom message whose body is its Gson JSON, with "[电子名片]" as
     * both description and extension bytes. isGroup chooses the target: groupId with a null
     * receiver, or c2cId with a null group. It must be non-null, since it is unboxed. A saveBatch
     * record is posted first without waiting, and only the IM result reaches callback.
     */
    public void sendCardMessage(MemberCardMessage memberCardMessage, Boolean isGroup,String c2cId, String groupId, String nickname, V2TIMSendCallback callback){
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(memberCardMessage)
                , "[电子名片]", "[电子名片]".getBytes());
        V2TIMMessage v2TIMMessage = messageBean.getV2TIMMessage();
        // Unread-count and last-message exclusion follow TUIChatConfigs' general config.
        v2TIMMessage.setExcludedFromUnreadCount(TUIChatConfigs.getConfigs().getGeneralConfig().isExcludedFromUnreadCount());
        v2TIMMessage.setExcludedFromLastMessage(TUIChatConfigs.getConfigs().getGeneralConfig().isExcludedFromLastMessage());
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        // Unlike sendBitmapMessage, the push content and sender come from the built
        // TUIMessageBean, plus the nickname passed in and the configured face URL.
        entity.content = messageBean.getExtra();
        entity.sender = messageBean.getSender();
        entity.nickname = nickname;
        entity.faceUrl = TUIChatConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;

        // 构建OfflinePushInfo
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");

        // The first argument is 4 here against 2 in sendBitmapMessage; the target id and third
        // argument follow isGroup the same way.
        SaveBatchBean.Bean saveBean = null;
        // 构建保存批量消息的请求对象
        saveBean = new SaveBatchBean.Bean(4,
                isGroup?groupId:c2cId,
                isGroup?2:1);

        ArrayList<SaveBatchBean.Bean> saveList = new ArrayList<>();
        saveList.add(saveBean);

        SaveBatchBean saveBatchBean = new SaveBatchBean(saveList);

        // 发送保存批量消息的请求
        HttpGetMessage.getInstance().saveBatch(saveBatchBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        // 发送v2TIMMessage
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,isGroup?null:c2cId,isGroup?groupId:null, 0, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                callback.onSuccess(v2TIMMessage);
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }
    /**
     * Sends plain one-to-one text and ignores the result. The parameter userId shadows the field
     * of the same name, so the target is the id passed in, not the logged-in user.
     */
    public void sendC2CText(String message, String userId) {
        V2TIMManager.getInstance().sendC2CTextMessage(message, userId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }
            @Override
            public void onError(int errorCode, String errorInfo) {
            }
            @Override
            public void onProgress(int i) {
            }
        });
    }
    /**
     * Opens a third sheet over bottomSheetDialog2 that lists friends from getFriendsNonAlphaOrder,
     * with a search box. Row taps go to FriendSelectListener, which toggles ids in selectedUserIds
     * and binds CreateGroupClick on add_colleague. A new sheet and adapter are built on each call,
     * but selectedUserIds belongs to the fragment and is not cleared here, so earlier picks carry
     * over.
     */
    public void showCreateGroupDialog(BottomSheetDialog bottomSheetDialog2){
        // A one-element array, so the anonymous listeners can set and read it; only the top-return
        // arrow sets it to true.
        boolean[] ifback = {false};
        BottomSheetDialog bottomSheetDialog3 = new BottomSheetDialog(getContext(), R.style.ForwardBottomDialog);
        bottomSheetDialog3.setContentView(R.layout.fragment_bottom_create);
        ConstraintLayout not_search=bottomSheetDialog3.findViewById(R.id.not_search);
        RecyclerView people_recyc=bottomSheetDialog3.findViewById(R.id.people_recyc);
        ImageView return_top=bottomSheetDialog3.findViewById(R.id.top_return);
        return_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog3.dismiss();
                ifback[0] = true;
            }
        });
        // Any dismissal not marked by the return arrow, including the one from
        // GroupSendResultCallback, also closes this fragment and the more sheet. After the arrow,
        // the more sheet stays open beneath.
        bottomSheetDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!bottomSheetDialog3.isShowing()){
                    //判断一下来源，如果是返回按钮就不结束
                    if (!ifback[0]){
                        ForwardSheetFragment.this.dismiss();
                        bottomSheetDialog2.dismiss();
                    }
                }
            }
        });
        EditText group_search=bottomSheetDialog3.findViewById(R.id.group_search);
        InputValidator.applyInputFilters(group_search);
        ImageView group_name_close=bottomSheetDialog3.findViewById(R.id.group_name_close);
        TextView close=bottomSheetDialog3.findViewById(R.id.close);
        // Tapping the field reveals the close text; tapping close hides it again along with the
        // keyboard.
        group_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.VISIBLE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(group_search,TUILogin.getAppContext());
            }
        });
        // Clearing the text fires the watcher below, which reloads the unfiltered list.
        group_name_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group_search.setText("");
            }
        });
        ForwardContactAdapter forwardContactAdapter=new ForwardContactAdapter(this);
        group_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A request goes out on every text change, with the trimmed text as the filter.
                String text= group_search.getText().toString().trim();
                HttpGetMessage.getInstance().getFriendsNonAlphaOrder(text, new ModelCallback<FriendAlphaOrder>() {
                    @Override
                    public void onSuccess(FriendAlphaOrder bean) {
                        // The field is read again when the answer arrives. If it is non-empty, the
                        // answer replaces the list, not_search shows when there are no rows, and
                        // the clear icon appears. If it has become empty, the answer is dropped,
                        // the keyword and icons are reset, and the unfiltered list is fetched
                        // again.
                        String texts= group_search.getText().toString().trim();
                        if (!texts.equals("")) {
                            forwardContactAdapter.setKeyword(texts);
                            if (bean.getData().size() > 0) {
                                not_search.setVisibility(View.GONE);
                            } else {
                                not_search.setVisibility(View.VISIBLE);
                            }
                            group_name_close.setVisibility(View.VISIBLE);
                            forwardContactAdapter.setNewData(bean.getData());
                            forwardContactAdapter.notifyDataSetChanged();
                        }else{
                            forwardContactAdapter.setKeyword("");
                            group_name_close.setVisibility(View.GONE);
                            not_search.setVisibility(View.GONE);
                            HttpGetMessage.getInstance().getFriendsNonAlphaOrder("", new ModelCallback<FriendAlphaOrder>() {
                                @Override
                                public void onSuccess(FriendAlphaOrder bean) {
                                    forwardContactAdapter.setNewData(bean.getData());
                                    forwardContactAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(String msg) {

                                }

                                @Override
                                public void onFailure(String msg) {

                                }
                            });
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        people_recyc.setLayoutManager(new LinearLayoutManager(TUILogin.getAppContext()));
        people_recyc.setAdapter(forwardContactAdapter);

        // Initial unfiltered load; an error or failure leaves the list empty without a message.
        HttpGetMessage.getInstance().getFriendsNonAlphaOrder("", new ModelCallback<FriendAlphaOrder>() {
            @Override
            public void onSuccess(FriendAlphaOrder bean) {
                forwardContactAdapter.setNewData(bean.getData());
                forwardContactAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
        // The create-and-send button that FriendSelectListener relabels and binds to
        // CreateGroupClick.
        Button add_colleague=bottomSheetDialog3.findViewById(R.id.add_colleague);
        forwardContactAdapter.setOnItemChildClickListener(new FriendSelectListener(this, forwardContactAdapter, add_colleague, bottomSheetDialog3, bottomSheetDialog2));
        bottomSheetDialog3.show();
    }

    /**
     * Opens the full target list in a bottom sheet. It offers search by name, pull to refresh,
     * load-more in pages of ten, an entry that opens showCreateGroupDialog, and a send_card button
     * per row that sends straight to that one target.
     */
    public void showMoreDialog(){
        View moreView = getLayoutInflater().inflate(R.layout.fragment_bottom_more, null);
        // 创建一个BottomSheetDialog实例
        BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(getContext(), R.style.ForwardBottomDialog);
        bottomSheetDialog2.setContentView(moreView);
        ConstraintLayout not_search=moreView.findViewById(R.id.not_search);
        EditText group_search=moreView.findViewById(R.id.group_search);
        ForwardPeopleAdapter forwardPeopleAdapter=new ForwardPeopleAdapter(this);
        // Held in an array so the listeners can change it. Refresh and a new keyword reset it to
        // 1. Load-more adds 1 before requesting and takes it back if the request fails, so after
        // two load-mores it asks for page 3 with the current keyword.
        final int[] page = {1};
        SmartRefreshLayout refreshLayout =moreView.findViewById(com.minminaya.R.id.bottom);
        ImageView group_name_close=moreView.findViewById(R.id.group_name_close);
        group_name_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group_search.setText("");
            }
        });
        TextView close=moreView.findViewById(R.id.close);

        // Closing this sheet also dismisses the whole fragment.
        bottomSheetDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!bottomSheetDialog2.isShowing()){
                    ForwardSheetFragment.this.dismiss();
                }
            }
        });

        group_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.VISIBLE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(group_search,TUILogin.getAppContext());
            }
        });
        group_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text=group_search.getText().toString().trim();
                // A new search starts again from page 1, so the next load-more asks for page 2 of
                // the new keyword.
                page[0] = 1;
                if (TextUtils.isEmpty(text)){
                    group_name_close.setVisibility(View.GONE);
                }else {
                    group_name_close.setVisibility(View.VISIBLE);
                }
                HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10, text, userId, new ModelCallback<ForwardFriendBean>() {
                    @Override
                    public void onSuccess(ForwardFriendBean bean) {
                        // The field is read again on arrival. A non-empty field with a total of 0
                        // only reveals not_search; otherwise the rows replace the list, with the
                        // text as keyword. An emptied field triggers a fresh unfiltered page 1.
                        String trim = group_search.getText().toString().trim();
                        if (!trim.equals("")){
                            if (bean.getData().getTotal()==0){
                                not_search.setVisibility(View.VISIBLE);
                            }else{
                                not_search.setVisibility(View.GONE);
                                forwardPeopleAdapter.setKeyword(trim);
                                forwardPeopleAdapter.setNewData(bean.getData().getRecords().get(0).getForwardUserCardVOList());
                                forwardPeopleAdapter.notifyDataSetChanged();
                            }
                        }else{
                            HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10, "", userId, new ModelCallback<ForwardFriendBean>() {
                                @Override
                                public void onSuccess(ForwardFriendBean bean) {
                                    forwardPeopleAdapter.setKeyword(trim);
                                    not_search.setVisibility(View.GONE);
                                    //记录刷新数据
                                    forwardPeopleAdapter.setNewData(bean.getData().getRecords().get(0).getForwardUserCardVOList());
                                    forwardPeopleAdapter.notifyDataSetChanged();
                                    // Re-enables load-more after an earlier search had reached the
                                    // end of its results.
                                    refreshLayout.setNoMoreData(false);
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RecyclerView people_recyc=moreView.findViewById(R.id.people_recyc);
        people_recyc.setLayoutManager(new LinearLayoutManager(TUILogin.getAppContext()));
        people_recyc.setAdapter(forwardPeopleAdapter);
        ConstraintLayout create_group_layout=moreView.findViewById(R.id.create_group_layout);

        // Passes this sheet so the create-group sheet can close it when the flow ends.
        RxViewUtil.RxViewOnclick(create_group_layout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showCreateGroupDialog(bottomSheetDialog2);
            }
        });
        // Initial unfiltered page 1; when the first record's mixedRowType is 2, the create-group
        // entry is hidden.
        HttpGetMessage.getInstance().getFriendsListToBeForwarded(1, 10, "", userId, new ModelCallback<ForwardFriendBean>() {
            @Override
            public void onSuccess(ForwardFriendBean bean) {
                if (bean.getData().getRecords().get(0).getMixedRowType()==2){
                    create_group_layout.setVisibility(View.GONE);
                }
                forwardPeopleAdapter.setNewData(bean.getData().getRecords().get(0).getForwardUserCardVOList());
                forwardPeopleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
        forwardPeopleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only the send_card child reacts; taps on other children of the row are ignored.
                if (view.getId()==R.id.send_card){
                    ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean forwardUserCardVOListBean = (ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean) baseQuickAdapter.getData().get(position);
                    if (sentIds.contains(forwardUserCardVOListBean.getUserOrGroupId())){
                        return;
                    }
                    // Same type switch as sendToSelected, but for one target per tap and with no
                    // follow-up note. The id joins sentIds only on success; an error shows the
                    // SDK's description and leaves the row sendable.
                    String type=getArguments().getString("type");
                    if (type.equals("card")){
                        String c2cUserId= forwardUserCardVOListBean.getUserOrGroupId();
                        sendCardMessage(cardMessage,forwardUserCardVOListBean.getUserCardType()==2?true:false,c2cUserId, c2cUserId, forwardUserCardVOListBean.getDisplayName(),new V2TIMSendCallback() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.toastShortMessage(s);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                sentIds.add(forwardUserCardVOListBean.getUserOrGroupId());
                                ToastUtil.toastShortMessage("发送成功");
                                forwardPeopleAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
                    }else if (type.equals("bitmap")){
                        String c2cUserId= forwardUserCardVOListBean.getUserOrGroupId();
                        byte[] data = getArguments().getByteArray("bitmap");
                        Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length);
                        sendBitmapMessage(bitmap,forwardUserCardVOListBean.getUserCardType()==2?true:false,c2cUserId, c2cUserId, forwardUserCardVOListBean.getDisplayName(),new V2TIMSendCallback() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.toastShortMessage(s);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                sentIds.add(forwardUserCardVOListBean.getUserOrGroupId());
                                ToastUtil.toastShortMessage("发送成功");
                                forwardPeopleAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
                    }
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(TUILogin.getAppContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(TUILogin.getAppContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Refresh resets to page 1 and reloads with the current search text. An empty
                // records list gives an empty adapter list instead of calling get(0).
                page[0] =1;
                //记录刷新数据
                HttpGetMessage.getInstance().getFriendsListToBeForwarded(page[0], 10, group_search.getText().toString().trim(), userId, new ModelCallback<ForwardFriendBean>() {
                    @Override
                    public void onSuccess(ForwardFriendBean bean) {
                        refreshLayout.finishRefresh(100);
                        //记录刷新数据
                        forwardPeopleAdapter.setNewData(bean.getData().getRecords().isEmpty() ? new ArrayList<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean>() : bean.getData().getRecords().get(0).getForwardUserCardVOList());
                        forwardPeopleAdapter.notifyDataSetChanged();
                        // The branch compares the adapter's getData() size with the server total. E.g. a
                        // total of 23 is reached after three pages of 10, 10 and 3.
                        if (forwardPeopleAdapter.getData().size() >= bean.getData().getTotal()) {
                            refreshLayout1.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout1.finishLoadMore();
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        // Ends the refresh as failed; the rows already shown are kept.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                page[0] +=1;
                HttpGetMessage.getInstance().getFriendsListToBeForwarded(page[0], 10, group_search.getText().toString().trim(), userId, new ModelCallback<ForwardFriendBean>() {
                    @Override
                    public void onSuccess(ForwardFriendBean bean) {
                        refreshLayout.finishRefresh(100);
                        // Appends this page's rows to those already loaded; the check below
                        // compares the combined count with the server total.
                        forwardPeopleAdapter.addData(bean.getData().getRecords().get(0).getForwardUserCardVOList());
                        forwardPeopleAdapter.notifyDataSetChanged();
                        if (forwardPeopleAdapter.getData().size() >= bean.getData().getTotal()) {
                            refreshLayout1.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout1.finishLoadMore();
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        page[0] -= 1;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        page[0] -= 1;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
        bottomSheetDialog2.show();
    }
}
