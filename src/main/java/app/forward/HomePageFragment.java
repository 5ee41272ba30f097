/*
 * Builds the home screen: a two-tab switch that sets the search mode and hint text, an
 * auto-playing banner, a shortcut grid, up to five hot-search chips and a pager of four feed
 * fragments. lazyInit calls initPageView to bind views and wire listeners, then initViewPager to
 * load the first hot-search list and attach the pager adapter. Callbacks share state through
 * fields: tabType picks the search mode for hot-search requests and for the search screen, and
 * bannerIndex records the open feed page for the look-more link. Network results arrive through
 * ModelCallback, and views change only in onSuccess.
 */
package app.forward;

import androidx.fragment.app.FragmentPagerAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.AiCardActivity;
import com.talrivan.chain.ui.activity.HomeEntrustActivity;
import com.talrivan.chain.ui.activity.HomeFirmActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.card.BusinessCardActivity;
import com.talrivan.chain.ui.activity.dynamics.GroupdynActivity;
import com.talrivan.chain.ui.activity.dynamics.IndustrialDynActivity;
import com.talrivan.chain.ui.activity.group.MyGroupActivity;
import com.talrivan.chain.ui.activity.industry.MyIndustryActivity;
import com.talrivan.chain.ui.activity.organization.MyOrganizationActivity;
import com.talrivan.chain.ui.activity.search.AllSearchActivity;
import com.talrivan.chain.ui.activity.specialservice.SpecialServiceActivity;
import com.talrivan.chain.view.RadianSmallImageView2;
import com.tencent.qcloud.tuicore.bean.BannerBean;
import com.tencent.qcloud.tuicore.bean.HomeColumnBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.bean.TopicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.xw.banner.Banner;
import com.xw.banner.loader.ImageLoaderInterface;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import app.adapter.HomeColumnHolder;
import app.home.adapter.HotSearchAdapter;
import app.home.adapter.TopicAdapter2;
import app.base.BaseFragment;
import app.contact.AppBarStateListener;
import app.dynamic.fragment.CompanySearchFragment;
import app.dynamic.fragment.FirmHomeFragment;
import app.dynamic.fragment.GroupDynamicFragment;
import app.dynamic.fragment.IndustrialDynamicFragment;
import app.util.LoginHelper;
import app.wxshare.WxShareHelper;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Also serves as the topic click listener, so product taps from TopicAdapter2 arrive in
 * onItemClick below.
 */
public class HomePageFragment extends BaseFragment implements TopicAdapter2.OnTopicClickListener {
    public TabLayout tabLayoutTop;
    public TabLayout tabLayoutType;
    public ViewPager homeViewPager;
    public TextView homeQueryText;
    public TextView homeSearchText;
    public RecyclerView hotSearchRecycler;
    public ImageView specialityVipImage;
    public TextView topQueryText;
    public TextView lookMoreText;
    public Banner homeBanner;
    public LinearLayout cardServiceLayout;
    public ImageView scanImage;
    public TextView topSearchText;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public ViewPager topicViewPager;
    public MagicIndicator topicIndicator;
    public ArrayList<TopicBean.AuthList> authList = new ArrayList<TopicBean.AuthList>();
    public RelativeLayout cardLayout;
    public RelativeLayout industryLayout;
    public RelativeLayout organizationLayout;
    public RelativeLayout groupLayout;
    public FrameLayout serviceFrame;
    public HotSearchAdapter hotSearchAdapter;
    public IndustrialDynamicFragment industryDynFragment;
    public GroupDynamicFragment groupDynFragment;
    public FirmHomeFragment hotCompanyFragment;
    /**
     * Stays null until getProductsList succeeds, because it is looked up only inside that
     * callback.
     */
    public TransformersLayout<HomeColumnBean> columnLayout;
    /**
     * 0 means company search and 1 means industry-chain search. Only the top tab listener writes
     * it. loadHotSearch reads it to drop stale responses, and every search entry passes it to
     * AllSearchActivity as "type".
     */
    public int tabType;
    /**
     * Mirrors the selected page of homeViewPager, 0 to 3, so the look-more click knows which full
     * list screen to open.
     */
    public int bannerIndex = 0;
    /**
     * Every click handler that reads this reloads it from ShareUtils first, so a login since the
     * last tap is seen. An empty string means no user is logged in.
     */
    public String userId;
    public final d.u.a.b.a_2 defaultListener = new d.u.a.b.a_2() {};

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void lazyInit(View view) {
        // The order matters: initViewPager uses tabLayoutType, homeViewPager, lookMoreText and
        // hotSearchAdapter, and initPageView assigns all of them.
        initPageView(view);
        initViewPager();
    }

    public final void initPageView(View view) {
        tabLayoutTop = view.findViewById(R.id.tablayout_top);
        String[] tabTop = {"找企业", "找产业"};
        for (String tab : tabTop) {
            tabLayoutTop.addTab(tabLayoutTop.newTab().setText(tab));
        }
        // text view of the first tab
        LinearLayout llTab = (LinearLayout) ((LinearLayout) tabLayoutTop.getChildAt(0)).getChildAt(0);
        // Walks the TabLayout's inner views: child 0 is the tab strip, its child 0 is the first
        // tab view, and that view's child 1 is taken as the label. If that structure differs,
        // these casts fail at runtime. Only the first tab is styled here, because the selection
        // listener is registered after the tabs are added.
        TextView tabTopText = (TextView) llTab.getChildAt(1);
        tabTopText.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);

        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects company mode; any other position selects industry mode. Both
                // hint views are updated together, so the expanded header and the collapsed
                // toolbar match. homeQueryText and topQueryText are bound further down this
                // method, which works because the listener fires only on later user taps. tabType
                // is set before loadHotSearch so that the response passes the staleness check
                // there.
                if (tab.getPosition() == 0) {
                    tabType = 0;
                    homeQueryText.setText("请输入企业名称、法定代表人");
                    topQueryText.setText("请输入企业名称、法定代表人");
                    loadHotSearch(0);
                } else {
                    tabType = 1;
                    homeQueryText.setText("请输入产业链名称、产业链节点名称");
                    topQueryText.setText("请输入产业链名称、产业链节点名称");
                    loadHotSearch(1);
                }

                // Bolds the whole label with a span. onTabUnselected strips the same kind of span,
                // so only the selected tab stays bold.
                SpannableString spannableString = new SpannableString(tab.getText());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tab.getText().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // SpannableString copies the spans of the current tab text. The loop removes only
                // BOLD StyleSpans, so any other styling on the label survives.
                SpannableString spannableString = new SpannableString(tab.getText());
                StyleSpan[] styleSpans = spannableString.getSpans(0, tab.getText().length(), StyleSpan.class);
                for (StyleSpan span : styleSpans) {
                    if (span.getStyle() == Typeface.BOLD) {
                        spannableString.removeSpan(span);
                    }
                }
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayoutType = view.findViewById(R.id.tablayout_type);
        homeViewPager = view.findViewById(R.id.viewpager_home);
        homeQueryText = view.findViewById(R.id.tv_home_query);
        homeSearchText = view.findViewById(R.id.tv_home_search);
        hotSearchRecycler = view.findViewById(R.id.recycler_hot_search);
        specialityVipImage = view.findViewById(R.id.iv_speciality_vip);
        topQueryText = view.findViewById(R.id.tv_top_query);
        lookMoreText = view.findViewById(R.id.tv_look_more);
        homeBanner = view.findViewById(R.id.main_banner);
        cardServiceLayout = view.findViewById(R.id.card_service);
        scanImage = view.findViewById(R.id.iv_sao);
        topSearchText = view.findViewById(R.id.tv_top_search);
        groupLayout = view.findViewById(R.id.rel_group);
        industryLayout = view.findViewById(R.id.rel_indu);
        organizationLayout = view.findViewById(R.id.rel_organization);
        cardLayout = view.findViewById(R.id.rel_card);
        serviceFrame = view.findViewById(R.id.frame_service);

        // Chips scroll horizontally. The adapter starts empty and is filled only by loadHotSearch.
        hotSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hotSearchAdapter = new HotSearchAdapter(new ArrayList<>());
        hotSearchRecycler.setAdapter(hotSearchAdapter);
        toolbar = view.findViewById(R.id.toolbar);
        appBarLayout = view.findViewById(R.id.app_bar_personal);
        topicViewPager = view.findViewById(R.id.topicViewPager);
        topicIndicator = view.findViewById(R.id.topicIndicator);

        // The banner is started here with no images, then restarted by loadBanner once the image
        // paths arrive.
        homeBanner.isAutoPlay(true);
        homeBanner.setScrollBarFadeDuration(1000);
        homeBanner.setIndicatorGravity(6);
        // BannerImageLoader supplies each page's view and loads the image into it.
        homeBanner.setImageLoader(new BannerImageLoader());
        homeBanner.start();
        loadBanner();

        // The grid items come from the fixed list below, not from the response. The grid is built
        // only when this request succeeds; on error or failure the grid stays empty.
        HttpGetMessage.getInstance().getProductsList(new ModelCallback<TopicBean>() {
            @Override
            public void onSuccess(TopicBean response) {
                // The fragment may have been detached before the response arrived. In that case
                // getContext returns null, and getDrawable below would throw.
                if (getContext() == null) {
                    return;
                }
                columnLayout = view.findViewById(R.id.scrollwidget);

                // The order of this list sets the positions 0 to 5 that the click switch below
                // relies on.
                ArrayList<HomeColumnBean> list= new ArrayList<>();
                HomeColumnBean columnBean1 = new HomeColumnBean("智能拓客", getContext().getDrawable(R.drawable.znkt));
                HomeColumnBean columnBean2 = new HomeColumnBean("AI名片", getContext().getDrawable(R.drawable.ai));
                HomeColumnBean columnBean3 = new HomeColumnBean("我的群组", getContext().getDrawable(R.drawable.wdqz));
                HomeColumnBean columnBean4 = new HomeColumnBean("我的产业", getContext().getDrawable(R.drawable.wdcy));
                HomeColumnBean columnBean5 = new HomeColumnBean("我的组织", getContext().getDrawable(R.drawable.wdzzs));
                HomeColumnBean columnBean6 = new HomeColumnBean("专业服务", getContext().getDrawable(R.drawable.zyfw));
                list.add(columnBean1);
                list.add(columnBean2);
                list.add(columnBean3);
                list.add(columnBean4);
                list.add(columnBean5);
                list.add(columnBean6);
                columnLayout.apply(null).addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The user id is re-read on every tap, so logging in elsewhere takes
                        // effect on the next tap without rebuilding the grid.
                        userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
                        // Positions 0 to 4 require a login and show the one-key login when userId
                        // is empty. Position 5 opens the service screen for anyone. A position
                        // outside 0 to 5 does nothing.
                        switch (position) {
                            case 0:
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    break;
                                } else {
                                    // The page opens from the application context, which is not an
                                    // Activity, so FLAG_ACTIVITY_NEW_TASK is required. The stored
                                    // access token is appended as a query parameter; with no token
                                    // stored, the URL ends in "?token=".
                                    Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
                                    intent.putExtra("url", ConstantUtil.LINGXIAOXI_ZNTK+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Application.getContext().startActivity(intent);
                                }
                                break;
                            case 1:
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    break;
                                } else {
                                    Intent intent = new Intent(getActivity(), AiCardActivity.class);
                                    startActivity(intent);
                                }

                                break;
                            case 2:
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    break;
                                } else {
                                    Intent intent = new Intent(getActivity(), MyGroupActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    break;
                                } else {
                                    Intent intent = new Intent(getActivity(), MyIndustryActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    break;
                                } else {
                                    Intent intent = new Intent(getActivity(), MyOrganizationActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                Intent intent = new Intent(getActivity(), SpecialServiceActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }).load(list, new TransformersHolderCreator<HomeColumnBean>() {
                    @Override
                    public Holder<HomeColumnBean> createHolder(View view) {
                        // Each grid cell inflates home_item_layout and is bound by
                        // HomeColumnHolder.
                        return new HomeColumnHolder(view);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.home_item_layout;
                    }
                });

            }

            @Override
            public void onError(String e) {

            }

            @Override
            public void onFailure(String e) {

            }
        });
        // The scan flow checks login first, then camera permission. If permission is already
        // granted, QRActivity opens at once. Otherwise PermissionPageUtils shows an explanation,
        // and its getOk callback starts the runtime request.
        scanImage.setOnClickListener(view1 -> {
            userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");

            if (userId.equals("")) {
                LoginHelper.showOneKeyLogin(getActivity(), true);
            } else {
                int cameraHasPermission = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                if (cameraHasPermission != PackageManager.PERMISSION_GRANTED) {
                    PermissionPageUtils.jumpPermissionPage(getActivity(), "相机", "用于扫描图片", new PermissionPageUtils.Success() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void getOk() {
                            // RxPermissions is tied to the host activity. request emits one
                            // Boolean once the user answers the system dialog.
                            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());

                            rxPermissions
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe(this::handleCameraPermission);
                        }

                        // Declared to throw Exception so it fits RxJava's Consumer, whose accept
                        // method may throw. When permission is denied, the two-argument
                        // jumpPermissionPage overload is shown instead of opening the scanner.
                        private void handleCameraPermission(Boolean granted) throws Exception {
                            if (granted) {
                                Intent intent = new Intent(getActivity(), QRActivity.class);
                                startActivity(intent);
                            } else {
                                PermissionPageUtils.jumpPermissionPage(getActivity(), "相机", "用于扫描图片");
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), QRActivity.class);
                    startActivity(intent);
                }

            }

        });

        // This and the next three header entries follow one pattern: reload userId, show login if
        // it is empty, otherwise open the matching screen.
        industryLayout.setOnClickListener((view1 -> {
            userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
            if (userId.equals("")) {
                LoginHelper.showOneKeyLogin(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), MyIndustryActivity.class);
                startActivity(intent);
            }

        }));
        groupLayout.setOnClickListener((view1 -> {
            userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
            if (userId.equals("")) {
                LoginHelper.showOneKeyLogin(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), MyGroupActivity.class);
                startActivity(intent);
            }

        }));
        cardLayout.setOnClickListener((view1 -> {
            userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
            if (userId.equals("")) {
                LoginHelper.showOneKeyLogin(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), BusinessCardActivity.class);
                startActivity(intent);
            }

        }));
        organizationLayout.setOnClickListener((view1 -> {
            userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
            if (userId.equals("")) {
                LoginHelper.showOneKeyLogin(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), MyOrganizationActivity.class);
                startActivity(intent);
            }
        }));

        // Like grid position 5, the service entry skips the login check.
        serviceFrame.setOnClickListener((view1 -> {
            Intent intent = new Intent(getActivity(), SpecialServiceActivity.class);
            startActivity(intent);
        }));

        // All four search entries open AllSearchActivity with tabType as read at tap time. If the
        // user switches the top tab first, the search screen opens in the new mode.
        homeQueryText.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AllSearchActivity.class);
            intent.putExtra("type", tabType);
            startActivity(intent);
        });
        homeSearchText.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AllSearchActivity.class);
            intent.putExtra("type", tabType);
            startActivity(intent);
        });
        topSearchText.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AllSearchActivity.class);
            intent.putExtra("type", tabType);
            startActivity(intent);
        });

        topQueryText.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AllSearchActivity.class);
            intent.putExtra("type", tabType);
            startActivity(intent);
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Only logs. The branches below do nothing for any state.
                Log.d("STATE", state.name() + "--" + i);
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                } else {
                    //中间状态
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, State state, int i) {
                Log.d("onStateChangedPoint", "--" + i);
                // The toolbar shows once the header has moved more than 500 from its rest
                // position; abs makes the sign of the offset irrelevant. For example, an offset of
                // -620 gives 620, which is greater than 500, so the toolbar shows; -300 hides it.
                if (Math.abs(i) > 500) {
                    Log.d("onStateChangedPoint400", "--" + i);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }

        });
    }

    public final void loadBanner() {
        // On success, the banner becomes visible and gets one image path per data entry, in
        // response order. Error and failure leave the banner as it was.
        HttpGetMessage.getInstance().getBannerPath("", 3, new ModelCallback<BannerBean>() {
            @Override
            public void onSuccess(BannerBean homeBannerBean) {
                homeBanner.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                // An empty data list gives an empty image list, and the banner is still restarted.
                for (int i = 0; i < homeBannerBean.getData().size(); i++) {
                    images.add(homeBannerBean.getData().get(i).getPath());

                }
                homeBanner.setImages(images);
                homeBanner.start();
            }

            @Override
            public void onError(String e) {
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    public final void loadHotSearch(final int type) {
        // type is captured when the request starts, so the response can be checked against the tab
        // selected when it arrives.
        HttpGetMessage.getInstance().getHomeEntForHotSearch(type, "APP", "Android", new ModelCallback<HotSearchBean>() {
            @Override
            public void onSuccess(HotSearchBean hotSearchBean) {
                // Drops a response for a tab that is no longer selected. For example, the user
                // taps tab 1 while the tab 0 request is in flight; tabType is now 1, so the type 0
                // result is ignored and cannot overwrite the industry chips.
                if (type != tabType) {
                    return;
                }

                // Clears the old chips before adding new ones. The loop stops at five entries or
                // at the end of the data, whichever comes first: 8 results show indices 0 to 4,
                // and 3 results show all 3.
                hotSearchAdapter.setNewData(null);
                for (int i = 0; i < 5 && i < hotSearchBean.getData().size(); i++) {
                    hotSearchAdapter.addData(hotSearchBean.getData().get(i));
                }
                // Tells the adapter which mode the chips belong to. A type other than 0 or 1
                // leaves the adapter's previous mode unchanged.
                if (type == 0) {
                    hotSearchAdapter.setSearchType(0);
                } else if (type == 1) {
                    hotSearchAdapter.setSearchType(1);
                }
                hotSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String e) {
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    public final void initViewPager() {
        // Fetches company-mode chips, matching tabType's initial value of 0 and the first top tab.
        loadHotSearch(0);
        // List index equals page index, equals the index into titles, equals the bannerIndex value
        // that the look-more handler maps to a list screen.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        groupDynFragment = new GroupDynamicFragment();
        hotCompanyFragment = new FirmHomeFragment();
        industryDynFragment = new IndustrialDynamicFragment();
        fragments.add(CompanySearchFragment.newInstance());
        fragments.add(hotCompanyFragment);
        fragments.add(groupDynFragment);
        fragments.add(industryDynFragment);

        // The same array supplies the page titles through the adapter's getPageTitle.
        String[] titles = {getString(R.string.title_entrust_company), "热点企业", "群组动态", "产业动态"};
        tabLayoutType.setupWithViewPager(homeViewPager, true);
        for (String title : titles) {
            tabLayoutType.addTab(tabLayoutType.newTab().setText(title));
        }
        // Bolds the selected feed tab and un-bolds the old one, the same way as the top tabs.
        tabLayoutType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SpannableString spannableString = new SpannableString(tab.getText());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tab.getText().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                SpannableString spannableString = new SpannableString(tab.getText());
                StyleSpan[] styleSpans = spannableString.getSpans(0, tab.getText().length(), StyleSpan.class);
                for (StyleSpan span : styleSpans) {
                    if (span.getStyle() == Typeface.BOLD) {
                        spannableString.removeSpan(span);
                    }
                }
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With four pages, a limit of 3 keeps every page attached, so switching tabs does not
        // destroy and recreate the feed fragments.
        homeViewPager.setOffscreenPageLimit(3);
        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Copies positions 0 to 3 into bannerIndex. Any other position leaves the previous
                // value.
                if (position == 0) {
                    bannerIndex = 0;
                }
                if (position == 1) {
                    bannerIndex = 1;
                } else if (position == 2) {
                    bannerIndex = 2;
                } else if (position == 3) {
                    bannerIndex = 3;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The child fragment manager nests the pages in this fragment. getItem returns the
        // instances built above rather than creating new ones, so industryDynFragment,
        // groupDynFragment and hotCompanyFragment are the objects the pager shows.
        homeViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Requires login, then opens the full list screen for the current feed page. For example,
        // with bannerIndex at 2 after the user swipes to the group feed, it opens
        // GroupdynActivity.
        lookMoreText.setOnClickListener((view1 -> {
            userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
            if (userId.equals("")) {
                LoginHelper.showOneKeyLogin(getActivity(), true);
            } else {
                if (bannerIndex == 0) {
                    Intent intent = new Intent(getActivity(), HomeEntrustActivity.class);
                    startActivity(intent);
                } else if (bannerIndex == 1) {
                    Intent intent = new Intent(getActivity(), HomeFirmActivity.class);
                    startActivity(intent);
                } else if (bannerIndex == 2) {
                    Intent intent = new Intent(getActivity(), GroupdynActivity.class);
                    startActivity(intent);

                } else if (bannerIndex == 3) {
                    Intent intent = new Intent(getActivity(), IndustrialDynActivity.class);
                    startActivity(intent);

                }
            }


        }));
    }

    @Override
    public void onItemClick(TopicBean.AuthList auth) {
        if (ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "").equals("")) {
            LoginHelper.showOneKeyLogin(getActivity(), true);
        } else {
            Intent intent = new Intent(Application.getContext(), WebViewActivity.class);
            switch (auth.getProductName()) {
                case "精准拓客（金融）":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
                case "产业对标":
                    WxShareHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID_2","");
                    break;
                case "政企互通":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
                case "会员管理":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
                case "客户管理":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
                case "产业图谱":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
                case "产业分析":
                    WxShareHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID_1","");
                    break;
                case "产业诊断":
                    WxShareHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID_3","");
                    break;
                case "精准招商":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
                case "精准拓客":
                    intent.putExtra("url", auth.getH5_url()+"?token=" + ShareUtils.getString(getContext(), ConstantUtil.ACCESS_TOKEN, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getContext().startActivity(intent);
                    break;
            }
        }

    }

    /**
     * An inner class, so it keeps a reference to this fragment. The banner calls createImageView
     * to get each page's view, then displayImage with each path that loadBanner passed to
     * setImages.
     */
    public class BannerImageLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The cast relies on the view having been created by createImageView below, which returns an
            // ImageView subclass.
            Glide.with(context).load(path).into((ImageView) imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return new RadianSmallImageView2(context);
        }
    }

}
