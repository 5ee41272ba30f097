/*
 * Send callback that GroupMessageTask passes for the card sent into a new group; none of its
 * methods act on the result.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMSendCallback;

public class CardSendCallback implements V2TIMSendCallback {
    final GroupMessageTask messageTask;

    public CardSendCallback(GroupMessageTask messageTask) {
        this.messageTask = messageTask;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onProgress(int i) {

    }
}
