/*
 * Shows the activity_friend_card layout only; the view, event and intent hooks are empty, so the
 * screen has no behaviour of its own.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

public class FriendCardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_card;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
