/*
 * Ends the create-group sheet chain on the result of the "group_create" custom message. Success
 * makes confirm clickable, shows a toast, and closes the fragment, the create-group sheet and the
 * more sheet; an error only makes confirm clickable again.
 */
package app.forward;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class GroupSendResultCallback implements V2TIMSendCallback<V2TIMMessage> {
    final GroupMessageTask messageTask;

    public GroupSendResultCallback(GroupMessageTask messageTask) {
        this.messageTask = messageTask;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        messageTask.listCallback.peoplesCallback.click.selectListener.confirm.setClickable(true);
        ToastUtil.toastShortMessage("建群完成并发送成功！");
        // The fragment is dismissed first; the create-group sheet's own dismiss listener would
        // close the others too, since no return-arrow flag is set.
        messageTask.listCallback.peoplesCallback.click.selectListener.fragment.dismiss();
        messageTask.listCallback.peoplesCallback.click.selectListener.bottomSheetDialog3.dismiss();
        messageTask.listCallback.peoplesCallback.click.selectListener.bottomSheetDialog2.dismiss();
        messageTask.listCallback.peoplesCallback.click.selectListener.bottomSheetDialog3.dismiss();
    }
    @Override
    public void onError(int code, String desc) {
        messageTask.listCallback.peoplesCallback.click.selectListener.confirm.setClickable(true);
    }

    @Override
    public void onProgress(int progress) {

    }
}
