/*
 * Fetches a list of products through HttpGetMessage.myAuthStats and shows one RightsFragment page
 * per product in a ViewPager, with a TabLayout of product names above it. initViews binds the
 * views and the back button. initEvents sends the request and registers the tab listeners, so it
 * relies on initViews having assigned tabLayout and viewPager first. On success the callback fills
 * the parallel lists and only then attaches the inner adapter, which reads those lists directly.
 * Until a response succeeds the pager has no adapter and no tabs; errors and failures only show a
 * toast.
 */
package com.talrivan.chain.ui.activity.rights;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.rights.RightsFragment;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.RightsBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import java.util.ArrayList;
import java.util.List;

public class MyRightsActivity extends BaseActivity {
    private ImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RightsPagerAdapter pagerAdapter;

    private String productName;
    private List<String> productNames = new ArrayList<>();
    private List<Fragment> fragments=new ArrayList<>();
    private String productId;
    private List<String> productIds = new ArrayList<>();



    @Override
    public void initEvents() {
        // The result arrives through the callback, so nothing below may assume the lists are
        // filled yet.
        HttpGetMessage.getInstance().myAuthStats(new ModelCallback<RightsBean>() {
            @Override
            public void onSuccess(RightsBean bean) {
                productNames.clear();
                // Names, ids and pages are appended in response order, so index i in each list
                // refers to the same product: one page a product.
                for (int i=0;i<bean.getData().size();i++){
                    productName=bean.getData().get(i).getProductName();
                    productNames.add(productName);
                    productId=bean.getData().get(i).getProductId();
                    productIds.add(productId);
                    fragments.add(new RightsFragment(productName));

                }
                // The adapter is created only after the lists are populated. setupWithViewPager
                // then builds one tab per page and takes each tab title from getPageTitle.
                pagerAdapter = new RightsPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        });



        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 将当前选中的标签文字加粗
                SpannableString text = new SpannableString(tab.getText());
                // The span runs from 0 to the title length, so the whole title becomes bold. For a
                // five-character title the range is 0 to 5.
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, tab.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(text);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 取消之前选中的标签文字的加粗效果
                SpannableString text = new SpannableString(tab.getText());
                // The new SpannableString keeps the spans of the current tab text, so the bold
                // span added in onTabSelected is found here. Only BOLD spans are removed, and any
                // other StyleSpan stays.
                StyleSpan[] spans = text.getSpans(0, tab.getText().length(), StyleSpan.class);
                for (StyleSpan span : spans) {
                    if (span.getStyle() == Typeface.BOLD) {
                        text.removeSpan(span);
                    }
                }
                tab.setText(text);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 无需处理
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViews() {
        // initEvents uses these fields as well, so they must be assigned before it runs.
        backButton = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rights;
    }

    /**
     * Reads the activity's fragments and productNames lists instead of holding its own copy. The
     * page count comes from fragments, while titles are indexed into productNames at the same
     * position.
     */
    public class RightsPagerAdapter extends FragmentPagerAdapter {

        public RightsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already stored in the list. FragmentPagerAdapter calls getItem
            // only when no fragment exists for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return productNames.get(position);
        }
    }
}
