/*
 * Receives the author's user info for PublishDetailsActivity and labels its add-friend button by
 * friend status: 1 is 发消息, 2 is 等待验证, otherwise 加好友. It then attaches an AddFriendClickListener
 * that reads this callback's activity, userId and displayName.
 */
package com.talrivan.chain.ui.activity.publish;

import com.tencent.qcloud.tuicore.bean.PublishUserBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

public class UserInfoCallback implements ModelCallback<PublishUserBean> {
    /**
     * Package-private so AddFriendClickListener can read these fields.
     */
    final PublishDetailsActivity activity;
    final String userId;
    final String displayName;

    public UserInfoCallback(PublishDetailsActivity activity, String createUserId, String displayName) {
        this.activity = activity;
        userId = createUserId;
        this.displayName = displayName;
    }

    @Override
    public void onSuccess(PublishUserBean data) {
        if (data.getData().getFriendStatus()==1){
            activity.addFriendButton.setText("发消息");
        } else if (data.getData().getFriendStatus()==2){
            activity.addFriendButton.setText("等待验证");
        } else {
            activity.addFriendButton.setText("加好友");
        }
        activity.addFriendButton.setOnClickListener(new AddFriendClickListener(this, data));
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onFailure(String e) {

    }
}
