/*
 * Hosts three bottom tabs on one screen. The home and mine fragments share a container that
 * showTab shows or hides, while the publish tab is a separate layout with a two-page pager. The
 * publish pages report back through EventBus ClickEvents, which decide whether the filter button
 * shows, and that button posts its own event to the current page. Deep-link extras go through
 * openLink at start and in onNewIntent. onResume compares the stored user id with the one the
 * screens were loaded for and posts LOGIN_OK when it differs.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.publish.PubilshSearchActivity;
import com.talrivan.chain.ui.activity.publish.PublishContentActivity;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.event.ClickEvent;
import app.forward.HomePageFragment;
import app.forward.MyFragment;
import app.forward.MyPublishFragment;
import app.forward.PublishHallFragment;
import app.util.LoginHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页: the home page, the publish hall (信息大厅 and 我的发布) and the "mine" tab. Opens what a
 * deep link handed over by BootActivity names.
 */
public class HomeActivity extends BaseActivity {
    /**
     * These indexes match the order in which initEvents adds the bottom tabs, and showTab relies
     * on that order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_PUBLISH = 1;
    public static final int TAB_MY = 2;

    public TabLayout homeTabs;
    public LinearLayout publishLayout;
    public TabLayout publishTabs;
    public ViewPager2 publishPager;
    public TextView filterButton;
    public TextView searchButton;
    public TextView publishButton;

    public HomePageFragment homePageFragment;
    public MyFragment myFragment;

    /**
     * The pager's page count and tab titles both come from this array. Index 0 is the hall and 1
     * is the user's own publishes, matching createFragment and filterShown.
     */
    public String[] publishTitles = new String[]{"信息大厅", "我的发布"};
    /** Whether each publish page has reported records or a filter, so its filter icon shows. */
    private final boolean[] filterShown = new boolean[2];
    /** The user id the screens were last loaded for; a change is a login or a logout. */
    private String shownUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        homeTabs = findViewById(R.id.home_tabs);
        publishLayout = findViewById(R.id.publish_layout);
        publishTabs = findViewById(R.id.publish_tabs);
        publishPager = findViewById(R.id.publish_pager);
        filterButton = findViewById(R.id.publish_filter);
        searchButton = findViewById(R.id.publish_search);
        publishButton = findViewById(R.id.publish_add);
    }

    @Override
    public void initEvents() {
        // Seeds the comparison that onResume makes, so only a later change of the stored id counts
        // as a login or logout.
        shownUserId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        homeTabs.addTab(homeTabs.newTab().setText("首页"));
        homeTabs.addTab(homeTabs.newTab().setText("信息大厅"));
        homeTabs.addTab(homeTabs.newTab().setText("我的"));
        homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        publishPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Both branches return a new instance, as FragmentStateAdapter needs one per call.
                return position == 0 ? new PublishHallFragment() : new MyPublishFragment();
            }

            @Override
            public int getItemCount() {
                return publishTitles.length;
            }
        });
        // With swiping off, pages change only through the publish tabs or setCurrentItem.
        publishPager.setUserInputEnabled(false);
        new TabLayoutMediator(publishTabs, publishPager, (tab, position) -> tab.setText(publishTitles[position])).attach();
        publishPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own flag, so the filter button follows the page being shown.
                filterButton.setVisibility(filterShown[position] ? View.VISIBLE : View.GONE);
            }
        });

        // The event goes to whichever page is current: page 0 gets the hall's filter event and
        // page 1 the own-publish one.
        RxViewUtil.RxViewOnclick(filterButton, () -> EventBus.getDefault().post(new ClickEvent(
                publishPager.getCurrentItem() == 0 ? ClickEvent.EventType.PUBLISH_HALL_FILTER_DATE
                        : ClickEvent.EventType.MY_PUBLISH_FILTER_DATE, null, "")));
        RxViewUtil.RxViewOnclick(searchButton, () -> {
            Intent intent = new Intent(HomeActivity.this, PubilshSearchActivity.class);
            // The search screen is told which page, 0 or 1, it was opened from.
            intent.putExtra("CurrentItemType", publishPager.getCurrentItem());
            startActivity(intent);
        });
        RxViewUtil.RxViewOnclick(publishButton, () -> {
            // An empty stored user id means nobody is logged in, so one-key login is offered
            // instead of the publish form.
            if (ShareUtils.getString(HomeActivity.this, ConstantUtil.USER_ID, "").equals("")) {
                LoginHelper.showOneKeyLogin(HomeActivity.this, true);
            } else {
                startActivity(new Intent(HomeActivity.this, PublishContentActivity.class));
            }
        });

        // The home tab shows first; openLink may then start a page on top of it.
        showTab(TAB_HOME);
        openLink(getIntent());
    }

    /**
     * Shows one of the bottom tabs. The home and mine fragments are added on first use and then
     * shown or hidden; the publish tab is a pager of its own.
     */
    public void showTab(int index) {
        // Fragments are created on first use: home on the first index 0, mine on the first index
        // 2. The publish index adds nothing.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index == TAB_HOME && homePageFragment == null) {
            homePageFragment = new HomePageFragment();
            transaction.add(R.id.home_container, homePageFragment);
        }
        if (index == TAB_MY && myFragment == null) {
            myFragment = new MyFragment();
            transaction.add(R.id.home_container, myFragment);
        }
        if (homePageFragment != null) {
            if (index == TAB_HOME) transaction.show(homePageFragment); else transaction.hide(homePageFragment);
        }
        if (myFragment != null) {
            if (index == TAB_MY) transaction.show(myFragment); else transaction.hide(myFragment);
        }
        // commitNow applies the add, show and hide steps at once, before the container's
        // visibility changes below.
        transaction.commitNow();
        // The publish tab hides the fragment container and shows its own layout; the other two
        // tabs do the opposite.
        findViewById(R.id.home_container).setVisibility(index == TAB_PUBLISH ? View.GONE : View.VISIBLE);
        publishLayout.setVisibility(index == TAB_PUBLISH ? View.VISIBLE : View.GONE);
        // selectTab fires onTabSelected, which calls showTab again with the same index. This check
        // then finds the tab already selected and ends the loop.
        if (homeTabs.getSelectedTabPosition() != index) {
            homeTabs.selectTab(homeTabs.getTabAt(index));
        }
    }

    /**
     * 我的发布: the publish tab, on its second page.
     */
    public void showDynamicTab() {
        showTab(TAB_PUBLISH);
        // Passing false jumps to page 1 without a scroll animation.
        publishPager.setCurrentItem(1, false);
    }

    /**
     * Opens what the extras of a deep link name: a web page, a company dynamic or an industry
     * chain dynamic, as the lists open them. Any other link only shows the home screen.
     */
    public void openLink(Intent intent) {
        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        // A url takes priority over any type. Type 3 also needs the dynamic extra, while type 4
        // only reads its own extras.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.start(this, url);
        } else if ("3".equals(type) && intent.getStringExtra("dynamic") != null) {
            // The extras are packed into a TypegdBean, turned to JSON by Gson, Base64-encoded
            // without line breaks, and passed as the webCode query parameter of the H5 page.
            TypegdBean typegdBean = new TypegdBean(intent.getStringExtra("companyId"), intent.getStringExtra("dynamic"), intent.getStringExtra("srcTable"), 0.0);
            String webCode = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
            Intent web = new Intent(this, WebViewActivity.class);
            web.putExtra("url", ConstantUtil.BASE_H5 + "dynamicDetaile" + "?webCode=" + webCode);
            startActivity(web);
        } else if ("4".equals(type)) {
            // Packed the same way as type 3, but with the chain fields, and sent to the chain
            // dynamic page.
            TypegdBean typegdBean = new TypegdBean(intent.getStringExtra("srcTable"), intent.getStringExtra("srcCodes"), 0.00);
            String webCode = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
            Intent web = new Intent(this, WebViewActivity.class);
            web.putExtra("url", ConstantUtil.BASE_H5 + "chainDynamicDetaile" + "?webCode=" + webCode);
            startActivity(web);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest link.
        setIntent(intent);
        openLink(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login or logout made on another screen reloads the pages that wait for LOGIN_OK.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        // A login (empty to an id), a logout (an id to empty) and an account switch all differ
        // from shownUserId. The event is posted once per change.
        if (!userId.equals(shownUserId)) {
            shownUserId = userId;
            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.LOGIN_OK, null, ""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回首页 on the invoice screen that MyFragment opens.
        if (requestCode == 1001 && resultCode == 1002) {
            showTab(TAB_HOME);
        }
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // The publish pages report records or an active filter; the filter icon then shows for
        // that page.
        if (event.type == ClickEvent.EventType.PUBLISH_HALL_TOP_VIEW || event.type == ClickEvent.EventType.PUBLISH_HALL_TIME_FILTER) {
            // These flags are only ever set here, so once a page has reported, its filter icon
            // keeps showing for the rest of the activity's life.
            filterShown[0] = true;
        }
        if (event.type == ClickEvent.EventType.MY_PUBLISH_TOP_VIEW || event.type == ClickEvent.EventType.MY_PUBLISH_FTIME_FILTER) {
            filterShown[1] = true;
        }
        // Refreshes the button for the current page at once, because the event may arrive while
        // that page is already on screen.
        filterButton.setVisibility(filterShown[publishPager.getCurrentItem()] ? View.VISIBLE : View.GONE);
    }
}
