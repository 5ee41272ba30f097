/*
 * Screen that shows the activity_contract layout through the getLayoutId hook from BaseActivity;
 * its view, event and intent hooks are empty, so it adds no behaviour.
 */
package com.talrivan.chain.ui.activity.contract;

import android.content.Intent;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

public class ContractManageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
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
