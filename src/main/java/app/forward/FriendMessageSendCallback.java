/*
 * Reacts to the IM send of the acceptance tip. On success it waits one second, opens a chat with
 * the accepted user, and finishes the fragment's activity. Errors and progress are ignored.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class FriendMessageSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final SendFriendMessageTask task;
    public FriendMessageSendCallback(SendFriendMessageTask task){
        this.task = task;
    }
    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        //发送成功
        try {
            // Blocks the callback's thread for 1000 ms before leaving the screen.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ContactUtils.startChatActivity(task.account, 1, task.nickName, null);
        task.callback.listener.fragment.getActivity().finish();
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i) {

    }
}
