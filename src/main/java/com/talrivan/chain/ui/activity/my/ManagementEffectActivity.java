/*
 * Shows a vertical list backed by a new EffectAdapter; the screen reads nothing from its intent
 * and makes no requests, so the rows are whatever that adapter supplies.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

import app.cart.adapter.EffectAdapter;

/**
 * @ClassName ManagementEffectActivity
 * @Description //合同管理
 */

public class ManagementEffectActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private EffectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_management_effect;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initEvents() {
        // The adapter is built with no data passed in, and this screen adds nothing to it after
        // setup.
        adapter = new EffectAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manger = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manger);

    }

}
