/*
 * Runs on the thread pool to send the accept greeting. It wraps the Gson JSON from
 * AcceptApplyCallback in an IM custom message and sends it to the record's respImUserId.
 * applyUserId and nickName are kept for ImMessageSendCallback, which opens the chat.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;

public class SendFriendGreetingTask implements Runnable {

    public final AcceptApplyCallback callback;

    public final String json;

    public final  String applyUserId;
    public final  String nickName;

    public SendFriendGreetingTask(AcceptApplyCallback callback, String json, String applyUserId, String nickName) {
        this.callback = callback;
        this.json = json;
        this.applyUserId = applyUserId;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        // The JSON string's bytes become the message data, with "添加好友" as the description and its
        // bytes as the extension.
        V2TIMMessage imMessage = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(), "添加好友", "添加好友".getBytes());
        // The recipient is read from the adapter at the stored position when the task runs. The
        // other arguments are a null group ID, priority 0, onlineUserOnly false and null push
        // info.
        V2TIMManager.getMessageManager().sendMessage(imMessage,
                ((FriendApplyBean.DataBean.RecordsBean) callback.adapter.getData().get(callback.position)).getRespImUserId(), null, 0, false, null, new ImMessageSendCallback(this));
    }
}
