/*
 * Shows two tabs, companies and individual accounts going by the tab titles and hints, each backed
 * by a fragment in a ViewPager, with one search box above them. initViews fills the parallel title
 * and fragment lists, attaches the adapter to the tabs, and hooks tab selection and text changes.
 * initEvents then fetches the two totals, and each response rewrites its own tab title and calls
 * notifyDataSetChanged so the count appears. Emptying the search box or releasing Enter calls
 * refreshCurrentFragment, which picks the fragment by the pager's current index. The
 * skipNextTextChange flag links the tab listener to the text watcher.
 */
package com.talrivan.chain.ui.activity.my;

import androidx.fragment.app.FragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.FollowCompanyBean;
import com.tencent.qcloud.tuicore.bean.FollowIndividualBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.base.BaseFragment;
import app.myfollow.ui.FollowCompanyFragment;
import app.myfollow.ui.FollowIndividualFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName MyFollowActivity
 * @Description 关注界面
 */
public class MyFollowActivity extends BaseActivity{

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public EditText searchEdit;
    public ImageView searchDelete;

    public FollowPagerAdapter pagerAdapter;

    /**
     * fragments and tabTitles are parallel lists indexed by tab position, with company at 0 and
     * individual at 1; the two request methods write titles by those indices and
     * refreshCurrentFragment casts by them, so the insertion order in initViews must not change.
     */
    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    public List<String> tabTitles = new ArrayList<String>();

    // Set when switching tabs so that clearing the search text does not trigger a refresh
    public boolean skipNextTextChange = false;

    @SuppressLint("WrongViewCast")
    @Override
    public void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        searchEdit = findViewById(R.id.search_edit);
        searchDelete = findViewById(R.id.search_delete);

        // Titles start with a count of 0 and keep it until the matching total request succeeds.
        tabTitles.add("关注企业(0)");
        tabTitles.add("关注个人(0)");
        fragments.add(new FollowCompanyFragment());
        fragments.add(new FollowIndividualFragment());
        pagerAdapter = new FollowPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so tab text comes
        // from tabTitles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The flag is raised before setText(null) so that the watcher's next
                // afterTextChanged returns early, and a tab switch neither refreshes a fragment
                // nor changes the delete icon.
                skipNextTextChange = true;
                searchEdit.setText(null);
                if (tab.getPosition() == 0) {
                    searchEdit.setHint("请输入企业名称");
                } else if (tab.getPosition() == 1) {
                    searchEdit.setHint("请输入账号名称");
                }
                // Bolds the selected title with one span over its whole length; onTabUnselected
                // strips only BOLD StyleSpans, so other styling on the text survives.
                SpannableString s = new SpannableString(tab.getText());
                s.setSpan(new StyleSpan(Typeface.BOLD), 0, tab.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(s);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                SpannableString s = new SpannableString(tab.getText());
                // SpannableString copies spans from a Spanned source, so the bold span added on
                // selection is found here.
                StyleSpan[] spans = s.getSpans(0, tab.getText().length(), StyleSpan.class);
                for (StyleSpan span : spans) {
                    if (span.getStyle() == Typeface.BOLD) {
                        s.removeSpan(span);
                    }
                }
                tab.setText(s);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Consumes the flag once, so only the single change caused by the tab switch is
                // ignored.
                if (skipNextTextChange) {
                    skipNextTextChange = false;
                    return;
                }
                // getSearchText trims, so whitespace-only input counts as empty: "  " becomes ""
                // with length 0, which refreshes the current fragment and hides the delete icon.
                // Non-empty text only shows the icon; the search itself runs on Enter.
                if (null != getSearchText() && getSearchText().length() > 0) {
                    searchDelete.setVisibility(View.VISIBLE);
                } else {
                    refreshCurrentFragment();
                    searchDelete.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text goes through the watcher above, which refreshes the fragment and hides
        // this icon.
        searchDelete.setOnClickListener(v -> clearSearch(v));
    }

    public String getSearchText() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_followed;
    }

    @Override
    public void initEvents() {
        // Each request writes only its own title index, so their responses may arrive in either
        // order.
        requestFollowCompanyData();
        requestFollowIndividualData();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Reads the outer lists on every call, so title changes appear after notifyDataSetChanged
     * without rebuilding the adapter.
     */
    public class FollowPagerAdapter extends FragmentPagerAdapter {

        public FollowPagerAdapter(FragmentManager fm) {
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
            return tabTitles.get(position);
        }
    }

    private void clearSearch(View v) {
        searchEdit.setText(null);
    }

    /**
     * Chooses the fragment by the pager's current index; any index other than 0 or 1 does nothing.
     */
    public final void refreshCurrentFragment() {
        if (viewPager.getCurrentItem() == 0) {
            FollowCompanyFragment fragment = (FollowCompanyFragment) fragments.get(0);
            if (fragment != null) {
                fragment.resetAndReload();
            }
        } else if (viewPager.getCurrentItem() == 1) {
            FollowIndividualFragment fragment = (FollowIndividualFragment) fragments.get(1);
            if (fragment != null) {
                fragment.resetAndReload();
            }
        }
    }

    public void requestFollowCompanyData() {
        HttpGetMessage.getInstance().getFollowCompanyData(new HashMap<>(), new ModelCallback<FollowCompanyBean>() {
            @Override
            public void onSuccess(FollowCompanyBean entity) {
                if (entity.isSuccess()) {
                    // Only a successful response updates the title; for example, a total of 5
                    // gives "关注企业(5)". Otherwise the old count stays.
                    tabTitles.set(0, "关注企业(" + entity.getData().getTotal() + ")");
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // onError and onFailure both only show the message; the title keeps its previous
                // count.
                showToast(errorMessage);
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        });
    }

    public void requestFollowIndividualData() {
        HttpGetMessage.getInstance().getFollowIndividualData(new HashMap<>(), new ModelCallback<FollowIndividualBean>() {
            @Override
            public void onSuccess(FollowIndividualBean entity) {
                if (entity.isSuccess()) {
                    tabTitles.set(1, "关注个人(" + entity.getData().getTotal() + ")");
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 判断按下的键值
        switch (event.getKeyCode()) {
            //按下键盘上的Enter键
            case KeyEvent.KEYCODE_ENTER:
                // Acting only on ACTION_UP gives one refresh per Enter press rather than two. The
                // event still goes to super so normal key handling continues.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    refreshCurrentFragment();
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }
}
