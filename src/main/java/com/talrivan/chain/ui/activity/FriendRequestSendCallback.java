/*
 * Runs after the friend request message is sent: it waits one second on the callback's thread,
 * opens a chat with the card owner's IM account and name, and closes the card activity. Send
 * errors and progress are ignored.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

class FriendRequestSendCallback implements V2TIMSendCallback<V2TIMMessage> {

    private final SendFriendRequestTask task;

    public FriendRequestSendCallback(SendFriendRequestTask sendFriendRequestTask) {
        this.task = sendFriendRequestTask;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ContactUtils.startChatActivity(task.imAccount, 1, task.employeeName, null);
        // Reaches the activity through task, its AcceptCallback and that callback's
        // cardInfoCallback.
        task.callback.cardInfoCallback.activity.finish();
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i) {

    }
}
