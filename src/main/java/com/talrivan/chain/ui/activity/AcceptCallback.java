/*
 * Handles a successful accept response for the card shown in the activity held by
 * cardInfoCallback. It builds a tip message naming the card owner and hands it to
 * SendFriendRequestTask on ThreadPoolUtil's pool. It then asks the server to exchange cards
 * through receiveCard, with ReceiveCardCallback taking the reply, and re-runs initEvents to redraw
 * the page. Errors and failures are shown as long toasts.
 */
package com.talrivan.chain.ui.activity;

import com.google.gson.Gson;
import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipMessage;

class AcceptCallback implements ModelCallback<BaseBean>{

    /**
     * Package-visible, so SendFriendRequestTask and FriendRequestSendCallback can reach the
     * activity through this field.
     */
    final CardInfoCallback cardInfoCallback;

    public AcceptCallback(CardInfoCallback cardInfoCallback) {
        this.cardInfoCallback = cardInfoCallback;
    }

    @Override
    public void onSuccess(BaseBean data) {
        Gson gson = new Gson();
        // The tip carries the card owner's employee name in apply and is serialized with Gson to
        // become the custom message payload.
        TipMessage tip =new TipMessage();
        tip.apply = cardInfoCallback.activity.friendCardBean.getData().getEmployeeName();
        String text = gson.toJson(tip);

        String imusetId = cardInfoCallback.activity.friendCardBean.getData().getImAccount();
        String realName = cardInfoCallback.activity.friendCardBean.getData().getEmployeeName();

        // Sending runs on a pool thread, so receiveCard and initEvents below go ahead without
        // waiting for the message to go out.
        ThreadPoolUtil.getInstance().execute(new SendFriendRequestTask(this, text, imusetId, realName));

        //交换电子名片
        HttpGetMessage.getInstance().receiveCard(cardInfoCallback.activity.friendCardBean.getData().getTenantId(), cardInfoCallback.activity.friendCardBean.getData().getUserAccountId(),null, ShareUtils.getString(Application.getContext(),ConstantUtil.USER_ID,""),new ReceiveCardCallback(this));
        cardInfoCallback.activity.initEvents();//交换名片后重新渲染页面
    }

    @Override
    public void onError(String error) {
        ToastUtil.toastLongMessage(error);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
