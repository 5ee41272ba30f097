/*
 * Sends a newly created group its first content after the create sheet's group has been made: the
 * forwarded card or image, then a custom creation message built from the JSON it was given. The
 * group id and name come from the CreatePeoplesBean held by GroupListCallback, and the content and
 * its type come from the ForwardDialog reached through the callback chain. The two sends are
 * started one after the other, without waiting for the first to finish.
 */
package app.forward;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CreateGroupTask implements Runnable {
    public final GroupListCallback groupListCallback;
    public final String createMessageJson;

    public CreateGroupTask(GroupListCallback groupListCallback, String createMessageJson) {
        this.groupListCallback = groupListCallback;
        this.createMessageJson = createMessageJson;
    }

    @Override
    public void run() {
        // Payload is the JSON bytes; description and extension both carry the "首次创群" text.
        V2TIMMessage customMessage = V2TIMManager.getMessageManager()
                .createCustomMessage(createMessageJson.getBytes(),
                        "首次创群",
                        "首次创群".getBytes());
        // Only "card" and "bitmap" send content; any other type sends just the creation message.
        String type = groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.getArguments().getString("type");
        if (type.equals("card")) {
            // Sent as a group message with no user id; EmptySendCallback drops its result.
            groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.sendMemberCard(
                    groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.memberCard, true, null,
                    groupListCallback.createPeoplesBean.getData().getGroupId(),
                    groupListCallback.createPeoplesBean.getData().getGroupName(),
                    new EmptySendCallback(this));
        } else if (type.equals("bitmap")) {

            // Image bytes come from the dialog's "bitmap" argument and are decoded again for this
            // send.
            byte[] byteArray = groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.getArguments().getByteArray("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.sendBitmapCard(bitmap, true, null,
                    groupListCallback.createPeoplesBean.getData().getGroupId(),
                    groupListCallback.createPeoplesBean.getData().getGroupName(),
                    new EmptyImageSendCallback(this));

        }
        // Goes to the group id with priority 0, not online-only and with no offline push info;
        // CreateGroupSendCallback then closes the sheets whatever the result.
        V2TIMManager.getMessageManager().sendMessage(customMessage, null, groupListCallback.createPeoplesBean.getData().getGroupId(), 0, false, null,
                new CreateGroupSendCallback(this));
    }
}
