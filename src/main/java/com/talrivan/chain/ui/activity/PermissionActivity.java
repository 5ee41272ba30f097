/*
 * Shows a permission screen. It binds the shared title bar views and a sys_local row from
 * activity_permission, and registers a click handler on that row whose body is empty, so a tap
 * does nothing.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class PermissionActivity extends BaseActivity {
    public ViewGroup topTitleLayout;
    public TextView titleText;
    public ImageView returnIcon;
    public ConstraintLayout sysLocalLayout;
    @Override
    public void initViews() {
        topTitleLayout = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        returnIcon = findViewById(R.id.top_return);
        sysLocalLayout = findViewById(R.id.sys_local);
        // titleText and returnIcon are bound above, but this class gives them no handlers.
        RxViewUtil.RxViewOnclick(sysLocalLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {

            }
        });
    }
    @Override
    public void handleIntent(Intent intent) {

    }
    @Override
    public void initEvents() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }
}
