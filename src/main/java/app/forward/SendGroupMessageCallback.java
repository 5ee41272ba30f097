package app.forward;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Result of the "首次创群" message on the multi-target path. Success shows the toast, enables
 * Screate_send again and closes the dialog. Error shows a failure toast, enables the button again
 * and closes the dialog, since the group already exists.
 */
public class SendGroupMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final SendGroupTask sendGroupTask;

    public SendGroupMessageCallback(SendGroupTask sendGroupTask) {
        this.sendGroupTask = sendGroupTask;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        ToastUtil.toastShortMessage("建群完成并发送成功！");
        sendGroupTask.sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.Screate_send.setClickable(true);
        sendGroupTask.sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.forwardDialog.dismiss();
    }

    @Override
    public void onError(int i, String s) {
        ToastUtil.toastShortMessage("群已创建，但消息发送失败：" + i + " " + s);
        sendGroupTask.sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.Screate_send.setClickable(true);
        sendGroupTask.sendGroupCreatedCallback.sendGroupCallback.sendGroupClickListener.friendCardSelectListener.forwardDialog.dismiss();
    }

    @Override
    public void onProgress(int i) {
    }
}
