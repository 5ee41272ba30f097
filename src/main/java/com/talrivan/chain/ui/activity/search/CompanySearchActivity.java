/*
 * Runs one tabbed search screen over five kinds of results: companies, industry chains, reports,
 * patents and policies. The kinds share one input box, one result list, one refresh layout and one
 * history panel. Choosing a tab sets searchMode (0 to 4), puts a new empty adapter into
 * resultRecycler and reopens the history store under a key made of a kind prefix plus the user id.
 * The first-page search methods, pull-to-refresh and load-more all branch on searchMode to send
 * the matching HttpGetMessage request. Each request reads the paging, sort and filter fields.
 * Company rows open either a details web page or a bottom dialog listing contacts.
 */
package com.talrivan.chain.ui.activity.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.AdvancedSearchBean;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.SortAdapter;
import app.home.adapter.CompanyPhoneAdapter;
import app.home.adapter.CompanySearchAdapter2;
import app.home.adapter.HotSearchListAdapter;
import app.home.adapter.IndustryAdapter;
import app.home.adapter.PatentAdapter;
import app.home.adapter.PersonListAdapter;
import app.home.adapter.PolicyAdapter;
import app.home.adapter.ReportAdapter;
import app.event.ClickEvent;
import app.search.SearchHistoryManager;
import app.util.CallbackUtil;
import app.util.LoginHelper;
import app.util.ResultCallback;
import app.util.UiUtil;
import app.home.data.HomeDataRepository;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanySearchActivity extends BaseActivity {
    /**
     * Built in initViews only when entryType is 0 or 1. switchHistoryStore closes, releases and
     * replaces it on every tab change, and onDestroy releases whichever instance is current at the
     * end. Every history read, write and delete goes through the current instance.
     */
    public SearchHistoryManager historyManager;
    public TagFlowLayout historyFlowLayout;
    public EditText searchInput;
    public ImageView clearSearchIcon;
    public LinearLayout historyLayout;
    public ImageView clearAllRecords;
    public ImageView searchIcon;
    public ImageView expandArrow;
    public TextView expandText;
    public LinearLayout expandLayout;
    public LinearLayout totalLayout;
    public TextView totalText;
    public TextView notFoundTitle;
    public TextView notFoundSubtitle;
    public RelativeLayout moreLayout;
    public TextView moreText;
    public ImageView moreImage;
    public LinearLayout sortLinearLayout;
    public TextView sortLabel;
    public ImageView sortIcon;
    public RelativeLayout sortLayout;
    public TextView sortText;
    public ImageView sortImage;
    public ConstraintLayout sortLayoutGray;
    public RecyclerView sortRecycler;
    public LinearLayout selectLayout;
    public ConstraintLayout industrySortGray;
    public RecyclerView industrySortRecycler;
    public LinearLayout reportSortLayout;
    public TextView reportSortText;
    public ImageView reportSortIcon;
    public ConstraintLayout reportSortGray;
    public RecyclerView reportSortRecycler;
    public LinearLayout patentSortLayout;
    public TextView patentSortText;
    public ImageView patentSortIcon;
    public ConstraintLayout patentSortGray;
    public RecyclerView patentSortRecycler;
    public LinearLayout policySortLayout;
    public TextView policySortText;
    public ImageView policySortIcon;
    public ConstraintLayout policySortGray;
    public RecyclerView policySortRecycler;
    public RecyclerView hotRecycler;
    public RecyclerView resultRecycler;
    public LinearLayout hotListLayout;
    public ConstraintLayout notFoundLayout;
    public SmartRefreshLayout refreshLayout;
    public AVLoadingIndicatorView loadingView;
    public ConstraintLayout resultLayout;
    public TextView cancelText;
    public LinearLayout historyContainer;
    public TabLayout tabLayout;
    public HotSearchListAdapter hotSearchAdapter;
    public CompanySearchAdapter2 companySearchAdapter;
    public IndustryAdapter industryAdapter;
    public ReportAdapter reportAdapter;
    public PatentAdapter patentAdapter;
    public PolicyAdapter policyAdapter;
    /**
     * Rows shown as chips in historyFlowLayout. loadSearchHistory replaces this reference with
     * each queried list. Chip clicks, long presses and the delete dialog all look entries up by
     * position, so this list must match the chips on screen.
     */
    public List<String> historyList = new ArrayList<>();
    public TagAdapter<String> historyTagAdapter;
    /**
     * 0 is companies, 1 industry chains, 2 reports, 3 patents and 4 policies. handleIntent sets it
     * first, initViews overrides it from entryType, and tab selection sets it after that. Refresh,
     * load-more, chip taps and the keyboard search action all branch on this value.
     */
    public int searchMode = 0;
    public Dialog clearHistoryDialog;
    /**
     * Type codes for showDeleteHistoryDialog. clearAllType (0) empties the whole store, and
     * deleteRecordType (1) removes only the entry at the given position.
     */
    public int clearAllType = 0;
    public int deleteRecordType = 1;
    /**
     * One-based page index shared by all five kinds. The first-page searches and pull-to-refresh
     * reset it to 1, and load-more increments it before each request.
     */
    public int pageNumber = 1;
    /**
     * Counts set by the two requests in showCompanyCallDialog. The phone count is stored first so
     * the member callback can decide whether the whole dialog shows the no-phone message.
     */
    public int personCount;
    public int phoneCount;
    /**
     * Server sort id sent with company requests. Empty is the first option in the company sort
     * menu and selects the default order.
     */
    public String companySort = "";
    public String industrySort = "";
    public String reportSort = "";
    /**
     * Patent requests send both applyDateOrder and publishDateOrder on every call. The patent sort
     * handler always sets the two together.
     */
    public String applyDateOrder = "";
    public String publishDateOrder = "";
    public String policySort = "";
    /**
     * Read once in initViews. It is part of every history store key, and while it is empty no
     * keyword is written to history.
     */
    public String userId = "";
    public int lastPage = 0;
    /**
     * Milliseconds passed to finishRefresh after a successful request, so the refresh header
     * closes 100 ms later instead of at once.
     */
    public final int refreshDelay = 100;
    /**
     * Today's date as yyyy-MM-dd. It is captured once in initViews, and every report, patent and
     * policy request sends this same value for as long as the activity lives.
     */
    public String currentDate;
    /**
     * Launch extra "type". 0 opens on the company tab with the company history store and hot list,
     * and 1 opens on the industry tab with the industry ones.
     */
    public int entryType;
    public int personListSize;
    /**
     * Launch keyword from the "aliasname" extra, written into the input box in initViews. While it
     * is non-empty, searchCompanies and searchIndustryChains add it to history on each call,
     * whatever the box now holds.
     */
    public String aliasName;
    /**
     * Raw JSON from the last ADVANCED_SEARCH_CONFIRM event. It is passed back to
     * AdvancedSearchActivity as the "curSearchMoreStr" extra each time the more button is tapped.
     */
    public String curSearchMoreStr = "";
    /**
     * Position of the last tab switch that passed the rapid-click check. A rejected switch selects
     * this tab again.
     */
    public int tabIndex = 0;
    public Dialog chartDialog;
    public CompanyPhoneAdapter phoneAdapter;
    public PersonListAdapter personAdapter;
    public ArrayList<SearchSortBean> companySortList;
    public ArrayList<SearchSortBean> releaseSortList;
    public ArrayList<SearchSortBean> reportSortList;
    public ArrayList<SearchSortBean> patentSortList;
    public ArrayList<SearchSortBean> policySortList;
    public SortAdapter companySortAdapter;
    public SortAdapter releaseSortAdapter;
    public SortAdapter reportSortAdapter;
    /**
     * A different SortAdapter class from the other four menus. The patent handler selects its rows
     * by sort name rather than by sort id.
     */
    public app.home.adapter.SortAdapter patentSortAdapter;
    public SortAdapter policySortAdapter;
    /**
     * The eleven advanced filter lists sent with every company request. initViews starts them all
     * empty, and ADVANCED_SEARCH_CONFIRM replaces all of them from the parsed JSON.
     */
    public ArrayList<String> regionCodeList;
    public ArrayList<String> regTimeSectionList;
    public ArrayList<String> regCapitalSectionList;
    public ArrayList<String> entScaleCodeList;
    public ArrayList<String> entTypeCodeList;
    public ArrayList<String> listedTypeList;
    public ArrayList<String> financingStageList;
    public ArrayList<String> leadCodesList;
    public ArrayList<String> qualityCodesList;
    public ArrayList<String> qualificationList;
    public ArrayList<String> keyAwardCodesList;

    /**
     * Layout inflated for the screen; every findViewById in initViews refers to ids in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_company_search;
    }

    /**
     * Reads the three launch extras. initViews uses entryType and aliasName, and its entryType
     * branch overrides the searchMode read here.
     */
    @Override
    public void handleIntent(Intent intent) {
        searchMode = intent.getIntExtra("searchType", 0);
        entryType = intent.getIntExtra("type", 0);
        aliasName = intent.getStringExtra("aliasname");
    }

    /**
     * Builds the whole screen in a fixed order: filter lists, user id and date, view lookups,
     * tabs, the first adapter, all five sort menus, the history store and hot list chosen by
     * entryType, history chips, the prefilled keyword with an optional first search, and then
     * every click listener.
     */
    @Override
    public void initViews() {
        // Resets the shared "searchCity" preference to an empty string each time the screen is
        // built.
        ShareUtils.putString(this, "searchCity", "");
        regionCodeList = new ArrayList<>();
        regTimeSectionList = new ArrayList<>();
        regCapitalSectionList = new ArrayList<>();
        entScaleCodeList = new ArrayList<>();
        entTypeCodeList = new ArrayList<>();
        financingStageList = new ArrayList<>();
        leadCodesList = new ArrayList<>();
        listedTypeList = new ArrayList<>();
        qualityCodesList = new ArrayList<>();
        qualificationList = new ArrayList<>();
        keyAwardCodesList = new ArrayList<>();
        userId = ShareUtils.getString(CompanySearchActivity.this, ConstantUtil.USER_ID, "");
        // The date is formatted once, so a screen left open keeps sending the day it was opened.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = sdf.format(new Date(System.currentTimeMillis()));
        historyFlowLayout = findViewById(R.id.fl_search_records);
        // Starts the history chips in their limited form; the expand control in initHistoryViews
        // switches between limited and full.
        historyFlowLayout.setLimit(true);
        searchInput = findViewById(R.id.edit_query);
        clearSearchIcon = findViewById(R.id.iv_clear_search);
        historyLayout = findViewById(R.id.ll_history_content);
        clearAllRecords = findViewById(R.id.clear_all_records);
        searchIcon = findViewById(R.id.iv_search);
        expandArrow = findViewById(R.id.iv_arrow_more);
        expandText = findViewById(R.id.tv_is_expand);
        expandLayout = findViewById(R.id.lin_is_expand);
        totalLayout = findViewById(R.id.lin_total);
        totalText = findViewById(R.id.tv_total);
        notFoundTitle = findViewById(R.id.not_search_txt);
        notFoundSubtitle = findViewById(R.id.bottom_title);
        moreLayout = findViewById(R.id.more_layout);
        moreText = findViewById(R.id.more_txt);
        moreImage = findViewById(R.id.more_img);
        sortLinearLayout = findViewById(R.id.lin_sort);
        sortLabel = findViewById(R.id.text_sort);
        sortIcon = findViewById(R.id.iv_sort);
        sortLayout = findViewById(R.id.sort_layout);
        sortText = findViewById(R.id.sort_txt);
        sortImage = findViewById(R.id.sort_img);
        sortLayoutGray = findViewById(R.id.sort_layout_gary);
        sortRecycler = findViewById(R.id.sort_reyc);
        selectLayout = findViewById(R.id.lin_select);
        industrySortGray = findViewById(R.id.sort_indulayout_gary);
        industrySortRecycler = findViewById(R.id.sort_indu_reyc);
        reportSortLayout = findViewById(R.id.lin_sort_report);
        reportSortText = findViewById(R.id.text_sort_report);
        reportSortIcon = findViewById(R.id.iv_sort_report);
        reportSortGray = findViewById(R.id.sort_report_gary);
        reportSortRecycler = findViewById(R.id.sort_report_recy);
        patentSortLayout = findViewById(R.id.lin_sort_patent);
        patentSortText = findViewById(R.id.text_sort_patent);
        patentSortIcon = findViewById(R.id.iv_sort_patent);
        patentSortGray = findViewById(R.id.sort_patent_gary);
        patentSortRecycler = findViewById(R.id.sort_patent_recy);
        policySortLayout = findViewById(R.id.lin_sort_policy);
        policySortText = findViewById(R.id.text_sort_policy);
        policySortIcon = findViewById(R.id.iv_sort_policy);
        policySortGray = findViewById(R.id.sort_policy_gary);
        policySortRecycler = findViewById(R.id.sort_policy_recy);
        hotRecycler = findViewById(R.id.recycler_hot);
        hotRecycler.setLayoutManager(new LinearLayoutManager(this));
        hotSearchAdapter = new HotSearchListAdapter(new ArrayList<>());
        hotRecycler.setAdapter(hotSearchAdapter);
        resultRecycler = findViewById(R.id.recycler_view);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        hotListLayout = findViewById(R.id.lin__hot_list);
        notFoundLayout = findViewById(R.id.ctl_not_val);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        resultLayout = findViewById(R.id.constraintLayout_company_search);
        cancelText = findViewById(R.id.tv_search_cancel);
        historyContainer = findViewById(R.id.lin_search_history);
        tabLayout = findViewById(R.id.tablayout_search);
        // Tab positions 0 to 4 in this order are what onTabSelected maps to searchMode. Inserting
        // or reordering titles changes which search each tab runs.
        String[] tabTitles = {"找企业", "找产业", "找研报", "找专利", "找政策"};
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        companySearchAdapter = new CompanySearchAdapter2(new ArrayList<>());
        resultRecycler.setAdapter(companySearchAdapter);
        // The company tab sets the same mode again each time it rebuilds this adapter.
        companySearchAdapter.setMode(1);
        // Every row click first needs a stored user id; without one the login prompt opens and
        // nothing else happens. A click on the rel_chart child opens the contact dialog for that
        // company, and any other click opens the company page in WebViewActivity.
        companySearchAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                    return;
                }
                CompanySearchListBean.DataList dataList = (CompanySearchListBean.DataList) adapter.getData().get(position);
                if (view.getId() == R.id.rel_chart) {
                    showCompanyCallDialog(dataList.getCompanyId());
                } else {
                    // The company id is wrapped in a TypegdBean, turned into JSON with Gson and
                    // Base64-encoded with NO_WRAP, so the webCode value has no line breaks when it
                    // is added to the URL.
                    TypegdBean typegd = new TypegdBean(dataList.getCompanyId());
                    String webviewBeanjson = new Gson().toJson(typegd);
                    Log.i("CompanySearch", "webviewBeanjson---" + webviewBeanjson);
                    String webCode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(CompanySearchActivity.this, WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "comInfo";
                    intent.putExtra("url", url + "?webCode=" + webCode);
                    startActivity(intent);
                }
            }
        });
        // All five sort menus are built here so each sort recycler has an adapter before its tab
        // is shown. A tab switch with non-empty input builds that tab's menu again.
        initCompanySort();
        initIndustrySort();
        initReportSort();
        initPatentSort();
        initPolicySort();
        // entryType must be 0 or 1. Both loadSearchHistory and initHistoryViews below use
        // historyManager, which is created only in these two branches.
        if (entryType == 0) {
            historyManager = new SearchHistoryManager(this, "company" + userId);
            loadHotSearch(0);
        } else if (entryType == 1) {
            historyManager = new SearchHistoryManager(this, "indu" + userId);
            loadHotSearch(1);
        }
        loadSearchHistory();
        initHistoryViews();
        // initHistoryViews has already added the TextWatcher, so this setText also shows the clear
        // icon when aliasName is non-empty.
        searchInput.setText(aliasName);
        if(entryType==0){
            searchMode = 0;
            tabLayout.selectTab(tabLayout.getTabAt(0));
            // A launch keyword starts the first search at once. The adapter gets the keyword
            // before the request is sent.
            if (!TextUtils.isEmpty(aliasName)) {
                companySearchAdapter.setKeyword(aliasName);
                searchCompanies();
            }
        }else if(entryType==1){
            searchMode = 1;
            tabLayout.selectTab(tabLayout.getTabAt(1));
            // Industry results need their own adapter type, so this one replaces the company
            // adapter set on resultRecycler earlier in this method.
            industryAdapter = new IndustryAdapter(new ArrayList<>());
            resultRecycler.setAdapter(industryAdapter);
            if (!TextUtils.isEmpty(aliasName)) {
                industryAdapter.setKeyword(aliasName);
                searchIndustryChains();
            }
        }
        // The hint follows the starting mode. Tab selection sets its own hint, including for the
        // three kinds not handled here.
        if (searchMode == 0) {
            searchInput.setHint("请输入企业名称、法定代表人");
        } else if (searchMode == 1) {
            searchInput.setHint("请输入产业链名称、产业链节点名称");
        }
        // Every branch follows the same steps. It sets the hint and searchMode, loads that kind's
        // hot list, installs a new empty adapter and hides every sort bar and sort popup. It
        // reruns the search when the input has text, then switches the history store and reloads
        // the chips. Because the adapter is new, earlier results and the earlier keyword are
        // dropped.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs too quickly puts the previously selected tab back
                if (UiUtil.isRapidClick(500L)) {
                    if (tabLayout != null && tabLayout.getTabAt(tabIndex)!=null) {
                        tabLayout.selectTab(tabLayout.getTabAt(tabIndex));
                    }
                    return;
                }
                // Recorded only after the rapid-click check passes, so the tab restored on a
                // rejected switch is the last accepted one.
                tabIndex = tab.getPosition();
                if (tab.getPosition() == 0) {
                    searchInput.setHint("请输入企业名称、法定代表人");
                    searchMode = 0;
                    // On the company tab the hot-search type code equals the tab position. From
                    // tab 2 onward it does not: see the report branch.
                    loadHotSearch(0);
                    companySearchAdapter = new CompanySearchAdapter2(new ArrayList<>());
                    resultRecycler.setAdapter(companySearchAdapter);
                    companySearchAdapter.setMode(1);
                    historyContainer.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    sortLinearLayout.setVisibility(View.GONE);
                    patentSortLayout.setVisibility(View.GONE);
                    reportSortLayout.setVisibility(View.GONE);
                    policySortLayout.setVisibility(View.GONE);
                    sortLayoutGray.setVisibility(View.GONE);
                    industrySortGray.setVisibility(View.GONE);
                    reportSortGray.setVisibility(View.GONE);
                    patentSortGray.setVisibility(View.GONE);
                    policySortGray.setVisibility(View.GONE);
                    // Only non-blank input reruns the search. initCompanySort rebuilds the menu
                    // list and adapter but leaves companySort unchanged, so the new request still
                    // uses the earlier sort.
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        companySearchAdapter.setKeyword(searchInput.getText().toString());
                        searchCompanies();
                        initCompanySort();
                    }
                    // Each kind has its own history store, keyed by a prefix plus userId.
                    // Switching reopens the matching store, and loadSearchHistory shows its
                    // entries.
                    switchHistoryStore("company" + userId);
                    loadSearchHistory();
                    // The new adapter starts with no item listener, so the handler attached in
                    // initViews is attached again here with the same behavior.
                    companySearchAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                return;
                            }
                            CompanySearchListBean.DataList dataList = (CompanySearchListBean.DataList) adapter.getData().get(position);
                            if (view.getId() == R.id.rel_chart) {
                                showCompanyCallDialog(dataList.getCompanyId());
                            } else {
                                TypegdBean typegd = new TypegdBean(dataList.getCompanyId());
                                String webviewBeanjson = new Gson().toJson(typegd);
                                Log.i("CompanySearch", "webviewBeanjson---" + webviewBeanjson);
                                String webCode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                                Intent intent = new Intent(CompanySearchActivity.this, WebViewActivity.class);
                                String url = ConstantUtil.BASE_H5 + "comInfo";
                                intent.putExtra("url", url + "?webCode=" + webCode);
                                startActivity(intent);
                            }
                        }
                    });
                } else if(tab.getPosition() == 1){
                    // Industry branch: searchMode 1 and hot-search type 1, with results in a new
                    // IndustryAdapter.
                    searchInput.setHint("请输入产业链名称、产业链节点名称");
                    searchMode = 1;
                    loadHotSearch(1);
                    industryAdapter = new IndustryAdapter(new ArrayList<>());
                    resultRecycler.setAdapter(industryAdapter);
                    historyContainer.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    sortLinearLayout.setVisibility(View.GONE);
                    patentSortLayout.setVisibility(View.GONE);
                    reportSortLayout.setVisibility(View.GONE);
                    policySortLayout.setVisibility(View.GONE);
                    sortLayoutGray.setVisibility(View.GONE);
                    industrySortGray.setVisibility(View.GONE);
                    reportSortGray.setVisibility(View.GONE);
                    patentSortGray.setVisibility(View.GONE);
                    policySortGray.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        industryAdapter.setKeyword(searchInput.getText().toString());
                        searchIndustryChains();
                        initIndustrySort();
                    }
                    // The "indu" prefix matches the store opened in initViews when entryType is 1.
                    switchHistoryStore("indu" + userId);
                    loadSearchHistory();
                }else if(tab.getPosition() == 2){
                    // Report branch: searchMode 2, but hot-search type 3.
                    searchInput.setHint("请输入标题/发告机构/作者");
                    searchMode = 2;
                    // Hot-search type codes skip 2. Tabs 2, 3 and 4 ask for types 3, 4 and 5, and
                    // the hot-list click listener switches on these same codes.
                    loadHotSearch(3);
                    reportAdapter = new ReportAdapter(new ArrayList<>());
                    resultRecycler.setAdapter(reportAdapter);
                    historyContainer.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    sortLinearLayout.setVisibility(View.GONE);
                    patentSortLayout.setVisibility(View.GONE);
                    reportSortLayout.setVisibility(View.GONE);
                    policySortLayout.setVisibility(View.GONE);
                    sortLayoutGray.setVisibility(View.GONE);
                    industrySortGray.setVisibility(View.GONE);
                    reportSortGray.setVisibility(View.GONE);
                    patentSortGray.setVisibility(View.GONE);
                    policySortGray.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        reportAdapter.setKeyword(searchInput.getText().toString());
                        searchReports();
                        initReportSort();
                    }
                    // Reports keep their own "report" history store.
                    switchHistoryStore("report" + userId);
                    loadSearchHistory();
                }else if(tab.getPosition() == 3){
                    // Patent branch: searchMode 3 with hot-search type 4. Patent requests also
                    // carry the two date orders.
                    searchInput.setHint("请输入专利名称/申请人名称");
                    searchMode = 3;
                    loadHotSearch(4);
                    patentAdapter = new PatentAdapter(new ArrayList<>());
                    resultRecycler.setAdapter(patentAdapter);
                    historyContainer.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    sortLinearLayout.setVisibility(View.GONE);
                    reportSortLayout.setVisibility(View.GONE);
                    patentSortLayout.setVisibility(View.GONE);
                    policySortLayout.setVisibility(View.GONE);
                    sortLayoutGray.setVisibility(View.GONE);
                    industrySortGray.setVisibility(View.GONE);
                    reportSortGray.setVisibility(View.GONE);
                    patentSortGray.setVisibility(View.GONE);
                    policySortGray.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        patentAdapter.setKeyword(searchInput.getText().toString());
                        searchPatents();
                        initPatentSort();
                    }
                    // Patents keep their own "patent" history store.
                    switchHistoryStore("patent" + userId);
                    loadSearchHistory();
                }else if(tab.getPosition() == 4){
                    // Policy branch: searchMode 4 with hot-search type 5.
                    searchInput.setHint("请输入政策标题");
                    searchMode = 4;
                    loadHotSearch(5);
                    policyAdapter = new PolicyAdapter(new ArrayList<>());
                    resultRecycler.setAdapter(policyAdapter);
                    historyContainer.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    sortLinearLayout.setVisibility(View.GONE);
                    reportSortLayout.setVisibility(View.GONE);
                    patentSortLayout.setVisibility(View.GONE);
                    policySortLayout.setVisibility(View.GONE);
                    sortLayoutGray.setVisibility(View.GONE);
                    industrySortGray.setVisibility(View.GONE);
                    reportSortGray.setVisibility(View.GONE);
                    patentSortGray.setVisibility(View.GONE);
                    policySortGray.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        policyAdapter.setKeyword(searchInput.getText().toString());
                        searchPolicies();
                        initPolicySort();
                    }
                    // Policies keep their own "policy" history store.
                    switchHistoryStore("policy" + userId);
                    loadSearchHistory();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Sets the classic refresh header and load-more footer. initEvents attaches the listeners
        // that run the requests.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Cancel simply finishes the activity. The history store is released in onDestroy.
        cancelText.setOnClickListener(v -> {
            finish();
        });
        // type is the hot-list code set in loadHotSearch (0, 1, 3, 4 or 5), not searchMode. The
        // keyword is written to history only when a user id exists. The matching adapter gets the
        // keyword before its first-page search runs.
        hotSearchAdapter.setClickListener((keyword, type) -> {
            searchInput.setText(keyword);
            if (!userId.equals("")) {
                historyManager.addHistory(keyword);
            }
            if (type == 0) {
                companySearchAdapter.setKeyword(keyword);
                searchCompanies();
            } else if (type == 1) {
                industryAdapter.setKeyword(keyword);
                searchIndustryChains();
            } else if (type == 3) {
                reportAdapter.setKeyword(keyword);
                searchReports();
            } else if (type == 4) {
                patentAdapter.setKeyword(keyword);
                searchPatents();
            } else if (type == 5) {
                policyAdapter.setKeyword(keyword);
                searchPolicies();
            }
        });
        // Closes the company sort popup before opening advanced search. onClickEvent applies
        // filters that arrive as ADVANCED_SEARCH_CONFIRM.
        moreLayout.setOnClickListener(v -> {
            sortLayoutGray.setVisibility(View.GONE);
            Intent intent = new Intent(CompanySearchActivity.this, AdvancedSearchActivity.class);
            intent.putExtra("curSearchMoreStr", curSearchMoreStr);
            startActivity(intent);
        });
        // Each sort bar opens and closes its gray popup. Open shows city_30 text with the up icon;
        // closed goes back to home_color_not with the down-grey icon.
        sortLayout.setOnClickListener(v -> {
            if (sortLayoutGray.getVisibility() == View.VISIBLE) {
                sortLayoutGray.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            } else {
                sortLayoutGray.setVisibility(View.VISIBLE);
                sortText.setTextColor(getResources().getColor(R.color.city_30));
                sortImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
            }
        });
        // Tapping the gray backdrop only closes the popup; the current sort and results stay as
        // they are.
        sortLayoutGray.setOnClickListener(v -> {
            sortLayoutGray.setVisibility(View.GONE);
            sortText.setTextColor(getResources().getColor(R.color.home_color_not));
            sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
        });
        // sortLinearLayout is the industry sort bar. It opens and closes industrySortGray, not
        // sortLayoutGray.
        sortLinearLayout.setOnClickListener(v -> {
            if (industrySortGray.getVisibility() == View.VISIBLE) {
                industrySortGray.setVisibility(View.GONE);
                sortLabel.setTextColor(getResources().getColor(R.color.home_color_not));
                sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            } else {
                industrySortGray.setVisibility(View.VISIBLE);
                sortLabel.setTextColor(getResources().getColor(R.color.city_30));
                sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
            }
        });
        industrySortGray.setOnClickListener(v -> {
            industrySortGray.setVisibility(View.GONE);
            sortLabel.setTextColor(getResources().getColor(R.color.home_color_not));
            sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
        });
        // Report sort bar, using the same open and close pattern with its own popup.
        reportSortLayout.setOnClickListener(v -> {
            if (reportSortGray.getVisibility() == View.VISIBLE) {
                reportSortGray.setVisibility(View.GONE);
                reportSortText.setTextColor(getResources().getColor(R.color.home_color_not));
                reportSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            } else {
                reportSortGray.setVisibility(View.VISIBLE);
                reportSortText.setTextColor(getResources().getColor(R.color.city_30));
                reportSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
            }
        });
        reportSortGray.setOnClickListener(v -> {
            reportSortGray.setVisibility(View.GONE);
            reportSortText.setTextColor(getResources().getColor(R.color.home_color_not));
            reportSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
        });
        // Patent sort bar, using the same open and close pattern.
        patentSortLayout.setOnClickListener(v -> {
            if (patentSortGray.getVisibility() == View.VISIBLE) {
                patentSortGray.setVisibility(View.GONE);
                patentSortText.setTextColor(getResources().getColor(R.color.home_color_not));
                patentSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            } else {
                patentSortGray.setVisibility(View.VISIBLE);
                patentSortText.setTextColor(getResources().getColor(R.color.city_30));
                patentSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
            }
        });
        patentSortGray.setOnClickListener(v -> {
            patentSortGray.setVisibility(View.GONE);
            patentSortText.setTextColor(getResources().getColor(R.color.home_color_not));
            patentSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
        });
        // Policy sort bar, using the same open and close pattern.
        policySortLayout.setOnClickListener(v -> {
            if (policySortGray.getVisibility() == View.VISIBLE) {
                policySortGray.setVisibility(View.GONE);
                policySortText.setTextColor(getResources().getColor(R.color.home_color_not));
                policySortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            } else {
                policySortGray.setVisibility(View.VISIBLE);
                policySortText.setTextColor(getResources().getColor(R.color.city_30));
                policySortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
            }
        });
        policySortGray.setOnClickListener(v -> {
            policySortGray.setVisibility(View.GONE);
            policySortText.setTextColor(getResources().getColor(R.color.home_color_not));
            policySortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
        });
    }

    /**
     * Attaches the refresh and load-more listeners. Each branches on searchMode and sends the same
     * request as that kind's first-page search, using the current input text, sort and filters.
     */
    @Override
    public void initEvents() {
        // Pull-to-refresh reloads page 1 and replaces the adapter data. Unlike the first-page
        // search methods, it neither shows the loading view nor updates totalText.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Reset before the request, so the load-more that follows asks for page 2.
                pageNumber = 1;
                if (searchMode == 0) {
                    HttpGetMessage.getInstance().getCompanySearchLisPageList(searchInput.getText().toString(), pageNumber + "", "20", "APP", "Android", companySort,
                            regionCodeList, regTimeSectionList, regCapitalSectionList, entScaleCodeList, entTypeCodeList, listedTypeList,
                            financingStageList, leadCodesList, qualityCodesList, qualificationList, keyAwardCodesList,new ModelCallback<CompanySearchListBean>() {
                                @Override
                                public void onSuccess(CompanySearchListBean from) {
                                    // Ends the header animation after refreshDelay (100 ms) once
                                    // data has arrived.
                                    refreshLayout.finishRefresh(refreshDelay);
                                    // A null data list shows the not-found panel and leaves the
                                    // adapter's rows as they were. Either way the history and
                                    // hot-list sections are hidden.
                                    if (from.getData().getDataList() == null) {
                                        notFoundLayout.setVisibility(View.VISIBLE);
                                        resultLayout.setVisibility(View.GONE);
                                        historyContainer.setVisibility(View.GONE);
                                        hotListLayout.setVisibility(View.GONE);
                                    } else {
                                        notFoundLayout.setVisibility(View.GONE);
                                        resultLayout.setVisibility(View.VISIBLE);
                                        historyContainer.setVisibility(View.GONE);
                                        hotListLayout.setVisibility(View.GONE);
                                        companySearchAdapter.setNewData(from.getData().getDataList());
                                        companySearchAdapter.notifyDataSetChanged();
                                    }
                                    // The footer state comes from comparing the rows loaded with
                                    // the server total. For example, total 45 with 20 rows loaded
                                    // calls finishLoadMore; after the third page 45 >= 45 turns
                                    // load-more off.
                                    if (companySearchAdapter.getData().size() >= from.getData().getTotal()) {
                                        layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    refreshLayout.finishRefresh(false);
                                    // Error strings are handled three ways. "0" opens the login
                                    // prompt, but only when no user id is stored. Any string
                                    // containing "10-2" goes to WebViewActivity.extracted.
                                    // Anything else is shown as a toast.
                                    if (s.equals("0")) {
                                        String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                        if (userId.equals("")) {
                                            LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                        }
                                    } else if (s.contains("10-2")) {
                                        WebViewActivity.extracted(CompanySearchActivity.this, s);
                                    }else {
                                        showToast(s);
                                    }
                                }

                                // On a failed request the header stops with a failed state; the
                                // footer state is left as it was.
                                @Override
                                public void onFailure(String s) {
                                    ToastUtil.toastLongMessage(s);
                                    refreshLayout.finishRefresh(false);
                                }
                            });
                } else if (searchMode == 1) {
                    // Industry pages hold 24 rows and every other kind 20. Refresh, load-more and
                    // searchIndustryChains all send the same size.
                    HttpGetMessage.getInstance().getInduChainSearchPageList(searchInput.getText().toString(), pageNumber +"","24", industrySort, new ModelCallback<InduChainPageBean>() {
                        @Override
                        public void onSuccess(InduChainPageBean from) {
                            refreshLayout.finishRefresh(refreshDelay);
                            if (from.getData().getDataList() == null) {
                                notFoundLayout.setVisibility(View.VISIBLE);
                                resultLayout.setVisibility(View.GONE);
                                historyContainer.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                notFoundLayout.setVisibility(View.GONE);
                                resultLayout.setVisibility(View.VISIBLE);
                                historyContainer.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                industryAdapter.setNewData(from.getData().getDataList());
                                industryAdapter.notifyDataSetChanged();
                                // Hides the loading view if it is still showing. This success path
                                // clears it, like the first-page search methods.
                                loadingView.hide();
                            }
                            if (industryAdapter.getData().size() >= from.getData().getTotal()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            refreshLayout.finishRefresh(false);
                            if (s.equals("0")) {
                                String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                }
                            } else if (s.contains("10-2")) {
                                WebViewActivity.extracted(CompanySearchActivity.this, s);
                            }else {
                                showToast(s);
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            showToast(s);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                } else if (searchMode == 2) { // 搜索研报
                    // Report refresh sends currentDate, an empty string and reportSort in the same
                    // order as searchReports and report load-more.
                    HttpGetMessage.getInstance().getReportSearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate,
                            "", reportSort, new ModelCallback<ReportSearchPageBean>() {
                                @Override
                                public void onSuccess(ReportSearchPageBean from) {
                                    refreshLayout.finishRefresh(refreshDelay);
                                    if (from.getData().getDataList() == null) {
                                        notFoundLayout.setVisibility(View.VISIBLE);
                                        resultLayout.setVisibility(View.GONE);
                                        historyContainer.setVisibility(View.GONE);
                                        hotListLayout.setVisibility(View.GONE);
                                    } else {
                                        notFoundLayout.setVisibility(View.GONE);
                                        resultLayout.setVisibility(View.VISIBLE);
                                        historyContainer.setVisibility(View.GONE);
                                        hotListLayout.setVisibility(View.GONE);
                                        reportAdapter.setNewData(from.getData().getDataList());
                                        reportAdapter.notifyDataSetChanged();
                                        loadingView.hide();
                                    }
                                    if (reportAdapter.getData().size() >= from.getData().getTotal()) {
                                        layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    refreshLayout.finishRefresh(false);
                                    if (s.equals("0")) {
                                        String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                        if (userId.equals("")) {
                                            LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                        }
                                    } else if (s.contains("10-2")) {
                                        WebViewActivity.extracted(CompanySearchActivity.this, s);
                                    }else {
                                        showToast(s);
                                    }
                                }

                                @Override
                                public void onFailure(String s) {
                                    ToastUtil.toastLongMessage(s);
                                    refreshLayout.finishRefresh(false);
                                }
                            });
                } else if (searchMode == 3) { // 搜索专利
                    // Patent refresh sends both date orders. The patent sort handler leaves at
                    // most one of them non-empty.
                    HttpGetMessage.getInstance().getPatentSearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate, "",applyDateOrder,publishDateOrder,new ModelCallback<PatentSearchPageBean>() {
                        @Override
                        public void onSuccess(PatentSearchPageBean from) {
                            refreshLayout.finishRefresh(refreshDelay);
                            if (from.getData().getDataList() == null) {
                                notFoundLayout.setVisibility(View.VISIBLE);
                                resultLayout.setVisibility(View.GONE);
                                historyContainer.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                notFoundLayout.setVisibility(View.GONE);
                                resultLayout.setVisibility(View.VISIBLE);
                                historyContainer.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                patentAdapter.setNewData(from.getData().getDataList());
                                patentAdapter.notifyDataSetChanged();
                                loadingView.hide();
                            }
                            if (patentAdapter.getData().size() >= from.getData().getTotal()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            refreshLayout.finishRefresh(false);
                            if (s.equals("0")) {
                                String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                }
                            } else if (s.contains("10-2")) {
                                WebViewActivity.extracted(CompanySearchActivity.this, s);
                            }else {
                                showToast(s);
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            ToastUtil.toastLongMessage(s);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                } else if (searchMode == 4) {
                    // Policy refresh sends the same arguments in the same order as searchPolicies.
                    HttpGetMessage.getInstance().getPolicySearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate, "", policySort, new ModelCallback<PolicySearchPageBean>() {
                        @Override
                        public void onSuccess(PolicySearchPageBean from) {
                            refreshLayout.finishRefresh(refreshDelay);
                            if (from.getData().getDataList() == null) {
                                notFoundLayout.setVisibility(View.VISIBLE);
                                resultLayout.setVisibility(View.GONE);
                                historyContainer.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                notFoundLayout.setVisibility(View.GONE);
                                resultLayout.setVisibility(View.VISIBLE);
                                historyContainer.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                policyAdapter.setNewData(from.getData().getDataList());
                                policyAdapter.notifyDataSetChanged();
                                loadingView.hide();
                            }
                            if (policyAdapter.getData().size() >= from.getData().getTotal()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            refreshLayout.finishRefresh(false);
                            if (s.equals("0")) {
                                String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                }
                            } else if (s.contains("10-2")) {
                                WebViewActivity.extracted(CompanySearchActivity.this, s);
                            }else {
                                showToast(s);
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            ToastUtil.toastLongMessage(s);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                }
            }
        });
        // Load-more increments pageNumber before the request, so page 2 is fetched after a first
        // page of 20 (21 to 40). New rows are added with addData() rather than replacing the list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pageNumber++;
                // Company load-more sends the same filters and sort as page 1, so the added rows
                // continue the same query.
                if (searchMode == 0) { // 企业查询
                    HttpGetMessage.getInstance().getCompanySearchLisPageList(searchInput.getText().toString(), pageNumber + "", "20", "APP", "Android", companySort,
                            regionCodeList, regTimeSectionList, regCapitalSectionList, entScaleCodeList, entTypeCodeList, listedTypeList,
                            financingStageList, leadCodesList, qualityCodesList, qualificationList, keyAwardCodesList, new ModelCallback<CompanySearchListBean>() {
                                @Override
                                public void onSuccess(CompanySearchListBean from) {
                                    // After loading more, it is the finishLoadMore or
                                    // finishLoadMoreWithNoMoreData call below that closes the
                                    // footer.
                                    refreshLayout.finishRefresh(refreshDelay);
                                    // A null page adds nothing, but the size check still runs, so
                                    // load-more stops only once the adapter holds the server
                                    // total.
                                    if(from.getData().getDataList()!=null){
                                        companySearchAdapter.addData(from.getData().getDataList());
                                        companySearchAdapter.notifyDataSetChanged();
                                    }
                                    if (companySearchAdapter.getData().size() >= from.getData().getTotal()) {
                                        layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    // Undoes the increment so the next pull asks for the same page
                                    // again. For example, page 3 fails, pageNumber returns to 2,
                                    // and the retry requests 3.
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    if (s.equals("0")) {
                                        String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                        if (userId.equals("")) {
                                            LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                        }
                                    } else if (s.contains("10-2")) {
                                        WebViewActivity.extracted(CompanySearchActivity.this, s);
                                    }else {
                                        ToastUtil.toastLongMessage(s);
                                    }
                                }

                                @Override
                                public void onFailure(String s) {
                                    // A failed company load-more rolls back the page like onError
                                    // but shows no message.
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);

                                }
                            });
                } else if (searchMode == 1) {
                    // Industry load-more pages hold 24 rows, the same size as its page 1.
                    HttpGetMessage.getInstance().getInduChainSearchPageList(searchInput.getText().toString(), pageNumber + "","24", industrySort, new ModelCallback<InduChainPageBean>() {
                        @Override
                        public void onSuccess(InduChainPageBean from) {
                            refreshLayout.finishRefresh(refreshDelay);
                            // Unlike the other kinds, a null industry page turns load-more off at
                            // once, without comparing against the total.
                            if (from.getData().getDataList() == null) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                industryAdapter.addData(from.getData().getDataList());
                                industryAdapter.notifyDataSetChanged();
                                if (industryAdapter.getData().size() >= from.getData().getTotal()) {
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }
                        }

                        @Override
                        public void onError(String s) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            if (s.equals("0")) {
                                String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                }
                            } else if (s.contains("10-2")) {
                                WebViewActivity.extracted(CompanySearchActivity.this, s);
                            }else {
                                ToastUtil.toastLongMessage(s);
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            // A failed industry load-more rolls back the page and shows the
                            // failure text.
                            pageNumber--;
                            ToastUtil.toastLongMessage(s);
                            refreshLayout.finishLoadMore(false);

                        }
                    });
                } else if (searchMode == 2) { // 搜索研报
                    // Report load-more adds the next page of 20 and uses the same stop check as
                    // the other kinds.
                    HttpGetMessage.getInstance().getReportSearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate,
                            "", reportSort, new ModelCallback<ReportSearchPageBean>() {
                                @Override
                                public void onSuccess(ReportSearchPageBean from) {
                                    refreshLayout.finishRefresh(refreshDelay);
                                    if(from.getData().getDataList()!=null){
                                        reportAdapter.addData(from.getData().getDataList());
                                        reportAdapter.notifyDataSetChanged();
                                    }
                                    if (reportAdapter.getData().size() >= from.getData().getTotal()) {
                                        layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    if (s.equals("0")) {
                                        String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                        if (userId.equals("")) {
                                            LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                        }
                                    } else if (s.contains("10-2")) {
                                        WebViewActivity.extracted(CompanySearchActivity.this, s);
                                    }else{
                                        ToastUtil.toastLongMessage(s);
                                    }
                                }

                                @Override
                                public void onFailure(String s) {
                                    pageNumber--;
                                    ToastUtil.toastLongMessage(s);
                                    refreshLayout.finishLoadMore(false);

                                }
                            });
                } else if (searchMode == 3) { // 搜索专利
                    // Patent load-more sends the same date orders as the search that filled the
                    // list.
                    HttpGetMessage.getInstance().getPatentSearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate, "",applyDateOrder,publishDateOrder, new ModelCallback<PatentSearchPageBean>() {
                        @Override
                        public void onSuccess(PatentSearchPageBean from) {
                            refreshLayout.finishRefresh(refreshDelay);
                            if(from.getData().getDataList()!=null){
                                patentAdapter.addData(from.getData().getDataList());
                                patentAdapter.notifyDataSetChanged();
                            }
                            if (patentAdapter.getData().size() >= from.getData().getTotal()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            if (s.equals("0")) {
                                String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                if (userId.equals("")) {
                                    LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                }
                            } else if (s.contains("10-2")) {
                                WebViewActivity.extracted(CompanySearchActivity.this, s);
                            }else {
                                ToastUtil.toastLongMessage(s);
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            pageNumber--;
                            ToastUtil.toastLongMessage(s);
                            refreshLayout.finishLoadMore(false);

                        }
                    });
                } else if (searchMode == 4) {
                    // Policy load-more adds the next page of 20. It rolls back pageNumber on error
                    // and on failure.
                    HttpGetMessage.getInstance().getPolicySearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate,
                            "", policySort, new ModelCallback<PolicySearchPageBean>() {
                                @Override
                                public void onSuccess(PolicySearchPageBean from) {
                                    refreshLayout.finishRefresh(refreshDelay);
                                    if(from.getData().getDataList()!=null){
                                        policyAdapter.addData(from.getData().getDataList());
                                        policyAdapter.notifyDataSetChanged();
                                    }
                                    if (policyAdapter.getData().size() >= from.getData().getTotal()) {
                                        layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onError(String s) {
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    if (s.equals("0")) {
                                        String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                                        if (userId.equals("")) {
                                            LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                                        }
                                    } else if (s.contains("10-2")) {
                                        WebViewActivity.extracted(CompanySearchActivity.this, s);
                                    }else {
                                        ToastUtil.toastLongMessage(s);
                                    }
                                }

                                @Override
                                public void onFailure(String s) {
                                    pageNumber--;
                                    ToastUtil.toastLongMessage(s);
                                    refreshLayout.finishLoadMore(false);
                                }
                            });
                }

            }
        });
    }

    /**
     * First-page company search. It records aliasName in history when set and logged in, shows the
     * loading view and filter bar, resets paging and asks for 20 rows with the current sort and
     * all eleven filter lists. Callers set the adapter keyword first. On success it either fills
     * the list and total or shows the not-found panel with a message chosen by operateWord.
     */
    public final void searchCompanies() {
        if (!TextUtils.isEmpty(aliasName)) {
            if (!userId.equals("")) {
                historyManager.addHistory(aliasName);
            }
        }
        loadingView.show();
        selectLayout.setVisibility(View.VISIBLE);
        pageNumber = 1;
        // Clears the footer's no-more-data flag so load-more works again for the new query even if
        // the previous one had reached its end.
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getCompanySearchLisPageList(searchInput.getText().toString(), pageNumber + "", "20", "APP", "Android", companySort,
                regionCodeList, regTimeSectionList, regCapitalSectionList, entScaleCodeList, entTypeCodeList, listedTypeList,
                financingStageList, leadCodesList, qualityCodesList, qualificationList, keyAwardCodesList, new ModelCallback<CompanySearchListBean>() {
                    @Override
                    public void onSuccess(CompanySearchListBean from) {
                        selectLayout.setVisibility(View.VISIBLE);
                        loadingView.hide();
                        if (from.getData().getDataList() == null) {
                            notFoundLayout.setVisibility(View.VISIBLE);
                            totalLayout.setVisibility(View.GONE);
                            resultLayout.setVisibility(View.GONE);
                            historyContainer.setVisibility(View.GONE);
                            hotListLayout.setVisibility(View.GONE);
                            // An operateWord of type "stop" or "forbid" picks a specific message.
                            // A non-null word of any other type leaves the not-found text from the
                            // previous search in place.
                            if (from.getData().getOperateWord() != null) {
                                if (from.getData().getOperateWord().getType().equals("stop")) {
                                    notFoundTitle.setText("您的搜索词太宽泛");
                                    notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                                } else if (from.getData().getOperateWord().getType().equals("forbid")) {
                                    notFoundTitle.setText("您的搜索词已被屏蔽");
                                    notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                                }
                            }else {
                                notFoundTitle.setText("抱歉，没有找到相关内容");
                                notFoundSubtitle.setText("可以尝试更换关键词重新搜索~");
                            }
                        } else {
                            notFoundLayout.setVisibility(View.GONE);
                            totalLayout.setVisibility(View.VISIBLE);
                            resultLayout.setVisibility(View.VISIBLE);
                            historyContainer.setVisibility(View.GONE);
                            hotListLayout.setVisibility(View.GONE);
                            // Shows the server's total match count, not the 20 rows in this page.
                            totalText.setText(from.getData().getTotal() + "");
                            companySearchAdapter.setNewData(from.getData().getDataList());
                            companySearchAdapter.notifyDataSetChanged();
                            loadingView.hide();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        loadingView.hide();
                        if (s.equals("0")) {
                            String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                            if (userId.equals("")) {
                                LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                            }
                        } else if (s.contains("10-2")) {
                            WebViewActivity.extracted(CompanySearchActivity.this, s);
                        }else {
                            showToast(s);
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        showToast(s);
                        loadingView.hide();
                    }
                });
    }

    /**
     * Fetches the hot-search list for a type code through HomeDataRepository and puts the rows in
     * the hot adapter. The code is stored on the adapter, which passes it back to the click
     * listener in initViews. The codes set here are 0, 1, 3, 4 and 5, the ones the tab branches
     * pass.
     */
    public final void loadHotSearch(int type) {
        HomeDataRepository.getInstance(this).fetchHotSearch(type, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Only a HotSearchBean result is applied; any other success object leaves the
                // current hot list unchanged.
                if (data instanceof HotSearchBean) {
                    HotSearchBean bean = (HotSearchBean) data;
                    hotSearchAdapter.setNewInstance(bean.getData());
                    if (type == 0) {
                        hotSearchAdapter.setType(0);
                    } else if (type == 1) {
                        hotSearchAdapter.setType(1);
                    } else if (type == 3) {
                        hotSearchAdapter.setType(3);
                    } else if (type == 4) {
                        hotSearchAdapter.setType(4);
                    } else if (type == 5) {
                        hotSearchAdapter.setType(5);
                    }
                    hotSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                // Here this is the anonymous ResultCallback, not the activity, so CallbackUtil
                // gets the callback together with the message.
                CallbackUtil.deliverResult(this, message);
            }
        });
    }

    /**
     * First-page industry chain search, 24 rows, sorted by industrySort. Like searchCompanies it
     * records aliasName when set and logged in. It has no operateWord handling, so an empty result
     * always shows the generic not-found text. Success reveals the industry sort bar.
     */
    public final void searchIndustryChains() {
        if (!TextUtils.isEmpty(aliasName)) {
            if (!userId.equals("")) {
                historyManager.addHistory(aliasName);
            }
        }
        loadingView.show();
        pageNumber = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getInduChainSearchPageList(searchInput.getText().toString(), pageNumber + "","24", industrySort, new ModelCallback<InduChainPageBean>() {
            @Override
            public void onSuccess(InduChainPageBean from) {
                // The sort bar appears after any successful reply, including one with no hits, so
                // the user can change the order right away.
                sortLinearLayout.setVisibility(View.VISIBLE);
                loadingView.hide();
                if (from.getData().getDataList() == null) {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    notFoundTitle.setText("抱歉，没有找到相关内容");
                    notFoundSubtitle.setText("可以尝试更换关键词重新搜索~");
                } else {
                    notFoundLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText(from.getData().getTotal() + "");
                    industryAdapter.setNewData(from.getData().getDataList());
                    industryAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String s) {
                loadingView.hide();
                if (s.equals("0")) {
                    String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                    if (userId.equals("")) {
                        LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                    }
                } else if (s.contains("10-2")) {
                    WebViewActivity.extracted(CompanySearchActivity.this, s);
                }else {
                    showToast(s);
                }
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
                loadingView.hide();
            }
        });
    }

    /**
     * First-page patent search with both date orders. Unlike the company and industry searches it
     * does not add aliasName to history. Success reveals the patent sort bar, even when there are
     * no hits.
     */
    public final void searchPatents() {
        loadingView.show();
        pageNumber = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getPatentSearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate, "",applyDateOrder,publishDateOrder,new ModelCallback<PatentSearchPageBean>() {
            @Override
            public void onSuccess(PatentSearchPageBean from) {
                patentSortLayout.setVisibility(View.VISIBLE);
                loadingView.hide();
                if (from.getData().getDataList() == null) {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    // The same operateWord message choice as the company search: "stop" and
                    // "forbid" each have their own text, and a null word gets the generic text.
                    if (from.getData().getOperateWord() != null) {
                        if (from.getData().getOperateWord().getType().equals("stop")) {
                            notFoundTitle.setText("您的搜索词太宽泛");
                            notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                        } else if (from.getData().getOperateWord().getType().equals("forbid")) {
                            notFoundTitle.setText("您的搜索词已被屏蔽");
                            notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                        }
                    }else {
                        notFoundTitle.setText("抱歉，没有找到相关内容");
                        notFoundSubtitle.setText("可以尝试更换关键词重新搜索~");
                    }
                } else {
                    notFoundLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText(from.getData().getTotal() + "");
                    patentAdapter.setNewData(from.getData().getDataList());
                    patentAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String s) {
                loadingView.hide();
                if (s.equals("0")) {
                    String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                    if (userId.equals("")) {
                        LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                    }
                } else if (s.contains("10-2")) {
                    WebViewActivity.extracted(CompanySearchActivity.this, s);
                }else {
                    showToast(s);
                }
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
                loadingView.hide();
            }
        });
    }

    /**
     * First-page policy search sorted by policySort. onClickEvent also calls it after a
     * POLICY_COLLECT event, which reloads page 1 and drops any pages loaded after it.
     */
    public final void searchPolicies() {
        loadingView.show();
        pageNumber = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getPolicySearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate, "", policySort, new ModelCallback<PolicySearchPageBean>() {
            @Override
            public void onSuccess(PolicySearchPageBean from) {
                // Reveals the policy sort bar after any successful reply, with or without hits.
                policySortLayout.setVisibility(View.VISIBLE);
                loadingView.hide();
                if (from.getData().getDataList() == null) {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    if (from.getData().getOperateWord() != null) {
                        if (from.getData().getOperateWord().getType().equals("stop")) {
                            notFoundTitle.setText("您的搜索词太宽泛");
                            notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                        } else if (from.getData().getOperateWord().getType().equals("forbid")) {
                            notFoundTitle.setText("您的搜索词已被屏蔽");
                            notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                        }
                    }else {
                        notFoundTitle.setText("抱歉，没有找到相关内容");
                        notFoundSubtitle.setText("可以尝试更换关键词重新搜索~");
                    }
                } else {
                    notFoundLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText(from.getData().getTotal() + "");
                    policyAdapter.setNewData(from.getData().getDataList());
                    policyAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String s) {
                loadingView.hide();
                if (s.equals("0")) {
                    String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                    if (userId.equals("")) {
                        LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                    }
                } else if (s.contains("10-2")) {
                    WebViewActivity.extracted(CompanySearchActivity.this, s);
                }else {
                    showToast(s);
                }
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
                loadingView.hide();
            }
        });
    }

    /**
     * First-page report search sorted by reportSort, with the same not-found handling as patents
     * and policies. Success reveals the report sort bar.
     */
    public final void searchReports() {
        loadingView.show();
        pageNumber = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getReportSearchPageList(searchInput.getText().toString(), pageNumber + "", "20", currentDate, "", reportSort, new ModelCallback<ReportSearchPageBean>() {
            @Override
            public void onSuccess(ReportSearchPageBean from) {
                reportSortLayout.setVisibility(View.VISIBLE);
                loadingView.hide();
                if (from.getData().getDataList() == null) {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    if (from.getData().getOperateWord() != null) {
                        if (from.getData().getOperateWord().getType().equals("stop")) {
                            notFoundTitle.setText("您的搜索词太宽泛");
                            notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                        } else if (from.getData().getOperateWord().getType().equals("forbid")) {
                            notFoundTitle.setText("您的搜索词已被屏蔽");
                            notFoundSubtitle.setText("建议更新一下搜索词重新搜索~");
                        }
                    }else {
                        notFoundTitle.setText("抱歉，没有找到相关内容");
                        notFoundSubtitle.setText("可以尝试更换关键词重新搜索~");
                    }
                } else {
                    notFoundLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                    historyContainer.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText(from.getData().getTotal() + "");
                    reportAdapter.setNewData(from.getData().getDataList());
                    reportAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String s) {
                loadingView.hide();
                if (s.equals("0")) {
                    String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
                    if (userId.equals("")) {
                        LoginHelper.showOneKeyLogin(CompanySearchActivity.this, true);
                    }
                } else if (s.contains("10-2")) {
                    WebViewActivity.extracted(CompanySearchActivity.this, s);
                }else {
                    showToast(s);
                }
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
                loadingView.hide();
            }
        });
    }

    /**
     * Connects the history chips and the input box: chip tap and long-press, expand and collapse,
     * clear all, tapping the input, the clear icon, and the keyboard search action. It must run
     * after historyManager exists, because its last step registers loadSearchHistory as the
     * store's change listener.
     */
    public final void initHistoryViews() {
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // Inflates with attachToRoot false; TagFlowLayout adds the returned chip itself.
                TextView tagView = (TextView) LayoutInflater.from(CompanySearchActivity.this)
                        .inflate(R.layout.tv_history, historyFlowLayout, false);
                tagView.setText(text);
                return tagView;
            }
        };
        historyFlowLayout.setAdapter(historyTagAdapter);
        historyFlowLayout.setLimit(true);
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                searchInput.setText("");
                searchInput.setText(historyList.get(position));
                searchInput.setSelection(searchInput.length());
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // A tapped chip searches in the current mode. It is not added to history again
                // here, because it is already stored.
                if (searchMode == 0) {
                    companySearchAdapter.setKeyword(historyList.get(position));
                    searchCompanies();
                } else if (searchMode == 1) {
                    industryAdapter.setKeyword(historyList.get(position));
                    searchIndustryChains();
                } else if (searchMode == 2) {
                    reportAdapter.setKeyword(historyList.get(position));
                    searchReports();
                } else if (searchMode == 3) {
                    patentAdapter.setKeyword(historyList.get(position));
                    searchPatents();
                } else if (searchMode == 4) {
                    policyAdapter.setKeyword(historyList.get(position));
                    searchPolicies();
                }
            }
        });
        // The long-press listener receives the pressed chip's position, which the delete dialog
        // later uses to look up historyList.
        historyFlowLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                showDeleteHistoryDialog(deleteRecordType, "确定要删除该条历史记录?", position);
            }
        });
        // Runs after each layout pass. The expand control is shown when both checks hold and
        // hidden when only isLimited holds; in any other case its visibility is left as it is.
        historyFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean hasOverflow = historyFlowLayout.isOverflow();
                boolean isLimited = historyFlowLayout.b();
                if (isLimited && hasOverflow) {
                    expandLayout.setVisibility(View.VISIBLE);
                } else if (isLimited) {
                    expandLayout.setVisibility(View.GONE);
                }
            }
        });
        expandLayout.setOnClickListener(v -> {
            // The label text itself is the state: "展开" means limited. Either way the tag adapter
            // is notified so the chips are laid out again with the new limit.
            if (expandText.getText().toString().equals("展开")) {
                historyFlowLayout.setLimit(false);
                historyTagAdapter.notifyDataChanged();
                expandText.setText("收起");
                expandArrow.setImageResource(R.drawable.icon_top);
            } else {
                historyFlowLayout.setLimit(true);
                historyTagAdapter.notifyDataChanged();
                expandText.setText("展开");
                expandArrow.setImageResource(R.drawable.icon_arrow);
            }
        });
        // Clear-all uses clearAllType; the position 0 passed along is not used for that type.
        clearAllRecords.setOnClickListener(v -> {
            showDeleteHistoryDialog(clearAllType, "确认删除全部搜索历史？", 0);
        });
        // Tapping the input returns to the browse view: history and hot list shown, results and
        // every sort bar hidden. The adapter keeps its rows.
        searchInput.setOnClickListener(v -> {
            historyContainer.setVisibility(View.VISIBLE);
            hotListLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            sortLinearLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
        });
        // Shows the clear icon only while the box holds any text, including text that is only
        // spaces.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (!TextUtils.isEmpty(text.toString())) {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    clearSearchIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }
        });
        // Only IME_ACTION_SEARCH does anything. Blank input shows a toast. Otherwise history gets
        // the trimmed keyword, while the adapter and request use the untrimmed text. Returning
        // false lets the editor's default handling run as well.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = searchInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Hides the history chips. The empty check in loadSearchHistory shows them
                        // again on the next reload.
                        historyLayout.setVisibility(View.GONE);
                        if (!userId.equals("")) {
                            historyManager.addHistory(keyword);
                        }
                        if (searchMode == 0) {
                            companySearchAdapter.setKeyword(searchInput.getText().toString());
                            searchCompanies();
                        } else if (searchMode == 1) {
                            industryAdapter.setKeyword(searchInput.getText().toString());
                            searchIndustryChains();
                        } else if (searchMode == 2) {
                            reportAdapter.setKeyword(searchInput.getText().toString());
                            searchReports();
                        } else if (searchMode == 3) {
                            patentAdapter.setKeyword(searchInput.getText().toString());
                            searchPatents();
                        } else if (searchMode == 4) {
                            policyAdapter.setKeyword(searchInput.getText().toString());
                            searchPolicies();
                        }
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });
        // Clearing returns to the browse view and reloads history, so chips added by the search
        // that was just shown appear.
        clearSearchIcon.setOnClickListener(v -> {
            searchInput.setText("");
            clearSearchIcon.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            hotListLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            sortLinearLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            historyContainer.setVisibility(View.VISIBLE);
            loadSearchHistory();
        });
        // Any change in the store reloads the chips. switchHistoryStore registers this again on
        // every new instance.
        historyManager.setOnHistoryChangedListener(() -> loadSearchHistory());
    }

    /**
     * Closes and releases the current store before opening the store for storeKey. The listener is
     * registered again because it was attached to the old instance.
     */
    private void switchHistoryStore(String storeKey) {
        historyManager.close();
        historyManager.release();
        historyManager = new SearchHistoryManager(CompanySearchActivity.this, storeKey);
        historyManager.setOnHistoryChangedListener(() -> loadSearchHistory());
    }

    /**
     * Reads up to 100 entries from the current store on the RxJava io scheduler and applies them
     * on the main thread. The store queried is whichever historyManager holds when the background
     * task runs.
     */
    public final void loadSearchHistory() {
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(historyManager.queryHistory(100));
            }

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                // The queried list becomes historyList, and setData passes this same list to the
                // tag adapter, so chip positions index the entries on screen.
                historyList.clear();
                historyList = strings;
                // A null or empty result hides the history section; any entry shows it.
                if (historyList == null || historyList.size() == 0) {
                    historyLayout.setVisibility(View.GONE);
                } else {
                    historyLayout.setVisibility(View.VISIBLE);
                }
                // initViews first calls loadSearchHistory before initHistoryViews creates the
                // adapter, so a result can arrive while it is still null.
                if (historyTagAdapter != null) {
                    historyTagAdapter.setData(historyList);
                    historyTagAdapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * Builds a full-width bottom dialog for a company's phones and members, then sends two
     * requests one after the other, phones first and then members. The dialog appears only when a
     * callback ends: on the member request's success, or on any error or failure of either
     * request. It therefore opens even when some data is missing.
     */
    public final void showCompanyCallDialog(String companyId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_chart, null);
        chartDialog = new Dialog(this, R.style.no_animation_dialog);
        chartDialog.setContentView(view);
        Window w = chartDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = chartDialog.getWindow().getAttributes();
        // Sets the dialog width to the full screen width in pixels; gravity keeps it at the
        // bottom.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        chartDialog.getWindow().setAttributes(lp);
        LinearLayout data = view.findViewById(R.id.lin_data);
        TextView no_phone = view.findViewById(R.id.tv_no_phone);
        TextView phone = view.findViewById(R.id.tv_phone);
        RecyclerView recyclerPhone = view.findViewById(R.id.recyclerview_phone);
        recyclerPhone.setLayoutManager(new LinearLayoutManager(this));
        phoneAdapter = new CompanyPhoneAdapter();
        recyclerPhone.setAdapter(phoneAdapter);
        TextView company = view.findViewById(R.id.company_num);
        TextView look_more = view.findViewById(R.id.tv_look_more);
        RelativeLayout all = view.findViewById(R.id.rel_all);
        RecyclerView recyclerPersion = view.findViewById(R.id.recyclerview_person);
        recyclerPersion.setLayoutManager(new LinearLayoutManager(this));
        personAdapter = new PersonListAdapter();
        recyclerPersion.setAdapter(personAdapter);
        HttpGetMessage.getInstance().getCompanyPhone(companyId, new ModelCallback<CompanyCallBean>() {
            @Override
            public void onSuccess(CompanyCallBean dataBean) {
                // Stored so the member callback can tell whether both lists are empty.
                phoneCount = dataBean.getData().size();
                Log.i("CompanySearch", "phoneSize+++" + phoneCount);
                if (dataBean.getData().size() == 0) {
                    phone.setVisibility(View.GONE);
                    recyclerPhone.setVisibility(View.GONE);
                } else {
                    phone.setVisibility(View.VISIBLE);
                    recyclerPhone.setVisibility(View.VISIBLE);
                }
                phoneAdapter.setNewData(dataBean.getData());
                phoneAdapter.notifyDataSetChanged();
                // The member request starts only after phones succeed. An empty string is sent as
                // the first argument, with the company id second.
                HttpGetMessage.getInstance().getUserListInContactByOrgId("", companyId, new ModelCallback<UserListByOrgIdBean>() {
                    @Override
                    public void onSuccess(UserListByOrgIdBean userListByOrgIdBean) {
                        personCount = userListByOrgIdBean.getData().size();
                        Log.i("CompanySearch", "comPanyNum+++" + personCount);
                        // The no-phone view appears only when both counts are zero. For example, 0
                        // phones and 2 members shows the data area with only the member section
                        // visible.
                        if (phoneCount == 0 && personCount == 0) {
                            no_phone.setVisibility(View.VISIBLE);
                            data.setVisibility(View.GONE);
                        } else {
                            no_phone.setVisibility(View.GONE);
                            data.setVisibility(View.VISIBLE);
                        }
                        if (userListByOrgIdBean.getData().size() == 0) {
                            all.setVisibility(View.GONE);
                            recyclerPersion.setVisibility(View.GONE);
                        } else {
                            all.setVisibility(View.VISIBLE);
                            recyclerPersion.setVisibility(View.VISIBLE);
                            personListSize = userListByOrgIdBean.getData().size();
                            // More than three members shows look-more. For example, 5 members
                            // previews 3 rows, and look-more passes 5 as personNum.
                            if (personListSize > 3) {
                                look_more.setVisibility(View.VISIBLE);
                            } else {
                                look_more.setVisibility(View.GONE);
                            }
                            company.setText("企业成员" + "(" + userListByOrgIdBean.getData().size() + ")");
                            Log.i("CompanySearch", "data--" + userListByOrgIdBean.getData().toString());
                            personAdapter.setNewData(null);
                            // Preview at most the first three members
                            for (int i = 0; i < 3 && i < userListByOrgIdBean.getData().size(); i++) {
                                personAdapter.addData(userListByOrgIdBean.getData().get(i));
                            }
                            personAdapter.notifyDataSetChanged();
                        }
                        // Shown only after both lists are filled, so the dialog opens complete.
                        chartDialog.show();
                    }

                    @Override
                    public void onError(String s) {
                        chartDialog.show();
                    }

                    @Override
                    public void onFailure(String s) {
                        chartDialog.show();
                    }
                });
            }

            @Override
            public void onError(String s) {
                // A failed phone request still opens the dialog, without a member request and with
                // its default layout.
                chartDialog.show();
            }

            @Override
            public void onFailure(String s) {
                chartDialog.show();
            }
        });
        // ACTION_DIAL opens the dialer with the tapped row's number filled in; the user still
        // places the call.
        phoneAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + ((CompanyCallBean.DataBean) adapter.getData().get(position)).getCompanyPhone());
                intent.setData(data);
                startActivity(intent);
            }
        });
        // Opens the full member list for the same company, with the count from the last member
        // reply.
        look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanySearchActivity.this, MoreCompanyPersonActivity.class);
                intent.putExtra("personNum", personListSize);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
    }

    /**
     * Five company sort options; each id is the server sort key, and empty means the default
     * order. Picking one stores its id in companySort, marks it selected, reruns page 1 and closes
     * the popup. The label becomes the picked option's name.
     */
    public final void initCompanySort() {
        companySortList = new ArrayList<>();
        companySortList.add(new SearchSortBean("综合排序", ""));
        companySortList.add(new SearchSortBean("成立日期从早到晚", "regTime_asc"));
        companySortList.add(new SearchSortBean("成立日期从晚到早", "regTime_desc"));
        companySortList.add(new SearchSortBean("注册资本从大到小", "regCapital_desc"));
        companySortList.add(new SearchSortBean("注册资本从小到大", "regCapital_asc"));
        companySortAdapter = new SortAdapter(companySortList);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sortRecycler.setAdapter(companySortAdapter);
        companySortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                companySort = companySortList.get(position).getSortId();
                sortText.setText(companySortList.get(position).getSortName());
                companySortAdapter.setSelectedSort(companySortList.get(position).getSortId());
                companySortAdapter.notifyDataSetChanged();
                searchCompanies();
                sortLayoutGray.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Sort options for industry chains, stored in industrySort. The choice takes effect through
     * searchIndustryChains; pull-to-refresh and load-more pass the same sort.
     */
    public final void initIndustrySort() {
        releaseSortList = new ArrayList<>();
        releaseSortList.add(new SearchSortBean("综合排序", ""));
        releaseSortList.add(new SearchSortBean("发布日期从早到晚", "releaseTime_asc"));
        releaseSortList.add(new SearchSortBean("发布日期从晚到早", "releaseTime_desc"));
        releaseSortAdapter = new SortAdapter(releaseSortList);
        industrySortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        industrySortRecycler.setAdapter(releaseSortAdapter);
        releaseSortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The picked id is read by searchIndustryChains below and by every later refresh
                // or load-more.
                industrySort = releaseSortList.get(position).getSortId();
                sortLabel.setText(releaseSortList.get(position).getSortName());
                releaseSortAdapter.setSelectedSort(releaseSortList.get(position).getSortId());
                releaseSortAdapter.notifyDataSetChanged();
                searchIndustryChains();
                industrySortGray.setVisibility(View.GONE);
                sortLabel.setTextColor(getResources().getColor(R.color.home_color_not));
                sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Report sort ids are plain "asc" and "desc", with empty meaning no order. The first label
     * differs from the company and industry menus.
     */
    public final void initReportSort() {
        reportSortList = new ArrayList<>();
        reportSortList.add(new SearchSortBean("排序", ""));
        reportSortList.add(new SearchSortBean("发布时间正序", "asc"));
        reportSortList.add(new SearchSortBean("发布时间倒序", "desc"));
        reportSortAdapter = new SortAdapter(reportSortList);
        reportSortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        reportSortRecycler.setAdapter(reportSortAdapter);
        reportSortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The picked id is kept in reportSort for page 1 and all later report pages.
                reportSort = reportSortList.get(position).getSortId();
                reportSortText.setText(reportSortList.get(position).getSortName());
                reportSortAdapter.setSelectedSort(reportSortList.get(position).getSortId());
                reportSortAdapter.notifyDataSetChanged();
                searchReports();
                reportSortGray.setVisibility(View.GONE);
                reportSortText.setTextColor(getResources().getColor(R.color.home_color_not));
                reportSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Patent rows share the ids "asc" and "desc" between the apply-date and publish-date groups,
     * so the handler tells them apart by name. A label renamed without changing the checks below
     * falls into the branch that clears both orders.
     */
    public final void initPatentSort() {
        patentSortList = new ArrayList<>();
        patentSortList.add(new SearchSortBean("综合排序", ""));
        patentSortList.add(new SearchSortBean("申请日期从早到晚", "asc"));
        patentSortList.add(new SearchSortBean("申请日期从晚到早", "desc"));
        patentSortList.add(new SearchSortBean("公开（公告）日从早到晚", "asc"));
        patentSortList.add(new SearchSortBean("公开（公告）日从晚到早", "desc"));
        patentSortAdapter = new app.home.adapter.SortAdapter(patentSortList);
        patentSortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        patentSortRecycler.setAdapter(patentSortAdapter);
        patentSortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                patentSortText.setTextColor(getResources().getColor(R.color.home_color_not));
                // At most one of applyDateOrder and publishDateOrder is left non-empty by these
                // branches. Picking an apply-date order clears the publish order, and the reverse;
                // "综合排序" clears both.
                if(patentSortList.get(position).getSortName().equals("申请日期从早到晚")){
                    publishDateOrder = "";
                    applyDateOrder = "asc";
                }else if(patentSortList.get(position).getSortName().equals("申请日期从晚到早")){
                    publishDateOrder = "";
                    applyDateOrder = "desc";
                }else if(patentSortList.get(position).getSortName().equals("公开（公告）日从早到晚")){
                    applyDateOrder = "";
                    publishDateOrder = "asc";
                }else if(patentSortList.get(position).getSortName().equals("公开（公告）日从晚到早")){
                    applyDateOrder = "";
                    publishDateOrder = "desc";
                }else{
                    applyDateOrder = "";
                    publishDateOrder = "";
                }
                patentSortText.setText(patentSortList.get(position).getSortName());
                // Selection is keyed by name as well; marking by id would mark both rows that
                // share an order id.
                patentSortAdapter.setSelectedSort(patentSortList.get(position).getSortName());
                patentSortAdapter.notifyDataSetChanged();
                searchPatents();
                patentSortGray.setVisibility(View.GONE);
                patentSortText.setTextColor(getResources().getColor(R.color.home_color_not));
                patentSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Policy sort ids are "asc", "desc" or empty, the same set as reports.
     */
    public final void initPolicySort() {
        policySortList = new ArrayList<>();
        policySortList.add(new SearchSortBean("排序", ""));
        policySortList.add(new SearchSortBean("发布时间正序", "asc"));
        policySortList.add(new SearchSortBean("发布时间倒序", "desc"));
        policySortAdapter = new SortAdapter(policySortList);
        policySortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        policySortRecycler.setAdapter(policySortAdapter);
        policySortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The picked id is kept in policySort, which page 1, refresh and load-more all
                // send.
                policySort = policySortList.get(position).getSortId();
                policySortText.setText(policySortList.get(position).getSortName());
                policySortAdapter.setSelectedSort(policySortList.get(position).getSortId());
                policySortAdapter.notifyDataSetChanged();
                searchPolicies();
                policySortGray.setVisibility(View.GONE);
                policySortText.setTextColor(getResources().getColor(R.color.home_color_not));
                policySortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }


    /**
     * Confirmation dialog, centered at three quarters of the screen width; a 1080-pixel screen
     * gives an 810-pixel dialog. Confirm clears the whole store for clearAllType, or deletes the
     * entry at position for deleteRecordType. Either way it then reloads history and dismisses.
     */
    public final void showDeleteHistoryDialog(int type, String deleteMsg, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        clearHistoryDialog = new Dialog(this, R.style.no_animation_dialog);
        clearHistoryDialog.setContentView(view);
        Window w = clearHistoryDialog.getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = clearHistoryDialog.getWindow().getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        clearHistoryDialog.getWindow().setAttributes(lp);
        TextView deleteText = view.findViewById(R.id.tv_delete_record);
        deleteText.setText(deleteMsg);
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == clearAllType) {
                    // Returns the chips to limited form before the store is emptied.
                    historyFlowLayout.setLimit(true);
                    historyManager.clearAll();
                } else if (type == deleteRecordType) {
                    // position comes from the long-pressed chip and must still match historyList
                    // when confirm is tapped.
                    historyManager.deleteHistory(historyList.get(position));
                }
                loadSearchHistory();
                clearHistoryDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.show();
    }

    /**
     * Handles three event types after the base class. A friend-request event marks that member row
     * with isFriend 2. A policy collect reruns the policy search. An advanced-search confirm
     * parses the JSON into the eleven filter lists and reruns the company search.
     */
    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        if (event.type == ClickEvent.EventType.APPLY_ADD_FRIENF) {
            // event.data is a row position in personAdapter, the member list of the contact
            // dialog.
            int position = (Integer) event.data;
            ((UserListByOrgIdBean.DataBean) personAdapter.getData().get(position)).setIsFriend(2);
            personAdapter.notifyDataSetChanged();
        }
        if(event.type == ClickEvent.EventType.POLICY_COLLECT){
            searchPolicies();
        }
        if(event.type == ClickEvent.EventType.ADVANCED_SEARCH_CONFIRM){
            // Kept as raw text so the next advanced-search screen receives the same JSON.
            curSearchMoreStr = (String) event.data;
            AdvancedSearchBean advancedSearchBean = new Gson().fromJson((String) event.data,AdvancedSearchBean.class);
            regionCodeList = advancedSearchBean.getRegionCode();
            regTimeSectionList = advancedSearchBean.getRegTimeSectionList();
            regCapitalSectionList = advancedSearchBean.getRegCapitalSectionList();
            entScaleCodeList = advancedSearchBean.getEntScaleCodeList();
            entTypeCodeList = advancedSearchBean.getEntTypeCodeList();
            listedTypeList = advancedSearchBean.getListedTypeList();
            financingStageList = advancedSearchBean.getFinancingStageList();
            leadCodesList = advancedSearchBean.getLeadCodesList();
            qualityCodesList = advancedSearchBean.getQualityCodesList();
            qualificationList = advancedSearchBean.getQualificationList();
            keyAwardCodesList = advancedSearchBean.getKeyAwardCodesList();
            Log.i("CompanySearch","advancedSearchBean---" + advancedSearchBean);
            Log.i("CompanySearch","regionCode---" + regionCodeList);
            Log.i("CompanySearch","regTimeSectionList---" + regTimeSectionList);
            // Reruns page 1 of the company search with the new filters and the current input text.
            searchCompanies();
        }
    }

    /**
     * Closes and releases the history store in use, which a tab switch may have replaced, before
     * the base teardown.
     */
    @Override
    public void onDestroy() {
        historyManager.close();
        historyManager.release();
        super.onDestroy();
    }
}
