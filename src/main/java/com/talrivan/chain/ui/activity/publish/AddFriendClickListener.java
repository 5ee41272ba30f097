/*
 * Handles taps on the author's add-friend button. A signed-out viewer gets one-key login, and an
 * existing friend (status 1) gets a chat with the author. Anyone else is sent to the add-friend
 * screen. The user data comes from the response UserInfoCallback received when it built this
 * listener.
 */
package com.talrivan.chain.ui.activity.publish;

import android.content.Intent;
import android.view.View;

import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.tencent.qcloud.tuicore.bean.PublishUserBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;

import app.util.LoginHelper;

public class AddFriendClickListener implements View.OnClickListener {
    private final UserInfoCallback callback;
    private final PublishUserBean user;

    public AddFriendClickListener(UserInfoCallback callback, PublishUserBean user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if(ShareUtils.getString(callback.activity.getApplicationContext(), ConstantUtil.USER_ID,"").equals("")){
            LoginHelper.showOneKeyLogin(callback.activity, true);
        }else{
            // The status is the one captured when the listener was made, so a later relabel of the
            // button does not change which branch runs here.
            if (user.getData().getFriendStatus()==1){
                TUIUtils.startChat(callback.userId, callback.displayName, 1);
            } else {
                // The request screen gets a fixed source text, the author's IM user id and a
                // postion of 100.
                Intent i = new Intent(callback.activity, AddFridenActivity.class);
                i.putExtra("applyAddSource","通过发布添加");
                i.putExtra("applyImUserId",callback.userId);
                i.putExtra("postion",100);
                callback.activity.startActivity(i);
            }
        }

    }
}
