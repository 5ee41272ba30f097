/*
 * Runnable queued on the thread pool by AcceptRequestAltCallback. It wraps the tip JSON in an IM
 * custom message and sends it to the card's user, with SendFriendMessageAltCallback handling the
 * result.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class SendFriendMessageAltTask implements Runnable {
    public final AcceptRequestAltCallback callback;
    public final String messageJson;
    public final String userId;
    public final String nickName;

    public SendFriendMessageAltTask(AcceptRequestAltCallback callback, String messageJson, String userId, String nickName) {
        this.callback = callback;
        this.messageJson = messageJson;
        this.userId = userId;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(messageJson.getBytes(), "添加好友", "添加好友".getBytes());
        // Sent as a one-to-one message: group id null, priority 0, not online-only and no offline
        // push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, callback.listener.bean.getData().getUserId(), null, 0, false, null, new SendFriendMessageAltCallback(this));
    }
}
