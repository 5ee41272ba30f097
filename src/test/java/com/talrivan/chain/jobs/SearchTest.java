package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.talrivan.chain.ui.activity.ScanLoginActivity;
import com.talrivan.chain.ui.activity.qrcode.ActivateQRCodeActivity;
import com.talrivan.chain.ui.activity.qrcode.GroupQRCodeActivity;
import com.talrivan.chain.ui.activity.qrcode.QRErrorActivity;
import com.talrivan.chain.ui.activity.qrcode.SellQRCodeActivity;
import com.talrivan.chain.ui.activity.search.PatentListActivity;
import com.talrivan.chain.ui.activity.search.PolicyDetailActivity;
import com.talrivan.chain.ui.activity.search.PolicyListActivity;
import com.talrivan.chain.ui.activity.search.ReportDetailActivity;
import com.talrivan.chain.ui.activity.search.ReportListActivity;
import com.talrivan.chain.ui.activity.search.SearchPatentListActivity;
import com.talrivan.chain.ui.activity.specialservice.SpecialServiceActivity;
import com.talrivan.chain.ui.activity.tools.MyAtlasActivity;
import com.talrivan.chain.ui.activity.tools.MyCollectionsActivity;
import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;
import com.talrivan.chain.ui.activity.tools.MyShareActivity;
import com.talrivan.chain.ui.activity.NewSpecialActivity;
import com.talrivan.chain.ui.activity.SearchFirmActivity;
import com.talrivan.chain.ui.activity.WebNewSpecialActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.search.MoreCompanyPersonActivity;
import com.talrivan.chain.ui.activity.search.AdvancedSearchActivity;
import com.talrivan.chain.ui.activity.search.AllSearchActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.HomeEntrustActivity;
import com.talrivan.chain.ui.activity.HomeFirmActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.FirmImuserBean;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.bean.ShowFirmBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.bean.HomeFirmBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dynamic.fragment.CompanySearchFragment;
import app.forward.HomePageFragment;
import app.invoice.dialog.SortOptionsPopup;
import com.talrivan.chain.view.SearchTitleBar;
import app.forward.SearchFragment;
import app.home.adapter.MineMenuAdapter;
import server.Store;

/** Home, search and information jobs, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class SearchTest {

    private static JsonObject record(String... pairs) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            record.addProperty(pairs[i], pairs[i + 1]);
        }
        return record;
    }

    /** The home page's content page of the given class. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T homePage(HomePageFragment page, Class<T> type) {
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof CompanySearchListBean.DataList) {
                names.add(((CompanySearchListBean.DataList) row).getCompanyName());
            } else if (row instanceof HomeFirmNotBean.DataListBean) {
                names.add(((HomeFirmNotBean.DataListBean) row).getCompanyName());
            } else if (row instanceof HotSearchBean.DataBean) {
                HotSearchBean.DataBean word = (HotSearchBean.DataBean) row;
                names.add(word.getAliasname() != null ? word.getAliasname() : word.getName());
            } else if (row instanceof HomeGroupDynamicListBean.RecordsBean) {
                names.add(((HomeGroupDynamicListBean.RecordsBean) row).getTitle());
            }
        }
        return names;
    }

    /**
     * The home tab from the server: banners of the home slot, hot words (companies, then
     * chains), entrusted and hot companies; the dynamics of what a signed-in user monitors, ten a
     * page.
     */
    @Test
    public void homePage() {
        HomeActivity home = (HomeActivity) launch();
        HomePageFragment page = home.homePageFragment;
        ViewPager banner = (ViewPager) page.homeBanner.getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(Arrays.asList("示例云端", "虚构港航", "青果示例", "远帆虚构", "青果样例"), names(page.hotSearchAdapter.getData()));
        assertEquals(Arrays.asList("青果样例数据服务有限公司", "远帆样本仓储有限公司", "示例云端软件股份有限公司"),
                names(homePage(page, CompanySearchFragment.class).adapter.getData()));
        assertEquals(Arrays.asList("示例云端软件股份有限公司", "虚构港航运输集团有限公司", "青果示例科技有限公司",
                "远帆虚构物流有限公司", "青果样例数据服务有限公司", "远帆样本仓储有限公司"), names(page.hotCompanyFragment.recycler_group_adapter.getData()));
        assertEquals("您还没有监测任何产业", page.industryDynFragment.tipText.getText().toString());
        assertEquals(View.GONE, page.industryDynFragment.loadingView.getVisibility());

        page.tabLayoutTop.getTabAt(1).select();
        settle();
        assertEquals(Arrays.asList("示例软件产业链", "虚构物流产业链"), names(page.hotSearchAdapter.getData()));

        // A user who monitors two companies (as the monitoring job stores them), with a dynamic
        // each and eleven more for one, signs in.
        store().insert("monitored", record("userId", "u-5001", "groupId", "mg-1", "companyId", "c-1003"));
        store().insert("monitored", record("userId", "u-5001", "groupId", "mg-1", "companyId", "c-2001"));
        store().insert("dynamics", record("companyId", "c-1003", "dynamicTypeName", "工商变更", "title", "注册资本变更",
                "content", "注册资本由6000万变更为8000万（虚构）", "operateTime", "2026-11-25 10:00:00"));
        store().insert("dynamics", record("companyId", "c-2001", "dynamicTypeName", "中标信息", "title", "中标港区运输项目",
                "content", "中标样板港区短驳运输项目（虚构）", "operateTime", "2026-11-21 09:00:00"));
        store().insert("dynamics", record("companyId", "c-1001", "dynamicTypeName", "招聘动态", "title", "新增招聘岗位",
                "content", "发布3个研发岗位（虚构）", "operateTime", "2026-11-22 16:20:00"));
        for (int i = 1; i <= 11; i++) {
            store().insert("dynamics", record("companyId", "c-1003", "dynamicTypeName", "招聘动态", "title", "第" + i + "条招聘",
                    "content", "虚构岗位" + i, "operateTime", String.format("2026-10-%02d 09:00:00", i)));
        }
        page = signIn("19900005001").homePageFragment;
        List<String> titles = names(page.groupDynFragment.groupAdapter.getData());
        assertEquals(10, titles.size());
        assertEquals(Arrays.asList("注册资本变更", "中标港区运输项目", "第11条招聘"), titles.subList(0, 3));
        assertFalse(titles.contains("新增招聘岗位"));
        page.groupDynFragment.recyclerView.scrollBy(0, 100000);
        pull(page.groupDynFragment.refreshLayout, -1000);
        int monitoredDynamics = 0;
        for (JsonObject dynamic : store().table("dynamics")) {
            monitoredDynamics += store().where("monitored", "userId", "u-5001").stream().anyMatch(m -> Store.text(m, "companyId").equals(Store.text(dynamic, "companyId"))) ? 1 : 0;
        }
        assertEquals(monitoredDynamics, page.groupDynFragment.groupAdapter.getData().size());
    }

    /** Types a keyword into the global search box and presses the keyboard's search key. */
    private static void search(AllSearchActivity screen, String keyword) {
        screen.mSearchInput.setText(keyword);
        screen.mSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static SearchFragment searchTab(AllSearchActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tablayout_search)).getTabAt(tab).select();
        settle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment && ((SearchFragment) fragment).searchType == tab && fragment.isResumed()) {
                return (SearchFragment) fragment;
            }
        }
        throw new AssertionError("no search tab " + tab);
    }

    private static List<String> titles(List<?> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof InduChainPageBean.DataList) {
                titles.add(((InduChainPageBean.DataList) row).getName());
            } else if (row instanceof ReportSearchPageBean.DataList) {
                titles.add(((ReportSearchPageBean.DataList) row).getTitle());
            } else if (row instanceof PatentSearchPageBean.DataList) {
                titles.add(((PatentSearchPageBean.DataList) row).getTitle());
            } else if (row instanceof PolicySearchPageBean.DataList) {
                titles.add(((PolicySearchPageBean.DataList) row).getTitle());
            }
        }
        return titles;
    }

    /**
     * The global search: companies, chains, reports, patents and policies matched on the
     * server; an empty keyword is refused on the screen, a keyword matching nothing shows the
     * empty state; the history the screen keeps; following a company found.
     */
    @Test
    public void globalSearch() {
        HomeActivity home = signIn("13912346002");
        tap(home.homePageFragment.homeQueryText);
        AllSearchActivity screen = next(AllSearchActivity.class);
        SearchFragment companies = searchTab(screen, 0);

        search(screen, "  ");
        assertEquals("搜索内容不能为空", toast());
        search(screen, "示例");
        assertEquals(Arrays.asList("青果示例科技有限公司", "示例云端软件股份有限公司"), names(companies.companyAdapter.getData()));
        assertEquals("2", companies.totalText.getText().toString());
        search(screen, "不存在的企业");
        assertEquals(View.VISIBLE, companies.emptyLayout.getVisibility());
        assertEquals("抱歉，没有找到相关内容", companies.notSearchText.getText().toString());
        search(screen, "远帆");
        assertEquals(Arrays.asList("远帆虚构物流有限公司", "远帆样本仓储有限公司"), names(companies.companyAdapter.getData()));
        tap(row(companies.resultRecycler, 1).findViewById(R.id.tv_attention));
        assertEquals("已关注", ((TextView) row(companies.resultRecycler, 1).findViewById(R.id.tv_attention)).getText().toString());
        JsonObject user = store().find("users", "phone", "13912346002");
        assertEquals("c-2002", Store.text(store().find("follows", "userId", Store.text(user, "id")), "companyId"));
        // the typed words brought suggestions: the companies whose names hold them; a tapped one is searched
        RecyclerView suggestions = screen.findViewById(R.id.rv_associated_key);
        assertEquals(2, suggestions.getAdapter().getItemCount());
        assertEquals("远帆样本仓储有限公司", ((TextView) row(suggestions, 1).findViewById(R.id.agree_but)).getText().toString());
        tap(row(suggestions, 1));
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals("远帆样本仓储有限公司", screen.mSearchInput.getText().toString());
        assertEquals(Arrays.asList("远帆样本仓储有限公司"), names(companies.companyAdapter.getData()));
        // the history keeps what was searched, newest first
        tap(screen.mClearButton);
        assertEquals(Arrays.asList("远帆", "不存在的企业", "示例"), companies.historyList);
        // words typed and erased before their suggestions come: none show over the empty field
        screen.mSearchInput.setText("远帆");
        screen.mSearchInput.setText("");
        settle();
        assertEquals(View.GONE, suggestions.getVisibility());

        search(screen, "物流");
        assertEquals(Arrays.asList("虚构物流产业链"), titles(searchTab(screen, 1).induAdapter.getData()));
        assertEquals(Arrays.asList("虚构物流产业链年度报告"), titles(searchTab(screen, 2).reportAdapter.getData()));
        search(screen, "数据");
        SearchFragment patents = searchTab(screen, 3);
        assertEquals(Arrays.asList("一种虚构数据同步方法", "一种样板数据清洗系统", "一种仓储货架数据采集方法"), titles(patents.patentAdapter.getData()));
        // a date order, then the first (default) order again: the server's own order comes back
        tap(patents.patentSortLayout);
        tap(row(patents.patentSortRecycler, 2).findViewById(R.id.agree_item));
        assertEquals(Arrays.asList("一种样板数据清洗系统", "一种仓储货架数据采集方法", "一种虚构数据同步方法"), titles(patents.patentAdapter.getData()));
        tap(patents.patentSortLayout);
        tap(row(patents.patentSortRecycler, 0).findViewById(R.id.agree_item));
        assertEquals(Arrays.asList("一种虚构数据同步方法", "一种样板数据清洗系统", "一种仓储货架数据采集方法"), titles(patents.patentAdapter.getData()));
        search(screen, "软件");
        assertEquals(Arrays.asList("示例省软件产业高质量发展若干措施（虚构）"), titles(searchTab(screen, 4).policyAdapter.getData()));
    }

    /**
     * Search gates: searching needs a sign-in (the login page opens), and a user past the day's free
     * company searches is offered the purchase page.
     */
    @Test
    public void searchGates() {
        HomeActivity home = (HomeActivity) launch();
        tap(home.homePageFragment.homeQueryText);
        AllSearchActivity screen = next(AllSearchActivity.class);
        searchTab(screen, 0);
        search(screen, "示例");
        assertNotNull(startedIntent(MainActivity.class));

        home = signIn("13912346003");
        JsonObject user = store().find("users", "phone", "13912346003");
        JsonObject usage = record("userId", Store.text(user, "id"), "kind", "companySearch", "day", LocalDate.now().toString());
        usage.addProperty("used", 10);
        store().insert("usage", usage);
        tap(home.homePageFragment.homeQueryText);
        screen = next(AllSearchActivity.class);
        searchTab(screen, 0);
        search(screen, "示例");
        assertNotNull(startedIntent(NewSpecialActivity.class));
    }

    /**
     * The advanced conditions narrow the company search on the server (region and two
     * capital bands), and the screen reopens with them chosen.
     */
    @Test
    public void advancedConditions() {
        HomeActivity home = signIn("13912346004");
        tap(home.homePageFragment.homeQueryText);
        AllSearchActivity screen = next(AllSearchActivity.class);
        SearchFragment companies = searchTab(screen, 0);
        search(screen, "有限");
        assertEquals(6, companies.companyAdapter.getData().size());

        tap(companies.moreLayout);
        AdvancedSearchActivity conditions = next(AdvancedSearchActivity.class);
        tap(conditions, R.id.rel_select_addr);
        RecyclerView regions = conditions.findViewById(R.id.city_reycone);
        assertEquals("样板省", ((TextView) row(regions, 2).findViewById(R.id.agree_but)).getText().toString());
        tap(row(regions, 2).findViewById(R.id.member_select));
        tap(conditions, R.id.btn_confirm);
        assertEquals("已选1个地区", ((TextView) conditions.findViewById(R.id.tv_select_city)).getText().toString());
        RecyclerView capital = conditions.findViewById(R.id.zb_flowlayout);
        tap(row(capital, 3).findViewById(R.id.tv_name));
        tap(row(capital, 4).findViewById(R.id.tv_name));
        tap(conditions, R.id.confirm_but);
        assertTrue(conditions.isFinishing());
        settle();
        assertEquals(Arrays.asList("远帆虚构物流有限公司", "虚构港航运输集团有限公司"), names(companies.companyAdapter.getData()));
        assertEquals("2", companies.totalText.getText().toString());

        tap(companies.moreLayout);
        conditions = next(AdvancedSearchActivity.class);
        assertEquals("已选1个地区", ((TextView) conditions.findViewById(R.id.tv_select_city)).getText().toString());
        assertTrue(row(conditions.findViewById(R.id.zb_flowlayout), 3).findViewById(R.id.tv_name).isSelected());
    }

    /** What a company's H5 page would send through the app's JS bridge. */
    private static void js(WebViewActivity page, String json) {
        page.new JsInterface().TalriVanInteraction(json);
        settle();
    }

    /** Searches companies from the home page as the signed-in user; returns the result tab. */
    private static SearchFragment searchCompanies(HomeActivity home, String keyword) {
        tap(home.homePageFragment.homeQueryText);
        AllSearchActivity screen = next(AllSearchActivity.class);
        SearchFragment companies = searchTab(screen, 0);
        search(screen, keyword);
        return companies;
    }

    /**
     * The atlas (opened from a company page): chains and companies found by keyword; the
     * industry-class tags are for VIP only; a chain collected and uncollected.
     */
    @Test
    public void atlasSearch() {
        HomeActivity home = signIn("13912346005");
        SearchFragment companies = searchCompanies(home, "远帆");
        tap(row(companies.resultRecycler, 0).findViewById(R.id.tv_companyName));
        js(next(WebViewActivity.class), "{\"type\":\"switchAtlas\"}");
        SearchFirmActivity atlas = next(SearchFirmActivity.class);
        // the box has the focus as it would under a finger (Robolectric keeps it by hand)
        atlas.searchEdit.requestFocus();
        shadowOf(atlas).setCurrentFocus(atlas.searchEdit);
        atlas.searchEdit.setText("物流");
        settle();
        // while typing, the chains whose names hold the text are suggested
        assertEquals(View.VISIBLE, atlas.collectThinkLayout.getVisibility());
        assertEquals("虚构物流产业链", atlas.collectThinkAdapter.getData().get(0).getChainName());
        atlas.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("为你找到1条相关产业链", atlas.enterpriseFragment.titleView.getText().toString());
        assertEquals("虚构物流产业链", atlas.enterpriseFragment.listAdapter.getData().get(0).getName());
        assertEquals(Arrays.asList("远帆虚构物流有限公司"), firmNames(atlas.industryFragment.firmAdapter.getData()));

        atlas.searchEdit.setText("远帆");
        atlas.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("远帆虚构物流有限公司", "远帆样本仓储有限公司"), firmNames(atlas.industryFragment.firmAdapter.getData()));

        // an industry-class tag: VIP only
        tap(atlas.tabLayout.getTabAt(1).view);
        slide(atlas.viewPager);
        tap(atlas.industryFragment.getView().findViewById(R.id.chain_layout));
        RecyclerView classes = atlas.industryFragment.getView().findViewById(R.id.chain_reycone);
        ShadowDialog.reset();
        tap(row(classes, 1).findViewById(R.id.agree_item));
        assertNotNull(ShadowDialog.getLatestDialog());

        // collecting the chain, then not
        tap(atlas.tabLayout.getTabAt(0).view);
        slide(atlas.viewPager);
        atlas.searchEdit.setText("物流");
        atlas.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView chains = atlas.enterpriseFragment.getView().findViewById(R.id.list_recyc);
        tap(row(chains, 0).findViewById(R.id.follow_layout));
        assertEquals("收藏成功", toast());
        String userId = Store.text(store().find("users", "phone", "13912346005"), "id");
        assertEquals("ch-2", Store.text(store().find("chainCollects", "userId", userId), "industryCode"));
        tap(row(chains, 0).findViewById(R.id.follow_layout));
        assertEquals("取消收藏成功", toast());
        assertNull(store().find("chainCollects", "userId", userId));

        // a word that matches nothing: the page says so, already while typing
        atlas.searchEdit.setText("查无此链");
        settle();
        assertTrue(atlas.notValueLayout.isShown());
        assertEquals("抱歉，没有找到相关产业链", atlas.notSearchText.getText().toString());
        atlas.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        TextView nothing = atlas.enterpriseFragment.notValueLayout.findViewById(R.id.not_search_txt);
        assertNotNull(nothing);
        assertTrue(nothing.isShown() && nothing.getHeight() > 0);
        assertEquals("抱歉，没有找到相关产业链", nothing.getText().toString());
    }

    /** Lets a pager's slide end: its time passes, then a frame (none is drawn here) moves it. */
    private static void slide(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
    }

    private static List<String> firmNames(List<ShowFirmBean.DataBean.Datalist> rows) {
        List<String> names = new ArrayList<>();
        for (ShowFirmBean.DataBean.Datalist row : rows) {
            names.add(row.getCompanyName());
        }
        return names;
    }

    /**
     * A company's H5 page opens with the URL the list builds, its web view the page's size; the
     * page's calls: the company's call sheet (its switchboard and members from the server),
     * dialling, the purchase page for more phones, the login page.
     */
    @Test
    public void companyPage() {
        HomeActivity home = signIn("13912346006");
        SearchFragment companies = searchCompanies(home, "远帆");
        // the row off its buttons opens its company's page as well
        tap(row(companies.resultRecycler, 1));
        Intent fromRow = startedIntent(WebViewActivity.class);
        assertNotNull("the row opened no page", fromRow);
        String rowUrl = fromRow.getStringExtra("url");
        assertTrue(rowUrl, new String(Base64.decode(rowUrl.substring(rowUrl.indexOf("webCode=") + 8), Base64.DEFAULT)).contains("c-2002"));
        forgetStarted();
        tap(row(companies.resultRecycler, 0).findViewById(R.id.tv_companyName));
        Intent opened = startedIntent(WebViewActivity.class);
        String url = opened.getStringExtra("url");
        assertTrue(url, url.startsWith(ConstantUtil.BASE_H5 + "comInfo?webCode="));
        String webCode = new String(Base64.decode(url.substring(url.indexOf("webCode=") + 8), Base64.DEFAULT));
        assertTrue(webCode, webCode.contains("c-2001"));
        WebViewActivity page = next(WebViewActivity.class);
        // the web view takes the page (measured: Robolectric's web view keeps no frame)
        View content = page.findViewById(android.R.id.content);
        View web = page.findViewById(R.id.webview);
        assertTrue(content.getHeight() > 0);
        assertEquals(content.getWidth(), web.getMeasuredWidth());
        assertEquals(content.getHeight(), web.getMeasuredHeight());

        js(page, "{\"type\":\"CallPhone\",\"companyId\":\"c-2001\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView members = sheet.findViewById(R.id.member_recycler);
        assertEquals(store().where("users", "company_id", "c-2001").size(), members.getAdapter().getItemCount());
        assertEquals("吴演示", ((FirmImuserBean.DataBean) ((BaseQuickAdapter<?, ?>) members.getAdapter()).getData().get(0)).getName());
        RecyclerView phones = sheet.findViewById(R.id.recycler);
        forgetStarted();
        tap(row(phones, 0).findViewById(R.id.layout));
        assertEquals("tel:0200-0000101", dialled());
        // the company's further numbers are for VIP
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(sheet.findViewById(R.id.call_layout));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        js(page, "{\"type\":\"telprompt\",\"telprompt\":\"0200-0000202\"}");
        assertEquals("tel:0200-0000202", dialled());
        js(page, "{\"type\":\"payType\",\"target\":\"morePhone\",\"contactsNum\":\"2\",\"company\":\"远帆虚构物流有限公司\"}");
        assertEquals("morePhone", startedIntent(WebNewSpecialActivity.class).getStringExtra("type"));
        js(page, "{\"type\":\"login\"}");
        assertNotNull(startedIntent(MainActivity.class));
    }

    /**
     * A company's contacts are hidden until unlocked: a new user sees them masked and a tap,
     * 导出通讯录 or the unlock button opens the purchase page; with the company unlocked (granted
     * here by a store edit) the numbers show, a tap dials and 导出通讯录 starts choosing.
     */
    @Test
    public void companyPhones() {
        HomeActivity home = signIn("13912346007");
        SearchFragment companies = searchCompanies(home, "示例云端");
        tap(row(companies.resultRecycler, 0).findViewById(R.id.call));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("为您找到 6 位联系人", ((TextView) sheet.findViewById(R.id.phone_title)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.pay).getVisibility());
        RecyclerView mobiles = sheet.findViewById(R.id.phone_recyc);
        List<?> rows = ((BaseQuickAdapter<?, ?>) mobiles.getAdapter()).getData();
        assertEquals(3, rows.size());
        assertEquals("199****6301", ((PhoneBean.DataBean.CompanyContactPhoneListBean) rows.get(0)).getContactPhone());
        tap(row(mobiles, 0).findViewById(R.id.call));
        assertEquals("morePhone", startedIntent(WebNewSpecialActivity.class).getStringExtra("type"));
        // exporting and unlocking are bought first (each from the sheet opened again)
        for (int id : new int[] {R.id.phone_dao, R.id.pay}) {
            forgetStarted();
            tap(row(companies.resultRecycler, 0).findViewById(R.id.call));
            tap(ShadowDialog.getLatestDialog().findViewById(id));
            assertEquals("morePhone", startedIntent(WebNewSpecialActivity.class).getStringExtra("type"));
        }

        JsonObject user = store().find("users", "phone", "13912346007");
        store().insert("companyUnlocks", record("userId", Store.text(user, "id"), "companyId", "c-1003"));
        forgetStarted();
        tap(row(companies.resultRecycler, 0).findViewById(R.id.call));
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.pay).getVisibility());
        mobiles = sheet.findViewById(R.id.phone_recyc);
        assertEquals("19900006301", ((PhoneBean.DataBean.CompanyContactPhoneListBean) ((BaseQuickAdapter<?, ?>) mobiles.getAdapter()).getData().get(0)).getContactPhone());
        forgetStarted();
        tap(row(mobiles, 0).findViewById(R.id.call));
        assertEquals("tel:19900006301", dialled());
        // unlocked, 导出通讯录 turns the list into a choice to export
        TextView export = sheet.findViewById(R.id.phone_dao);
        tap(export);
        assertEquals("取消", export.getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.bottom_click).getVisibility());
    }

    /**
     * A company's members (from the server, the user following one; with more than fill the
     * screen, its search field finds one) and the six-degree network: a new user is sent to its
     * purchase page; with the right (granted by a store edit) the network page opens for the company.
     */
    @Test
    public void companyPeople() {
        HomeActivity home = signIn("13912346008");
        for (String name : Arrays.asList("示例成员甲", "示例成员乙", "示例成员丙", "示例成员丁", "示例成员戊", "示例成员己")) {
            store().insert("users", record("company_id", "c-1001", "nick_name", name, "name", name, "post", "职员", "sex", "1"));
        }
        SearchFragment companies = searchCompanies(home, "青果示例");
        tap(row(companies.resultRecycler, 0).findViewById(R.id.rel_chart));
        MoreCompanyPersonActivity people = next(MoreCompanyPersonActivity.class);
        assertTrue(texts(people).contains("企业成员(" + store().where("users", "company_id", "c-1001").size() + ")"));
        RecyclerView list = people.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("林小样", "周假名"), personNames(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()).subList(0, 2));
        tap(row(list, 1).findViewById(R.id.notallow));
        JsonObject user = store().find("users", "phone", "13912346008");
        assertEquals("u-5002", Store.text(store().find("attentions", "userId", Store.text(user, "id")), "attentionUserId"));
        // More members than fill the screen: the search field keeps a size and finds the last one.
        View query = people.findViewById(R.id.edit_query);
        assertTrue(query.isShown() && query.getHeight() > 0);
        type(people, R.id.edit_query, "示例成员己");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        assertEquals(Arrays.asList("示例成员己"), personNames(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()));

        tap(row(companies.resultRecycler, 0).findViewById(R.id.rel_att));
        assertEquals("relation", startedIntent(WebNewSpecialActivity.class).getStringExtra("type"));
        store().insert("sixDegreeBuyers", record("userId", Store.text(user, "id")));
        forgetStarted();
        tap(row(companies.resultRecycler, 0).findViewById(R.id.rel_att));
        String url = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith(ConstantUtil.BASE_H5 + "sixDegreeNetwork?companyId=c-1001"));
    }

    private static List<String> personNames(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(((UserListByOrgIdBean.DataBean) row).getNickName());
        }
        return names;
    }

    /** The number the dialler was last opened with (the screens started since are taken). */
    private static String dialled() {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DIAL.equals(intent.getAction())) {
                found = intent;
            }
        }
        assertNotNull("the dialler was not opened", found);
        return found.getDataString();
    }

    /**
     * All hot companies from the home page's "more" (login first), most viewed first;
     * following one; one's 六度人脉 (bought first); the page visit the screen reports when left.
     */
    @Test
    public void hotCompanies() {
        HomeActivity home = (HomeActivity) launch();
        HomePageFragment page = home.homePageFragment;
        page.homeViewPager.setCurrentItem(1);
        tap(page.lookMoreText);
        assertNotNull(startedIntent(MainActivity.class));

        home = signIn("13912346009");
        page = home.homePageFragment;
        page.homeViewPager.setCurrentItem(1);
        tap(page.lookMoreText);
        HomeFirmActivity hot = next(HomeFirmActivity.class);
        RecyclerView list = hot.findViewById(R.id.recycler_group);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(6, rows.size());
        assertEquals("示例云端软件股份有限公司", ((HomeFirmBean.DataBean.DataListBean) rows.get(0)).getCompanyName());
        assertEquals("远帆样本仓储有限公司", ((HomeFirmBean.DataBean.DataListBean) rows.get(5)).getCompanyName());
        tap(row(list, 1).findViewById(R.id.tv_attention));
        String userId = Store.text(store().find("users", "phone", "13912346009"), "id");
        assertEquals("c-2003", Store.text(store().find("follows", "userId", userId), "companyId"));
        // 取消关注 under the row: its label turns back to 关注
        tap(row(list, 1).findViewById(R.id.rel_atted));
        assertNull(store().find("follows", "userId", userId));
        assertEquals("关注", ((TextView) row(list, 1).findViewById(R.id.tv_attention)).getText().toString());
        // 六度人脉 is bought first
        tap(row(list, 0).findViewById(R.id.rel_att));
        assertEquals("relation", startedIntent(WebNewSpecialActivity.class).getStringExtra("type"));

        Robolectric.buildActivity(HomeFirmActivity.class).setup().pause();
        settle();
        JsonObject visit = store().find("events", "userId", userId);
        assertEquals("hotspot_page", Store.text(visit.getAsJsonArray("events").get(0).getAsJsonObject(), "currentPage"));
    }

    /**
     * The entrusted companies from the home page's "more": the screen's keyword, its sort and
     * its advanced conditions narrow the server's list.
     */
    @Test
    public void entrustedCompanies() {
        HomeActivity home = signIn("13912346010");
        tap(home.homePageFragment.lookMoreText);
        HomeEntrustActivity screen = next(HomeEntrustActivity.class);
        CompanySearchFragment entrusts = (CompanySearchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(Arrays.asList("青果样例数据服务有限公司", "远帆样本仓储有限公司", "示例云端软件股份有限公司"), names(entrusts.adapter.getData()));
        assertEquals("为您找到 3 条相关结果", entrusts.binding.tvResult.getText().toString());

        SearchTitleBar bar = screen.binding.searchTitlebar;
        tap(bar.searchIcon);
        bar.searchInput.setText("青果");
        bar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("青果样例数据服务有限公司"), names(entrusts.adapter.getData()));
        bar.searchInput.setText("不存在");
        bar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, entrusts.binding.llEmpty.emptyContainer.getVisibility());
        tap(bar.findViewById(R.id.tv_toolbar_cancel));
        assertEquals(3, entrusts.adapter.getData().size());

        // sorted by capital, largest first
        tap(entrusts.binding.sortLayout);
        assertNotNull(((ImageView) row(((SortOptionsPopup) entrusts.popupWindow).recyclerView, 3).findViewById(R.id.iv_sort_type)).getDrawable());
        tap(row(((SortOptionsPopup) entrusts.popupWindow).recyclerView, 3));
        assertEquals(Arrays.asList("示例云端软件股份有限公司", "青果样例数据服务有限公司", "远帆样本仓储有限公司"), names(entrusts.adapter.getData()));

        // the advanced conditions: one province
        tap(entrusts.binding.moreTxt);
        AdvancedSearchActivity conditions = next(AdvancedSearchActivity.class);
        tap(conditions, R.id.rel_select_addr);
        tap(row(conditions.findViewById(R.id.city_reycone), 1).findViewById(R.id.member_select));
        tap(conditions, R.id.btn_confirm);
        tap(conditions, R.id.confirm_but);
        settle();
        assertEquals(Arrays.asList("示例云端软件股份有限公司", "青果样例数据服务有限公司"), names(entrusts.adapter.getData()));
    }

    /** Opens a screen the way its caller would, with the extras it reads. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return screen;
    }

    /**
     * A chain's patents, policies and reports. Nothing in the sources starts these three
     * lists (a chain page presumably did), so they open here with the extras they read; the
     * search from the patent list narrows by keyword.
     */
    @Test
    public void chainDocuments() {
        signIn("13912346011");
        PatentListActivity patents = open(PatentListActivity.class, new Intent().putExtra("industryChainId", "ch-1").putExtra("name", "示例软件产业链"));
        assertEquals(Arrays.asList("一种虚构数据同步方法", "示例云端调度装置", "一种样板数据清洗系统"), titles(patents.patentAdapter.getData()));
        tap(patents, R.id.tv_query);
        SearchPatentListActivity search = next(SearchPatentListActivity.class);
        search.queryEdit.setText("数据");
        shadowOf(search).setCurrentFocus(search.queryEdit);
        search.queryEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("一种虚构数据同步方法", "一种样板数据清洗系统"), titles(search.patentAdapter.getData()));
        // a date order, then the first (default) order again: the server's own order comes back
        tap(search.sortPatentLayout);
        tap(row(search.sortPatentRecycler, 2).findViewById(R.id.agree_item));
        assertEquals(Arrays.asList("一种样板数据清洗系统", "一种虚构数据同步方法"), titles(search.patentAdapter.getData()));
        tap(search.sortPatentLayout);
        tap(row(search.sortPatentRecycler, 0).findViewById(R.id.agree_item));
        assertEquals(Arrays.asList("一种虚构数据同步方法", "一种样板数据清洗系统"), titles(search.patentAdapter.getData()));
        // a word that matches nothing: the empty state, and the loading dots stop
        search.queryEdit.setText("不存在的专利");
        search.queryEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, search.notValueLayout.getVisibility());
        assertEquals(View.GONE, search.loadingView.getVisibility());

        PolicyListActivity policies = open(PolicyListActivity.class, new Intent().putExtra("industryChainId", "ch-1").putExtra("name", "示例软件产业链"));
        assertEquals(Arrays.asList("示例省软件产业高质量发展若干措施（虚构）", "青果市数据要素市场培育办法（虚构）"), titles(policies.policyAdapter.getData()));
        ReportListActivity reports = open(ReportListActivity.class, new Intent().putExtra("industryChainId", "ch-2").putExtra("name", "虚构物流产业链"));
        assertEquals(Arrays.asList("虚构物流产业链年度报告"), titles(reports.listAdapter.getData()));
    }

    /**
     * A policy found by search opens with its detail; collecting it is kept on the server and
     * shows in my collections; collecting it off again.
     */
    @Test
    public void policyCollection() {
        HomeActivity home = signIn("13912346012");
        tap(home.homePageFragment.homeQueryText);
        AllSearchActivity screen = next(AllSearchActivity.class);
        // the phone turned: the screen is built again over the pages it kept, and searches reach them
        screen = Robolectric.buildActivity(AllSearchActivity.class, screen.getIntent()).setup().recreate().get();
        settle();
        SearchFragment policies = searchTab(screen, 4);
        search(screen, "数据");
        tap(row(policies.resultRecycler, 0));
        PolicyDetailActivity detail = next(PolicyDetailActivity.class);
        assertEquals("青果市数据要素市场培育办法（虚构）", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("青果市虚构数据局", ((TextView) detail.findViewById(R.id.tv_issAgency)).getText().toString());
        tap(detail, R.id.iv_collect);
        assertEquals("收藏成功", toast());
        String userId = Store.text(store().find("users", "phone", "13912346012"), "id");
        assertEquals("po-2", Store.text(store().find("collections", "userId", userId), "belongId"));

        myTab(home);
        tap(row(menu(home), 1));
        MyCollectionsActivity collections = next(MyCollectionsActivity.class);
        assertEquals("青果市数据要素市场培育办法（虚构）", collections.collectAdapter.getData().get(0).getTitle());

        tap(detail, R.id.iv_collect);
        assertEquals("取消收藏", toast());
        assertNull(store().find("collections", "userId", userId));
    }

    /** The "mine" tab's menu list. */
    private static RecyclerView menu(HomeActivity home) {
        myTab(home);
        return find(home.myFragment.getView(), RecyclerView.class, list -> list.getAdapter() instanceof MineMenuAdapter);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(view) && test.test((T) view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A report found by search opens; sharing it to WeChat downloads the report file from
     * the server first (WeChat itself is absent here, so the share intent is where it ends).
     */
    @Test
    public void reportDownload() throws Exception {
        HomeActivity home = signIn("13912346013");
        tap(home.homePageFragment.homeQueryText);
        AllSearchActivity screen = next(AllSearchActivity.class);
        SearchFragment reports = searchTab(screen, 2);
        search(screen, "报告");
        assertEquals(Arrays.asList("2026年示例软件产业链研究报告（虚构）", "虚构物流产业链年度报告"), titles(reports.reportAdapter.getData()));
        tap(row(reports.resultRecycler, 1));
        ReportDetailActivity detail = next(ReportDetailActivity.class);
        assertEquals("虚构物流产业链年度报告", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        tap(detail, R.id.btn_ext);
        forgetStarted();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat));
        File file = new File(detail.getFilesDir(), "虚构物流产业链年度报告.pdf");
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(50);
        }
        settle();
        String pdf = new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.US_ASCII);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("reports rp-3"));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
    }

    /**
     * The services catalogue opens without a login, its tabs filter by the services' kinds;
     * a user's bought services (granted here by a store edit) show in their order, and dragging
     * one keeps the new order on the server.
     */
    @Test
    public void servicesCatalogue() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        tap(home.homePageFragment.serviceFrame);
        SpecialServiceActivity services = next(SpecialServiceActivity.class);
        RecyclerView all = services.findViewById(R.id.recyclerView_service);
        assertEquals(7, all.getAdapter().getItemCount());
        assertEquals(View.GONE, services.findViewById(R.id.card_buy).getVisibility());
        ((TabLayout) services.findViewById(R.id.tablayout_service)).getTabAt(2).select();
        settle();
        assertEquals(3, ((RecyclerView) services.findViewById(R.id.recyclerView_service)).getAdapter().getItemCount());

        home = signIn("13912346014");
        String userId = Store.text(store().find("users", "phone", "13912346014"), "id");
        for (String[] grant : new String[][]{{"p-1", "1"}, {"p-3", "2"}, {"p-5", "3"}}) {
            JsonObject auth = record("userId", userId, "productId", grant[0], "productStatus", "1", "productStatusStr", "使用中");
            auth.addProperty("sort", Integer.parseInt(grant[1]));
            store().insert("productAuths", auth);
        }
        tap(home.homePageFragment.serviceFrame);
        services = next(SpecialServiceActivity.class);
        assertEquals(View.VISIBLE, services.findViewById(R.id.card_buy).getVisibility());
        RecyclerView bought = services.findViewById(R.id.recyclerView_buy);
        assertEquals(3, bought.getAdapter().getItemCount());

        // a long press and drag of the first card onto the third, then let go, as the drag helper reports it
        java.lang.reflect.Field helperField = SpecialServiceActivity.class.getDeclaredField("itemTouchHelper");
        helperField.setAccessible(true);
        java.lang.reflect.Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(helperField.get(services));
        RecyclerView.ViewHolder dragged = bought.getChildViewHolder(row(bought, 0));
        assertTrue(drag.onMove(bought, dragged, bought.getChildViewHolder(row(bought, 2))));
        settle();
        assertEquals(1, store().find("productAuths", "productId", "p-1").get("sort").getAsInt());
        drag.clearView(bought, dragged);
        settle();
        assertEquals(3, store().find("productAuths", "productId", "p-1").get("sort").getAsInt());
        assertEquals(1, store().find("productAuths", "productId", "p-5").get("sort").getAsInt());
    }

    /**
     * What the user keeps: the atlases and shares the chain pages made for the seed's user
     * (one atlas removed), and the company reports ordered: a finished one is renamed and opens with its file
     * from the server, one still being made does not, a failed one is deleted.
     */
    @Test
    public void myKeptItems() {
        HomeActivity home = signIn("19900005001");
        tap(row(menu(home), 5));
        MyAtlasActivity atlases = next(MyAtlasActivity.class);
        assertEquals(2, atlases.adapter.getData().size());
        assertEquals("远帆物流图谱（虚构）", atlases.adapter.getData().get(0).getName());
        tap(row(atlases.findViewById(R.id.rv_my_share), 0).findViewById(R.id.item_img_more));
        tap(find(atlases.popupWindow.getContentView(), TextView.class, v -> v.getId() == R.id.pop_tv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertNull(store().byId("atlases", "at-2"));
        assertEquals(1, atlases.adapter.getData().size());

        tap(row(menu(home), 4));
        MyShareActivity shares = next(MyShareActivity.class);
        RecyclerView shareList = shares.findViewById(R.id.rv_my_share);
        assertEquals(2, shareList.getAdapter().getItemCount());

        tap(row(menu(home), 2));
        MyRecordDownloadActivity downloads = next(MyRecordDownloadActivity.class);
        RecyclerView records = downloads.findViewById(R.id.rv_my_record);
        assertEquals(3, downloads.recordAdapter.getData().size());
        tap(row(records, 0));
        assertEquals("该文件还未生成，不可打开", toast());
        tap(row(records, 2).findViewById(R.id.btn_ext));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_input)).setText("年度信用报告");
        TextView confirm = rename.findViewById(R.id.tv_confirm);
        assertEquals("确定", confirm.getText().toString());
        tap(confirm);
        assertEquals("年度信用报告", Store.text(store().byId("reportDownloads", "rd-1"), "entName"));
        tap(row(records, 2));
        ReportDetailActivity report = next(ReportDetailActivity.class);
        assertEquals(Store.text(store().byId("reportDownloads", "rd-1"), "filePath"), report.url);
        // a status picked, the filter reset, another status picked: only that one is ticked
        RecyclerView states = downloads.findViewById(R.id.rv_state);
        tap(downloads.filterText);
        tap(row(states, 2));
        tap(downloads, R.id.tv_reset);
        tap(downloads.filterText);
        tap(row(states, 1));
        int ticked = downloads.getResources().getColor(R.color.text_today_check);
        assertNotEquals(ticked, ((TextView) row(states, 0).findViewById(R.id.tv_tag)).getCurrentTextColor());
        assertEquals(ticked, ((TextView) row(states, 1).findViewById(R.id.tv_tag)).getCurrentTextColor());
    }

    /**
     * The scanner (from the home page's scan icon) hands each kind of code to its screen:
     * a group code checked by the server (one shown too long ago), an activation code, a
     * seller's code, a user's card, a web login, and an unknown text. The group stands in the
     * store as the IM area keeps groups.
     */
    @Test
    public void scanCodes() {
        HomeActivity home = signIn("13912346015");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        store().insert("imGroups", record("id", "g-7101", "name", "示例产业交流群", "faceUrl", ""));
        store().insert("imGroupMembers", record("groupId", "g-7101", "userId", "u-5001"));
        store().insert("imGroupMembers", record("groupId", "g-7101", "userId", "u-5003"));
        String base = ConstantUtil.ERWEIMA_URL;
        String today = LocalDate.now().toString();

        Intent group1 = scan(home, base + "?code=g-7101&type=group&deadline=" + today, GroupQRCodeActivity.class);
        assertEquals(1, group1.getIntExtra("type", 0));
        assertEquals("示例产业交流群", group1.getStringExtra("groupName"));
        assertEquals("(2人)", group1.getStringExtra("peopleNum"));
        Intent expired = scan(home, base + "?code=g-7101&type=group&deadline=2020-01-01", GroupQRCodeActivity.class);
        assertEquals("该二维码已失效", expired.getStringExtra("msg"));
        assertEquals("ACT-1234", scan(home, base + "?code=ACT-1234&type=cdkey", ActivateQRCodeActivity.class).getStringExtra("code"));
        assertEquals("S-88", scan(home, base + "?sellCode=S-88", SellQRCodeActivity.class).getStringExtra("sellCode"));
        assertEquals("u-5002", scan(home, base + "?code=u-5002&type=personal", SCardActivity.class).getStringExtra("userid"));
        assertTrue(scan(home, base + "?code=LOGIN-42", ScanLoginActivity.class).getStringExtra("url").endsWith("code=LOGIN-42"));
        assertNotNull(scan(home, "随便一段文字", QRErrorActivity.class));
    }

    /** Opens the scanner from the home page and hands it the text a camera read. */
    private static Intent scan(HomeActivity home, String text, Class<? extends Activity> expected) {
        forgetStarted();
        tap(home.homePageFragment.scanImage);
        QRActivity scanner = next(QRActivity.class);
        scanner.scannerView.decoded(text);
        settle();
        assertTrue(scanner.isFinishing());
        Intent intent = startedIntent(expected);
        assertNotNull("no " + expected.getSimpleName() + " for " + text, intent);
        return intent;
    }
}
