/*
 * Thread-pool task that fills the newly created group. It first starts sending the forwarded
 * content, chosen by the listener's type: "card" sends the fragment's cardMessage, and "bitmap"
 * decodes the PNG bytes from the fragment arguments. It then sends the "group_create" custom
 * message built from data. The note text is sent from the content's callback, and the custom
 * message's result goes to ForwardGroupSendResultCallback.
 */
package app.forward;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ForwardGroupMessageTask implements Runnable {
    final ForwardGroupListCallback listCallback;
    final String data;

    public ForwardGroupMessageTask(ForwardGroupListCallback listCallback, String data) {
        this.listCallback = listCallback;
        this.data = data;
    }

    @Override
    public void run() {
        // Custom message whose description is "首次创群" and whose extension carries the same text as
        // bytes.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "首次创群", "首次创群".getBytes());
        //标为首次创群
        //转发名片进来要转发名片，转发截图进来要转发图片
        String message=listCallback.peoplesCallback.sendClick.cardItemListener.group_search.getText().toString().trim();
        // Any type other than "card" or "bitmap" sends no content, only the custom message below.
        if (listCallback.peoplesCallback.sendClick.cardItemListener.type.equals("card")){
            ForwardSheetFragment fragment = listCallback.peoplesCallback.sendClick.cardItemListener.fragment;
            fragment.sendCardMessage(fragment.cardMessage,true,null, listCallback.peoples.getData().getGroupId(), listCallback.peoples.getData().getGroupName(),new ForwardCardSendCallback(this, message));
        }else if (listCallback.peoplesCallback.sendClick.cardItemListener.type.equals("bitmap")){
            byte[] dataBit = listCallback.peoplesCallback.sendClick.cardItemListener.fragment.getArguments().getByteArray("bitmap");
            Bitmap bitmap= BitmapFactory.decodeByteArray(dataBit, 0, dataBit.length);
            listCallback.peoplesCallback.sendClick.cardItemListener.fragment.sendBitmapMessage(bitmap,true,null, listCallback.peoples.getData().getGroupId(), listCallback.peoples.getData().getGroupName(),new ForwardImageSendCallback(this, message));
        }


        // The receiver is null and the group id is set, so the message goes to the new group, with
        // no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, listCallback.peoples.getData().getGroupId(), 0, false, null, new ForwardGroupSendResultCallback(this));
    }
}
