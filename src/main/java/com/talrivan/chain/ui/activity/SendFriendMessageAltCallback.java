/*
 * Completion handler for the friend-tip message sent by SendFriendMessageAltTask. On success it
 * waits one second, finishes any open InviteActivity, opens the chat with the new friend and
 * finishes the card activity. Send errors are ignored and leave the card open.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class SendFriendMessageAltCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final SendFriendMessageAltTask task;

    public SendFriendMessageAltCallback(SendFriendMessageAltTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        // An interrupt cuts the wait short, and navigation still follows.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ActivityCollector.finish("InviteActivity");
        ContactUtils.startChatActivity(task.userId, 1, task.nickName, null);
        task.callback.listener.callback.activity.finish();
    }

    @Override
    public void onProgress(int progress) {

    }
}
