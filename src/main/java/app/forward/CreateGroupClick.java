/*
 * Click handler for the create-group sheet's confirm button, built by FriendSelectListener. With
 * two or more ids in the fragment's selectedUserIds it creates a group from them through
 * HttpGetMessage, continuing in CreatePeoplesCallback; with none or one it does nothing.
 */
package app.forward;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class CreateGroupClick implements RxViewUtil.RxViewInterface {
    final FriendSelectListener selectListener;

    public CreateGroupClick(FriendSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onNext() {
        if (!selectListener.fragment.selectedUserIds.isEmpty()){
            if (selectListener.fragment.selectedUserIds.size()==1){
                //一个人不能创群
            }else{
                // The button stays unclickable until CreatePeoplesCallback, GroupListCallback or
                // GroupSendResultCallback makes it clickable again.
                selectListener.confirm.setClickable(false);
                HttpGetMessage.getInstance().creategeneralgroupChat(selectListener.fragment.selectedUserIds, null, new CreatePeoplesCallback(this));
            }

        }
    }
}
