/*
 * Completion handler for the send in SendFriendMessageTask. On success it waits one second, opens
 * the chat with the accepted user and finishes the card activity; on error nothing happens and the
 * card stays open.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class SendFriendMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final SendFriendMessageTask task;

    public SendFriendMessageCallback(SendFriendMessageTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Unlike the Alt version, this one closes no InviteActivity.
        ContactUtils.startChatActivity(task.userId, 1, task.nickName, null);
        task.callback.listener.callback.activity.finish();
    }

    @Override
    public void onProgress(int progress) {

    }
}
