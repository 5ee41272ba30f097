/*
 * Handles the send button that FriendCardSelectListener binds. It forwards the content to every
 * card in the dialog's selection, one message per target, with the search field text as an
 * optional follow-up.
 */
package app.forward;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class ForwardClickListener implements RxViewUtil.RxViewInterface {
    public final FriendCardSelectListener friendCardSelectListener;

    public ForwardClickListener(FriendCardSelectListener friendCardSelectListener) {
        this.friendCardSelectListener = friendCardSelectListener;
    }

    @Override
    public void onNext() {
        friendCardSelectListener.forwardDialog
                .sendSelected(friendCardSelectListener.type, friendCardSelectListener.searchInput);
    }
}
