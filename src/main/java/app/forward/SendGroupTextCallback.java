/*
 * Follow-up for the member card SendGroupTask sends to the new group. With either outcome, a
 * non-empty keyword is then sent to that group as a text message.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMSendCallback;

public class SendGroupTextCallback implements V2TIMSendCallback<Object> {
    public final SendGroupTask sendGroupTask;
    public final String keyword;

    public SendGroupTextCallback(SendGroupTask sendGroupTask, String keyword) {
        this.sendGroupTask = sendGroupTask;
        this.keyword = keyword;
    }

    @Override
    public void onError(int i, String s) {
        // A blank search field gives an empty keyword and no text. A keyword such as "hi" goes out
        // even when the card send failed.
        if (!keyword.equals("")) {
            sendGroupTask.sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener
                    .forwardDialog.sendGroupText(keyword, sendGroupTask.sendGroupCreatedCallback.createPeoplesBean.getData().getGroupId());
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (!keyword.equals("")) {
            sendGroupTask.sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener
                    .forwardDialog.sendGroupText(keyword, sendGroupTask.sendGroupCreatedCallback.createPeoplesBean.getData().getGroupId());
        }
    }

    @Override
    public void onProgress(int i) {

    }
}
