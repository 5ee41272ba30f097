/*
 * Shows FillingFragment and InfoWriteFragment as two swipeable pages with matching tabs. initViews
 * fills the parallel fragment and title lists before creating the adapter, which reads both lists
 * by position. setupWithViewPager then builds the tabs from the adapter's page titles.
 * updateFilledCount and updateUnfilledCount later relabel tab 0 and tab 1 with a count appended.
 */
package com.talrivan.chain.ui.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.forward.FillingFragment;
import app.forward.InfoWriteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 填报企业
 */
public class DirFillingActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * fragments and titles must stay the same length and in the same order, because the adapter
     * indexes both with the same position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public DirFillingActivity.TabPagerAdapter adapter;
    public TextView titleView;
    public ImageView returnView;
    public ViewGroup topLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dir_filling;
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_layout);
        titleView = findViewById(R.id.top_title);
        returnView = findViewById(R.id.top_return);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        fragments.add(new FillingFragment());
        fragments.add(new InfoWriteFragment());
        titles.add("已填报");
        titles.add("未填报");
        // The adapter is created only after both lists are filled, since getCount reads
        // fragments.size() once the pager is attached.
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tabs are created from getPageTitle here, so their initial labels come from titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvents() {

        titleView.setText("填报企业");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnView, () -> {
            onBackClicked();
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Index 1 is the second tab, and its label replaces the adapter title; for example, count 3
     * gives the unfilled title followed by " 3". This needs initViews to have run, or tabLayout is
     * still null.
     */
    public void updateUnfilledCount(int count) {
        tabLayout.getTabAt(1).setText("未填报 " + count);
    }

    public void updateFilledCount(int count) {
        // Same as above for tab 0, the filled page.
        tabLayout.getTabAt(0).setText("已填报 " + count);
    }

    private void onBackClicked() {
        finish();

    }
}
