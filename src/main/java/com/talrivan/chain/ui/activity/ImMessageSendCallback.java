/*
 * Receives the result of sending the greeting. After a one-second pause it opens a chat with the
 * applicant, titled with the task's nickname, and closes NewFriendActivity. Progress and errors
 * are ignored.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class ImMessageSendCallback implements V2TIMSendCallback<V2TIMMessage> {

    public final SendFriendGreetingTask task;

    public ImMessageSendCallback(SendFriendGreetingTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        // Wait briefly before opening the chat with the new friend
        try {
            // Blocks the calling thread for 1000 ms; an interrupt is only printed, and the chat
            // still opens.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ContactUtils.startChatActivity(task.applyUserId, 1, task.nickName, null);
        // Reaches the activity through task, AcceptApplyCallback and ApplyItemClickListener.
        task.callback.listener.activity.finish();
    }

    @Override
    public void onError(int i, String s) {

    }
}
