/*
 * Shows four statistic tabs for one publication in a ViewPager backed by a TabLayout. initViews
 * creates one list fragment per tab, each given orgId, publishId, statType and a code ("2", "3",
 * "4" or "1"), and registers the activity as its page listener. When a fragment reports a load
 * through onPageLoaded, it passes its code and a count. updateTabCount maps the code back to a tab
 * by title and appends the count. The view binding is inflated in onCreate before the base class
 * starts, because initViews relies on it.
 */
package com.talrivan.chain.ui.activity.publish;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

import app.databinding.MemberReadingBinding;
import app.publish.list.HistoryFragment;
import app.publish.list.HistoryRecordFragment;
import app.publish.list.PageLoadListener;
import app.publish.list.PublishRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class DataSumActivity extends BaseActivity implements PageLoadListener {

    /**
     * Inflated in onCreate; initViews reads the title, back button and tab layout from it.
     */
    public MemberReadingBinding binding;

    public String orgId;
    public String publishId;
    public String filterType = "1";
    public String statType = "1";
    public ViewPager viewPager;
    public DataSumPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Zero because the content view comes from the binding set in onCreate, not from a layout
        // id.
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Only publishId comes from the intent; orgId is passed to the fragments as it stands.
        publishId = intent.getStringExtra("publishId");
    }

    @Override
    public void initViews() {
        binding.topTitle.setText("数据统计");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.viewPager);
        // Tab order is 浏览, 点赞, 收藏, 下载, with codes 2, 3, 4 and 1. fragments and titles must stay in
        // the same order because the adapter reads both with the same position.
        PublishRecordFragment fragment = PublishRecordFragment.newInstance(orgId, publishId, statType, "2");
        fragment.setPageListener(this);
        HistoryRecordFragment fragment1 = HistoryRecordFragment.newInstance(orgId, publishId, statType, "3");
        fragment1.setPagingListener(this);
        HistoryFragment fragment2 =HistoryFragment.newInstance(orgId, publishId, statType, "4");
        fragment2.setPageListener(this);
        PublishRecordFragment fragment3 =PublishRecordFragment.newInstance(orgId, publishId, statType, "1");
        fragment3.setPageListener(this);
        fragments.add(fragment);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        titles.add("浏览");
        titles.add("点赞");
        titles.add("收藏");
        titles.add("下载");

        pagerAdapter = new DataSumPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page attached, so each fragment loads and
        // reports its count without the user opening its tab.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from getPageTitle, so each tab starts with the plain
        // title from titles.
        binding.tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Reads the activity's fragments and titles lists directly, so both must be filled before the
     * adapter is set on the pager.
     */
    public class DataSumPagerAdapter extends FragmentPagerAdapter {
        public DataSumPagerAdapter(FragmentManager fm) {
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
     * Finds the tab by title, not by fixed position. For example, code 1 with count 12 gives
     * indexOf("下载") = 3, and tab 3 becomes "下载(12)". Because the text is rebuilt from titles each
     * time, repeated reports replace the count instead of stacking it. A count of 0 leaves the tab
     * text unchanged.
     */
    public void updateTabCount(int pageIndex, int count) {
        if (count == 0) {
            return;
        }
        int i = 0;
        switch (pageIndex) {
            case 1:
                i = titles.indexOf("下载");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                break;
            case 2:
                i = titles.indexOf("浏览");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                break;
            case 3:
                i = titles.indexOf("点赞");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                break;
            case 4:
                i = titles.indexOf("收藏");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                break;
            // Any other code changes nothing.
            default:
        }
    }

    @Override
    public void onPageLoaded(int pageIndex, int count) {
        // Fragments call this through PageLoadListener, and it only forwards to updateTabCount.
        updateTabCount(pageIndex, count);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews and handleIntent use binding, so it is created and set as the content view
        // before handing over to super.onCreate.
        binding = MemberReadingBinding.inflate(getLayoutInflater());  // 初始化视图绑定
        View view = binding.getRoot();
        setContentView(view);

        super.onCreate(savedInstanceState);
    }
}
