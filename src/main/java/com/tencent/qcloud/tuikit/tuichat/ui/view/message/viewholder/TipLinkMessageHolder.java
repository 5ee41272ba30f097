/*
 * Shows a tip row for a friend-added message and lets a tap on its text open the other user's card
 * page. When the sender equals the stored admin IM id, the row shows the name from the
 * TipLinkMessageBean in coloured font inside a fixed sentence. For any other sender, it shows a
 * fixed sentence saying the friend request was accepted. A tap looks up the message's user and,
 * unless that user id is the admin id, starts OtherCardActivity with ids taken from the response.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.UserBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipLinkMessageBean;

/**
 * 温馨提示，点击可行动的holder
 */
public class TipLinkMessageHolder extends MessageBaseHolder {

    public TextView mChatTipsTv;
    public TextView mReEditText;

    public TipLinkMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
        mReEditText = itemView.findViewById(R.id.re_edit);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips_link;
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // A message of another bean type leaves the name empty, so the sentence is shown with a
        // blank coloured part.
        String text = "";
        if (msg instanceof TipLinkMessageBean){
            TipLinkMessageBean tipLinkMessageBean = (TipLinkMessageBean) msg;
            text = tipLinkMessageBean.getText();
        }
        String sender = msg.getSender();
        String info = "你已添加了"+ "<font color='#5B6B92'>" +text+"</font>"+"，现在可以开始聊天了。";
        // Only the admin-sent variant is parsed as HTML, where the font tag becomes a colour span;
        // the other branch sets plain text.
        if (sender.equals(ShareUtils.getString( TUILogin.getAppContext(),
                ConstantUtil.USER_IMADMIN,""))){
            mChatTipsTv.setText(Html.fromHtml(info));
        }else {
            mChatTipsTv.setText("我通过了你的朋友验证请求，现在我们可以开始聊天了。");
        }
        RxViewUtil.RxViewOnclick(mChatTipsTv, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Error and failure are ignored, so a failed lookup produces no visible result.
                HttpGetMessage.getInstance().selectuserinfo(msg.getV2TIMMessage().getUserID(),  new ModelCallback<UserBean>(){
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        String imAdmin = ShareUtils.getString( TUILogin.getAppContext(),
                                ConstantUtil.USER_IMADMIN,"");
                        // A row whose message user id is the admin opens nothing, even after a
                        // successful lookup.
                        if (!msg.getV2TIMMessage().getUserID().equals(imAdmin)){
                            Bundle bundle = new Bundle();
                            // All four ids come from the lookup response rather than from the
                            // message. TUICore starts the activity by name.
                            bundle.putString("userId",userBean.getData().getId());
                            bundle.putString("tenantId",userBean.getData().getTenantId());
                            bundle.putString("ImUserId",userBean.getData().getUserAccountId());
                            bundle.putString("imAccount",userBean.getData().getImAccount());
                            TUICore.startActivity("OtherCardActivity", bundle);
                        }
                    }
                });
            }
        });
    }
}
