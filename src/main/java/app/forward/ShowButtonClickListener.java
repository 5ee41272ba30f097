/*
 * Reveals the Screate_send confirm button when create_send is tapped. FriendCardSelectListener
 * hides it again on the next selection change.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class ShowButtonClickListener implements RxViewUtil.RxViewInterface {
    public final FriendCardSelectListener friendCardSelectListener;

    public ShowButtonClickListener(FriendCardSelectListener friendCardSelectListener) {
        this.friendCardSelectListener = friendCardSelectListener;
    }

    @Override
    public void onNext() {
        friendCardSelectListener.Screate_send.setVisibility(View.VISIBLE);
    }
}
