/*
 * Ends the create-sheet chain that CreateGroupTask starts by sending the creation message to the
 * new group. It reaches the UI by walking back through the objects that built it: task,
 * GroupListCallback, CreatePeoplesCallback, CreateGroupClickListener and finally
 * FriendSelectListener, whose button, dialog and sheets are the ones acted on. Progress updates
 * are ignored.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Result of the "首次创群" message. Both outcomes enable the create button again, show a toast and
 * close the dialog, the create sheet and the sheet it was opened from; on error too, since the
 * group already exists.
 */
public class CreateGroupSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    /**
     * Root of the back-reference chain; every button and sheet used below is read through it when
     * the SDK reports back.
     */
    public final CreateGroupTask createGroupTask;

    public CreateGroupSendCallback(CreateGroupTask createGroupTask) {
        this.createGroupTask = createGroupTask;
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onError(int i, String s) {
        // Undoes the setClickable(false) made in CreateGroupClickListener.onNext, before the
        // sheets are closed.
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.createButton.setClickable(true);
        // The SDK error code and description follow the text, separated by a space, so the user
        // sees why the send failed.
        ToastUtil.toastShortMessage("群已创建，但消息发送失败：" + i + " " + s);
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.dismiss();
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.createSheet.dismiss();
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.parentSheet.dismiss();
    }

    @Override
    public void onSuccess(V2TIMMessage message1) {
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.createButton.setClickable(true);
        ToastUtil.toastShortMessage("建群完成并发送成功！");
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.forwardDialog.dismiss();
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.createSheet.dismiss();
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.parentSheet.dismiss();
        createGroupTask.groupListCallback.createPeoplesCallback.createGroupClickListener.friendSelectListener.createSheet.dismiss();
    }
}
