/*
 * Shows the members of one publication split into read, unread and unsent tabs, with per-tab
 * counts and a total in the top title. The intent supplies the org, title, publication and an
 * isread flag. The read tab is built only when that flag is "1", so the pager holds three tabs or
 * two. Each MemberFragment gets a status code (1 read, 2 unread, 3 unsent) and reports its count
 * back through MemberCountListener. updateTabCount stores that count, writes it onto the matching
 * tab and refreshes the sum in the title.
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
import app.publish.list.MemberFragment;

import java.util.ArrayList;
import java.util.List;

public class MemberReadingActivity extends BaseActivity implements MemberFragment.MemberCountListener{

    public MemberReadingBinding binding;

    public String title;
    public String[] statusLabels = {"已读", "未读", "未发送"};
    public String orgId;
    public String defaultStatus = "1";
    public String publishId;
    /**
     * handleIntent overwrites this default with the "isread" extra before initViews tests it.
     */
    public String isRead = "1";
    public ViewPager viewPager;
    public MemberReadingPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * These hold the last nonzero count reported for each tab; the title shows their sum, and each
     * stays 0 until its tab reports.
     */
    public int readCount = 0;
    public int unreadCount = 0;
    public int unsentCount = 0;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The extras are read under the keys "orgId", "title", "publishId" and "isread".
        orgId = intent.getStringExtra("orgId");
        title = intent.getStringExtra("title");
        publishId = intent.getStringExtra("publishId");
        isRead = intent.getStringExtra("isread");
    }

    @Override
    public void initViews() {
        binding.topTitle.setText(title);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.viewPager);

        // isRead 为 "1" 时才显示已读 Tab
        if (isRead.equals("1")) {
            // Status code "1" marks the read list; isRead is also passed through to every
            // fragment.
            MemberFragment fragment = MemberFragment.newInstance(orgId, publishId, isRead, "1");
            fragment.setPageListener(this);
            fragments.add(fragment);

            titles.add("已读");
        }

        // The unread ("2") and unsent ("3") tabs are always created, after the optional read tab.
        MemberFragment fragmentUnread = MemberFragment.newInstance(orgId, publishId, isRead, "2");
        fragmentUnread.setPageListener(this);

        MemberFragment fragmentUnsent = MemberFragment.newInstance(orgId, publishId, isRead, "3");
        fragmentUnsent.setPageListener(this);

        // 添加剩余的 Fragment
        fragments.add(fragmentUnread);
        fragments.add(fragmentUnsent);

        // 添加剩余的 Title
        titles.add("未读");
        titles.add("未发送");

        pagerAdapter = new MemberReadingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all pages alive, at most three, so every fragment loads and reports
        // its count without being visited.
        viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Reads the activity's fragments and titles lists, which initViews fills in the same order
     * before setting the adapter.
     */
    public class MemberReadingPagerAdapter extends FragmentPagerAdapter {
        public MemberReadingPagerAdapter(FragmentManager fm) {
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

    // 设置各 Tab 的数量
    public void updateTabCount(int pageIndex, int count) {
        // A zero count returns early, so neither the tab text nor the stored count moves back to 0
        // once set.
        if (count == 0) {
            return;
        }
        int i = 0;
        switch (pageIndex) {
            case 1:
                // The lookup is by title because positions shift when the read tab is left out;
                // without it, 未读 sits at position 0 instead of 1.
                i = titles.indexOf("已读");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                readCount = count;
                break;
            case 2:
                i = titles.indexOf("未读");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                unreadCount = count;
                break;
            case 3:
                i = titles.indexOf("未发送");
                binding.tabLayout.getTabAt(i).setText(titles.get(i) + "(" + count + ")");
                unsentCount = count;
                break;
            default:
        }

        // 更新标题中的总数
        binding.topTitle.setText(title+"(" + (readCount + unreadCount + unsentCount) + ")");
    }

    @Override
    public void onMemberCountLoaded(int pageIndex, int count) {
        // Fragments call this through MemberCountListener, and it only forwards to updateTabCount.
        updateTabCount(pageIndex, count);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews and handleIntent use binding, so it is created and set as the content view
        // before super.onCreate.
        binding = MemberReadingBinding.inflate(getLayoutInflater());  // 初始化视图绑定
        View view = binding.getRoot();
        setContentView(view);

        super.onCreate(savedInstanceState);
    }
}
