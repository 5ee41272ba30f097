/*
 * Shows the activity_firm_more layout and does nothing else, because handleIntent, initViews and
 * initEvents have empty bodies.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

/**
 * 企业更多页面
 */
public class FirmMoreActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_more;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }
}
