/*
 * Displays activity_person; every BaseActivity hook here except getLayoutId is empty, so no views,
 * intent data or events are wired.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

public class PersonActivity extends BaseActivity {

    @Override
    public void handleIntent(Intent intent) {

    }
    @Override
    public void initEvents() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    public void initViews() {

    }
}
