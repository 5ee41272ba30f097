/*
 * Handles the replies of three card requests in one ModelCallback. On the QR card path it writes
 * the first opened card's post and the user's name onto the dialog and the save layout. On the
 * card dialog path it loads the user's cards into an adapter. On the OtherCardActivity path it
 * fills that screen's fields from a FriendCardBean, masks phone and email for non-friends and
 * binds the bottom buttons to chat, send-card, accept and company-info actions. Errors are
 * toasted, and on the QR path the name lines then fall back to the bare user name.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.adapter.SendCardAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Sets the name line on both the dialog and the off-screen card from the user's business cards.
 * Fills the card strip from the reply. On error or failure the message is toasted, the strip stays
 * empty and the dialog stays open.
 * Fills the card for non-personal tenants and sets up the bottom buttons by friendship state.
 * Each of the three callers gets a different reply type, so ModelCallback is implemented raw and
 * the constructor that built the callback decides how the reply is read.
 */
public class CardInfoCallback implements ModelCallback {
    /**
     * Only the fields given to the constructor used are set; the rest stay null, and
     * onSuccess(Object) and the error handlers tell the three paths apart by which fields are
     * null.
     */
    public QrCardImageCallback qrCallback;
    public TextView cardNameText;
    public CardDialogClick cardDialogClick;
    public SendCardAdapter cardAdapter;
    OtherCardActivity activity;

    public CardInfoCallback(QrCardImageCallback qrCallback, TextView cardNameText) {
        this.qrCallback = qrCallback;
        this.cardNameText = cardNameText;
    }

    public CardInfoCallback(CardDialogClick cardDialogClick, SendCardAdapter cardAdapter) {
        this.cardDialogClick = cardDialogClick;
        this.cardAdapter = cardAdapter;
    }

    CardInfoCallback(OtherCardActivity activity) {
        this.activity = activity;
    }

    /**
     * activity is checked first, then cardDialogClick; with neither set, the reply is read as the
     * QR path's BussinessCardBean.
     */
    @Override
    public void onSuccess(Object data) {
        if (activity != null) {
            onSuccess((FriendCardBean) data);
        } else if (cardDialogClick != null) {
            onSuccess((UserCardBean) data);
        } else {
            onSuccess((BussinessCardBean) data);
        }
    }

    /**
     * Uses the first card whose ifOpened is 1; if no card is opened, neither text changes. With
     * post 'Engineer' and userName 'A', both lines read 'Engineer-A'; with an empty post they read
     * just 'A'.
     */
    public void onSuccess(BussinessCardBean data) {
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getIfOpened() == 1) {
                String post = data.getData().get(i).getPost();
                qrCallback.nameText.setText((TextUtils.isEmpty(post) ? "" : post + "-") + qrCallback.userName);
                cardNameText.setText((!TextUtils.isEmpty(post) ? post + "-" : "") + qrCallback.userName);
                break;
            }
        }
    }

    /**
     * Replaces the adapter's data with the returned cards.
     */
    public void onSuccess(UserCardBean userCardBean) {
        cardAdapter.setNewData(userCardBean.getData());
        cardAdapter.notifyDataSetChanged();
    }

    private void startChat(FriendCardBean friendCardBean){
        // Opens a chat with the viewed user's IM account, titled with the card's employee name.
        TUIUtils.startChat(activity.imAccount,friendCardBean.getData().getEmployeeName(), 1);
    }

    private void sendBusinessCard() {
        // Sends the logged-in user's card to the viewed user; ApplySentCallback, built from this
        // callback, handles the reply.
        HttpGetMessage.getInstance().sendbusinesscard(ShareUtils.getString(Application.getContext(), ConstantUtil.ID,""),activity.imUserId,activity.imAccount,new ApplySentCallback(this));
    }

    private void acceptFriendApply(FriendCardBean data) {
        // Accepts the pending request using the card's id and remark, with the logged-in user's ID
        // taken from preferences.
        HttpGetMessage.getInstance().acceptfriendapply(ShareUtils.getString(Application.getContext(), ConstantUtil.ID,""),data.getData().getId(), data.getData().getRemark(), new AcceptCallback(this));
    }

    private void openCompanyInfo(FriendCardBean friendCardBean) {
        // The company id is wrapped in a TypegdBean, turned into JSON and Base64-encoded as the
        // webCode query parameter of the comInfo H5 page.
        TypegdBean typegdBean = new TypegdBean(friendCardBean.getData().getCompanyId());
        Gson gson = new Gson();
        String s = gson.toJson(typegdBean);
        // NO_WRAP keeps the encoding on one line, so no line breaks end up in the URL.
        String webCode = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        Intent intent = new Intent(activity, WebViewActivity.class);
        String url = ConstantUtil.BASE_H5 +"comInfo"+"?webCode="+webCode;
        intent.putExtra("url",url );

        activity.startActivity(intent);
    }

    /**
     * Binds the send button to a chat first and stores the card and its fields on the activity. It
     * then sets the bottom bar from isFriend before filling the text fields.
     */
    public void onSuccess(FriendCardBean data) {

        //发送消息逻辑
        RxViewUtil.RxViewOnclick(activity.sendButton,new StartChatClick(this, data));

        activity.friendCardBean  = data;
        //姓名
        activity.realName = activity.friendCardBean.getData().getEmployeeName();

        //转发好友名片
        RxViewUtil.RxViewOnclick(activity.forwardView,()->{});

        //获取当前登录用户的企业id
        String currentCompanyId = ShareUtils.getString(activity, ConstantUtil.USER_COMPANYID, "");

        //判断该用户是否是我的好友
        int isFriend = data.getData().getIsFriend();
        //-1：隐藏底部按钮栏。
        //0：按钮展示加好友。
        //1：该用户是我的好友，按钮展示发消息。
        //2：请求已发送，按钮展示等待验证。
        //3：按钮展示"接受"。

        switch (isFriend){
            // In cases 0, 2, 3 and -1 the send button is made visible only when the viewer's saved
            // company id equals the card's; otherwise its visibility is left as it was.
            case 0:
                if (currentCompanyId.equals(data.getData().getCompanyId())){
                    activity.sendButton.setVisibility(View.VISIBLE);
                } 

                activity.removeView.setVisibility(View.GONE);
                activity.addButton.setText("加好友");

                RxViewUtil.RxViewOnclick(activity.addButton,()->{
                    sendBusinessCard();
                });

                break;
            case 1:

                activity.sendButton.setVisibility(View.GONE);
                activity.removeView.setVisibility(View.VISIBLE);
                activity.addButton.setText("发消息");

                RxViewUtil.RxViewOnclick(activity.addButton,()->{startChat(data);});

                break;
            // No click handler is bound to the add button while the request awaits verification;
            // only its text and background change.
            case 2:
                if (currentCompanyId.equals(data.getData().getCompanyId())){
                    activity.sendButton.setVisibility(View.VISIBLE);
                }

                activity.removeView.setVisibility(View.GONE);
                activity.addButton.setText("等待验证");
                activity.addButton.setBackground(activity.getResources().getDrawable(R.drawable.corner_notblue));
                break;
            case 3:
                if (currentCompanyId.equals(data.getData().getCompanyId())){
                    activity.sendButton.setVisibility(View.VISIBLE);
                }

                activity.removeView.setVisibility(View.GONE);
                activity.addButton.setText("接受");

                RxViewUtil.RxViewOnclick(activity.addButton,()->{
                    acceptFriendApply(data);
                });

                break;
            // An isFriend value outside the five cases leaves the bottom bar untouched.
            case -1:
                if (currentCompanyId.equals(data.getData().getCompanyId())){
                    activity.sendButton.setVisibility(View.VISIBLE);
                }

                activity.removeView.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);
                break;

        }

        //点击企业进入详情
        RxViewUtil.RxViewOnclick(activity.firmNameView,()->{openCompanyInfo(data);});

        // An empty name shows '未实名' (not verified) instead.
        if (activity.realName.equals("")){
            activity.nameView.setText("未实名");
        }else {
            activity.nameView.setText(activity.realName);
        }

        //头像
        activity.avatar  = data.getData().getAvatar();
        // The app icon drawable is shown if the avatar fails to load.
        Glide.with(activity)
                .load(activity.avatar)
                .error(activity.getResources().getDrawable(R.drawable.icon))
                .into(activity.firmLogoView);

        //企业简称
        activity.tenantName = data.getData().getTenantName();
        activity.firmNameView.setText(activity.tenantName);

        //岗位
        activity.postName = data.getData().getPositionName();
        // An empty position leaves postView with its previous text.
        if (!activity.postName.equals("")){
            activity.postView.setText(activity.postName);
        }

        //手机号
        activity.phone = data.getData().getPhone();

        if (data.getData().getIsFriend() == 1){
            activity.phoneView.setText(activity.phone);
        }else {
            // Non-friends see only the first three and last four digits: '12345678901' becomes
            // '123****8901'. These substrings need a phone of at least 11 characters.
            String phone =activity. phone.substring(0,3)+"****"+activity. phone.substring(7,11);
            activity.phoneView.setText(phone);
        }


        //邮箱
        activity.email = data.getData().getEmail();
        if (activity.email.equals("")){
            activity.emailView.setText("该用户暂未设置");
        }else {

            if (data.getData().getIsFriend() == 1){
                activity.emailView.setText(activity.email);
            }else {
                int index = activity.email.indexOf("@");
                String maskedEmail = "********" + activity.email.substring(index);
                activity.emailView.setText(maskedEmail);
            }
        }

        //地址
        activity.address = data.getData().getAddress();

        if (activity.address.equals("")){
            activity.cityView.setText("暂无企业/组织经营地址");
        }else {
            activity.cityView.setText(activity.address);
        }
    }

    @Override
    public void onError(String status) {
        // OtherCardActivity only shows the message.
        if (activity != null) {
            ToastUtil.toastLongMessage(status);
            return;
        }
        ToastUtil.toastLongMessage(status);
        // The card dialog path stops after the toast. The QR path then falls back to the bare user
        // name on both name lines, with no post prefix.
        if (cardDialogClick != null) {
            return;
        }
        qrCallback.nameText.setText(qrCallback.userName);
        cardNameText.setText(qrCallback.userName);
    }

    @Override
    public void onFailure(String error) {
        // Same handling as onError, with the failure message toasted.
        if (activity != null) {
            ToastUtil.toastLongMessage(error);
            return;
        }
        ToastUtil.toastLongMessage(error);
        if (cardDialogClick != null) {
            return;
        }
        qrCallback.nameText.setText(qrCallback.userName);
        cardNameText.setText(qrCallback.userName);
    }
}
