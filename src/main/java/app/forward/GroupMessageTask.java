/*
 * Thread-pool task for the create-group sheet path (CreateGroupClick, then CreatePeoplesCallback,
 * then GroupListCallback). It reads the type from the fragment's arguments and starts sending the
 * card or decoded image into the new group, using its id and name. It then sends the
 * "group_create" custom message, whose result goes to GroupSendResultCallback. CardSendCallback
 * and ImageSendCallback do nothing with their results, so no note follows in this path.
 */
package app.forward;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class GroupMessageTask implements Runnable {
    final GroupListCallback listCallback;
    final String data;

    public GroupMessageTask(GroupListCallback listCallback, String data) {
        this.listCallback = listCallback;
        this.data = data;
    }

    @Override
    public void run() {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "首次创群", "首次创群".getBytes());
        //标为首次创群
        //转发名片进来要转发名片，转发截图进来要转发图片
        String type=listCallback.peoplesCallback.click.selectListener.fragment.getArguments().getString("type");
        if (type.equals("card")){
            ForwardSheetFragment fragment = listCallback.peoplesCallback.click.selectListener.fragment;
            fragment.sendCardMessage(fragment.cardMessage,true,null, listCallback.peoples.getData().getGroupId(), listCallback.peoples.getData().getGroupName(),new CardSendCallback(this));
        }else if (type.equals("bitmap")){
            byte[] dataBit = listCallback.peoplesCallback.click.selectListener.fragment.getArguments().getByteArray("bitmap");
            Bitmap bitmap= BitmapFactory.decodeByteArray(dataBit, 0, dataBit.length);
            listCallback.peoplesCallback.click.selectListener.fragment.sendBitmapMessage(bitmap,true,null, listCallback.peoples.getData().getGroupId(), listCallback.peoples.getData().getGroupName(),new ImageSendCallback(this));
        }


        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, listCallback.peoples.getData().getGroupId(), 0, false, null, new GroupSendResultCallback(this));
    }
}
