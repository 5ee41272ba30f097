/*
 * Runs on a pool thread, builds a custom IM message from the JSON tip and sends it one-to-one to
 * the IM account on the activity's friend card. FriendRequestSendCallback handles the result.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

class SendFriendRequestTask implements Runnable {
    final AcceptCallback callback;
    final String messageJson;
    /**
     * imAccount and employeeName are read later by FriendRequestSendCallback to open the chat.
     */
    final String imAccount;
    final String employeeName;

    SendFriendRequestTask(AcceptCallback callback, String messageJson, String imAccount, String employeeName) {

        this.callback = callback;
        this.messageJson = messageJson;
        this.imAccount = imAccount;
        this.employeeName = employeeName;
    }

    @Override
    public void run() {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(messageJson.getBytes(),"添加好友","添加好友".getBytes());
        // The receiver is read again from friendCardBean rather than from the imAccount field, and
        // there is no group id.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, callback.cardInfoCallback.activity.friendCardBean.getData().getImAccount(), null, 0, false, null, new FriendRequestSendCallback(this));
    }
}
