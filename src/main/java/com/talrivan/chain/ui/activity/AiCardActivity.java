/*
 * Shows two fragment pages, a personal card and a card holder, in a ViewPager tied to a TabLayout.
 * The launching Intent decides which tab opens first and can carry a message shown as a toast.
 */
package com.talrivan.chain.ui.activity;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.forward.AiCardFragment;
import app.forward.CardJiaFragment;

import java.util.ArrayList;
import java.util.List;

public class AiCardActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_card;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AiCardFragment());
        fragments.add(new CardJiaFragment());
        String[] titles = new String[]{"我的名片", "名片夹"};
        // With autoRefresh true, setting the adapter below makes the TabLayout rebuild its tabs
        // from getPageTitle, replacing the two tabs added here.
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
        // Posted so selection runs after the adapter is attached and the tabs exist; any non-empty
        // "type" extra opens the second page, and a "msg" extra is shown as a toast.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    tabLayout.getTabAt(1).select();
                } else {
                    tabLayout.getTabAt(0).select();
                }

                if(getIntent().getStringExtra("msg")!=null){
                    ToastUtil.toastLongMessage(getIntent().getStringExtra("msg"));
                }

            }
        });
        // Pages are built once and kept in fragments; getPageTitle supplies the tab labels from
        // titles, so both arrays must stay in the same order.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titles[position];
            }
        });
    }

    @Override
    public void initViews() {
        findViewById(R.id.top_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = findViewById(R.id.top_title);
        viewPager = findViewById(R.id.view_pager);
        intervalTop(findViewById(R.id.top_layout));
    }


}
