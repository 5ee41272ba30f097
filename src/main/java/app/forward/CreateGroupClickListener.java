/*
 * Starts group creation from the create-group sheet. When clicked with enough friends picked, it
 * disables the sheet's create button and asks the server to create a group from the picked ids.
 * The reply goes to CreatePeoplesCallback.
 */
package app.forward;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class CreateGroupClickListener implements RxViewUtil.RxViewInterface {
    public final FriendSelectListener friendSelectListener;

    public CreateGroupClickListener(FriendSelectListener friendSelectListener) {
        this.friendSelectListener = friendSelectListener;
    }

    @Override
    public void onNext() {
        // Proceeds only with two or more ids; with none or one the click does nothing. The button
        // stays unclickable until CreateGroupSendCallback sets it clickable again, after the
        // creation message is sent or fails.
        if (!friendSelectListener.forwardDialog.selectedFriendIds.isEmpty() && friendSelectListener.forwardDialog.selectedFriendIds.size() != 1) {
            friendSelectListener.createButton.setClickable(false);
            HttpGetMessage.getInstance().creategeneralgroupChat(
                    friendSelectListener.forwardDialog.selectedFriendIds,
                    null,
                    new CreatePeoplesCallback(this));
        }
    }
}
