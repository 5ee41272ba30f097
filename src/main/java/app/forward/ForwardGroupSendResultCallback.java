/*
 * Last step of the ForwardSendClick chain, run on the result of the "group_create" custom message.
 * Success shows a toast, makes Screate_send clickable and dismisses the whole forward sheet. An
 * error only makes the button clickable again and leaves the sheet open.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ForwardGroupSendResultCallback implements V2TIMSendCallback<V2TIMMessage> {
    final ForwardGroupMessageTask messageTask;

    public ForwardGroupSendResultCallback(ForwardGroupMessageTask messageTask) {
        this.messageTask = messageTask;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        ToastUtil.toastShortMessage("建群完成并发送成功！");
        messageTask.listCallback.peoplesCallback.sendClick.cardItemListener.Screate_send.setClickable(true);
        messageTask.listCallback.peoplesCallback.sendClick.cardItemListener.fragment.dismiss();
    }
    @Override
    public void onError(int code, String desc) {
        messageTask.listCallback.peoplesCallback.sendClick.cardItemListener.Screate_send.setClickable(true);
    }

    @Override
    public void onProgress(int progress) {

    }
}
