/*
 * Result of sending the card into the group that ForwardSendClick created. On success and on error
 * alike, a non-empty trimmed note, captured from the message field when the task ran, is then sent
 * as group text to the created group's id. An empty note sends nothing.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMSendCallback;

public class ForwardCardSendCallback implements V2TIMSendCallback {
    final ForwardGroupMessageTask messageTask;
    final String message;

    public ForwardCardSendCallback(ForwardGroupMessageTask messageTask, String message) {
        this.messageTask = messageTask;
        this.message = message;
    }

    @Override
    public void onError(int i, String s) {
        if (!message.equals("")){
            messageTask.listCallback.peoplesCallback.sendClick.cardItemListener.fragment.sendGroupText(message, messageTask.listCallback.peoples.getData().getGroupId());
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (!message.equals("")){
            messageTask.listCallback.peoplesCallback.sendClick.cardItemListener.fragment.sendGroupText(message, messageTask.listCallback.peoples.getData().getGroupId());
        }
    }

    @Override
    public void onProgress(int i) {

    }
}
