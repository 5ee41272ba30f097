/*
 * Runs on the thread pool for AcceptFriendCallback. It builds an IM custom message with the tip
 * JSON as its data and sends it to the applicant's user id. FriendMessageSendCallback then opens
 * the chat. The applicant id is read from the adapter row at the saved position when the task
 * runs.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;

public class SendFriendMessageTask implements Runnable {
    public final AcceptFriendCallback callback;
    public final String json;
    public final String account;
    public final String nickName;
    public SendFriendMessageTask(AcceptFriendCallback accept, String json, String account, String nickName){
        this.callback = accept;
        this.json = json;
        this.account = account;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        //创建消息，并发送
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(this.json.getBytes(), "添加好友", "添加好友".getBytes());
        V2TIMManager.getMessageManager().sendMessage(message, ((FriendApplyBean.DataBean.RecordsBean) this.callback.adapter.getData().get(this.callback.position)).getApplyImUserId(), null, 0, false, null, new FriendMessageSendCallback(this));
    }
}
