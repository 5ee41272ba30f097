/*
 * Hosts a company search screen. It sizes a spacer to the status bar height, puts a
 * CompanySearchFragment into the content frame, and sends the search title bar's input to that
 * fragment through a PresenterCallback.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.HomeEntrustBinding;
import app.dynamic.fragment.CompanySearchFragment;
import app.ui.PresenterCallback;
import com.talrivan.chain.view.SearchTitleBar;

import com.tencent.qcloud.tuicore.util.StatusBarUtil;

/**
 * 首页-委托单 页面
 */
public class HomeEntrustActivity extends BaseActivity {

    public HomeEntrustBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content view before super.onCreate runs, so
        // binding and findViewById can reach these views in initViews.
        binding = HomeEntrustBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given here, because the content view comes from the binding in
        // onCreate.
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {
        //设置状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.space_view).getLayoutParams();
        // The cast assumes the spacer's parent is a LinearLayout. Its height is set to the status
        // bar height so the content starts below the status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.space_view).setLayoutParams(layoutParams);

        //填充搜索框
        CompanySearchFragment fragment = CompanySearchFragment.newInstance();
        SearchTitleBar searchTitleBar = binding.searchTitlebar;
        // The title bar's search listener forwards searches to the same fragment instance that is
        // committed into fl_content on the next line.
        searchTitleBar.setSearchListener(new PresenterCallback(fragment));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
