/*
 * Runs on the thread pool after a group has been created from the strip selection. It sends the
 * new group the forwarded card or image, whose callback then posts the search text, and separately
 * sends a custom creation message whose callback closes the dialog. The group id and name come
 * from the CreatePeoplesBean carried by SendGroupCreatedCallback.
 */
package app.forward;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class SendGroupTask implements Runnable {
    public final SendGroupCreatedCallback sendGroupCreatedCallback;
    public final String createMessageJson;

    public SendGroupTask(SendGroupCreatedCallback sendGroupCreatedCallback, String createMessageJson) {
        this.sendGroupCreatedCallback = sendGroupCreatedCallback;
        this.createMessageJson = createMessageJson;
    }

    @Override
    public void run() {
        // Data is the JSON from SendGroupCreatedCallback; description and extension both hold the
        // "首次创群" text.
        V2TIMMessage customMessage = V2TIMManager.getMessageManager()
                .createCustomMessage(createMessageJson.getBytes(),
                        "首次创群",
                        "首次创群".getBytes());
        // Trimmed once here and captured by the content callbacks, so "  hi " is sent as "hi" and
        // later edits to the field do not change it.
        String keyword = sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.searchInput.getText().toString().trim();
        // Types other than "card" and "bitmap" skip the content and the text; only the creation
        // message is sent.
        if (sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.type.equals("card")) {
            sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.forwardDialog.sendMemberCard(
                    sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.forwardDialog.memberCard,
                    true,
                    null,
                    sendGroupCreatedCallback.createPeoplesBean.getData().getGroupId(),
                    sendGroupCreatedCallback.createPeoplesBean.getData().getGroupName(),
                    new SendGroupTextCallback(this, keyword));
        } else if (sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.type.equals("bitmap")) {
            byte[] byteArray = sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.forwardDialog.getArguments().getByteArray("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.forwardDialog.sendBitmapCard(
                    bitmap,
                    true,
                    null,
                    sendGroupCreatedCallback.createPeoplesBean.getData().getGroupId(),
                    sendGroupCreatedCallback.createPeoplesBean.getData().getGroupName(),
                    new SendGroupImageCallback(this, keyword));
        }
        // Started right after the content send, not after it completes. SendGroupMessageCallback
        // re-enables Screate_send and closes the dialog on either result.
        V2TIMManager.getMessageManager()
                .sendMessage(customMessage,
                        null,
                        sendGroupCreatedCallback.createPeoplesBean.getData().getGroupId(),
                        0,
                        false,
                        null,
                        new SendGroupMessageCallback(this));
    }
}
