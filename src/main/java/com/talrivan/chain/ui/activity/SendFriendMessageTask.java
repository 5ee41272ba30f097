/*
 * Runnable queued by AcceptRequestCallback that builds a custom IM message from the TipMessage
 * JSON and sends it to the applicant, reporting the result to SendFriendMessageCallback.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class SendFriendMessageTask implements Runnable {
    public final AcceptRequestCallback callback;
    public final String messageJson;
    public final String userId;
    public final String nickName;

    public SendFriendMessageTask(AcceptRequestCallback callback, String messageJson, String userId, String nickName) {
        this.callback = callback;
        this.messageJson = messageJson;
        this.userId = userId;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        // The JSON bytes are the payload, and the text 添加好友 (add friend) serves as the description
        // and, as bytes, as the extension.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(messageJson.getBytes(), "添加好友", "添加好友".getBytes());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, callback.listener.bean.getData().getUserId(), null, 0, false, null, new SendFriendMessageCallback(this));
    }
}
