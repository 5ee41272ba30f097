/*
 * Runs a search screen for one of five kinds of content, chosen by the integer searchType: 0
 * companies, 1 industry chains, 2 reports, 3 patents and 4 policies. Before a search it shows hot
 * keywords and a per-user search history. A search fetches page 1 through HttpGetMessage and shows
 * either the rows with a total or an empty-state panel. Pull-to-refresh reloads page 1, and
 * load-more appends further pages. The keyword, pageNumber, the sort ids and the company filter
 * lists are fields shared by every request path, and the search box is borrowed from the host
 * AllSearchActivity. lazyInit must run first, then initView and then initRefresh, because later
 * calls depend on the views, adapters and history manager those steps create.
 */
package app.forward;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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

import com.google.gson.Gson;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.search.AdvancedSearchActivity;
import com.talrivan.chain.ui.activity.search.AllSearchActivity;
import com.talrivan.chain.ui.activity.search.MoreCompanyPersonActivity;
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

import app.adapter.SortAdapter;
import app.home.adapter.CompanyPhoneAdapter;
import app.home.adapter.CompanySearchAdapter2;
import app.home.adapter.HotSearchListAdapter;
import app.home.adapter.IndustryAdapter;
import app.home.adapter.PatentAdapter;
import app.home.adapter.PersonListAdapter;
import app.home.adapter.PolicyAdapter;
import app.home.adapter.ReportAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import app.search.SearchHistoryManager;
import app.util.DataListener;
import app.util.LoginHelper;
import app.util.api.SearchApi;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchFragment extends BaseFragment {
    public SortAdapter policySortAdapter;
    public LinearLayout reportSortLayout;
    public TagAdapter historyTagAdapter;
    public TextView reportSortText;
    public Dialog clearHistoryDialog;
    public ImageView reportSortIcon;
    public ConstraintLayout reportSortMask;
    public RecyclerView reportSortRecycler;
    public RecyclerView hotRecycler;
    public LinearLayout patentSortLayout;
    public HotSearchListAdapter hotAdapter;
    public TextView patentSortText;
    public LinearLayout hotListLayout;
    public ImageView patentSortIcon;
    public ConstraintLayout patentSortMask;
    /**
     * Date string in yyyy-MM-dd form, computed once in initView and passed to every report, patent
     * and policy query, including refresh and load-more. It stays at the day the view was built
     * even if the screen stays open past midnight.
     */
    public String todayDate;
    public RecyclerView patentSortRecycler;
    public LinearLayout totalLayout;
    public LinearLayout policySortLayout;
    public TextView totalText;
    public TextView policySortText;
    public ImageView policySortIcon;
    public ConstraintLayout policySortMask;
    public RelativeLayout moreLayout;
    public RecyclerView policySortRecycler;
    public TextView moreText;
    public ImageView moreIcon;
    public RelativeLayout sortLayout;
    public TextView notSearchText;
    public TextView sortText;
    public TextView bottomTitle;
    public ImageView sortIcon;
    public ConstraintLayout sortMask;
    public ConstraintLayout induSortMask;
    /**
     * Keyword of the last doSearch call. It starts as null, and onResume compares the trimmed
     * input against it to decide whether to search again.
     */
    public String lastKeyword;
    public RecyclerView sortRecycler;
    public Dialog contactDialog;
    public RecyclerView induSortRecycler;
    public CompanyPhoneAdapter phoneAdapter;
    /**
     * Advanced-search filter lists for company queries. initView sets them to empty lists, so the
     * first query sends empty lists rather than nulls. An ADVANCED_SEARCH_CONFIRM event replaces
     * them with the lists parsed from the event's JSON.
     */
    public ArrayList<String> regionCodes;
    public PersonListAdapter personAdapter;
    public ArrayList<String> regTimeSectionList;
    /**
     * Number of phone entries from the latest contact-dialog phone request. The nested member
     * callback reads it to decide whether the dialog shows the "no data" text.
     */
    public int phoneCount;
    public ArrayList<String> regCapitalSectionList;
    /**
     * Member count from the latest contact-dialog member request. Together with phoneCount it
     * decides whether the dialog has any data to show.
     */
    public int memberCount;
    /**
     * Search box owned by the host activity, assigned in lazyInit only when the host is an
     * AllSearchActivity. Every request reads its current text as the keyword.
     */
    public EditText searchInput;
    public ArrayList<String> entScaleCodeList;
    /**
     * Total member count of the company last opened in the contact dialog, not the three or fewer
     * rows shown. It is passed to MoreCompanyPersonActivity.
     */
    public int personNum;
    public ImageView searchIcon;
    public ArrayList<String> entTypeCodeList;
    public ImageView clearAllIcon;
    public ArrayList<String> listedTypeList;
    public TagFlowLayout historyTagLayout;
    public ArrayList<String> financingStageList;
    public ImageView historyArrowIcon;
    public ArrayList<String> leadCodesList;
    public LinearLayout historyLayout;
    public ArrayList<String> qualityCodesList;
    public TextView expandText;
    public ArrayList<String> qualificationList;
    public LinearLayout expandLayout;
    public ArrayList<String> keyAwardCodesList;
    public ConstraintLayout emptyLayout;
    public LinearLayout selectLayout;
    public RecyclerView resultRecycler;
    public LinearLayout induSortLayout;
    public TextView induSortText;
    public ImageView induSortIcon;
    public CompanySearchAdapter2 companyAdapter;
    public ArrayList<SearchSortBean> companySortList;
    public IndustryAdapter induAdapter;
    public SortAdapter companySortAdapter;
    public ReportAdapter reportAdapter;
    public ArrayList<SearchSortBean> induSortList;
    public PatentAdapter patentAdapter;
    public SortAdapter induSortAdapter;
    public PolicyAdapter policyAdapter;
    public SmartRefreshLayout refreshLayout;
    public ArrayList<SearchSortBean> reportSortList;
    public SortAdapter reportSortAdapter;
    public AVLoadingIndicatorView loadingView;
    public ArrayList<SearchSortBean> patentSortList;
    public ConstraintLayout companySearchLayout;
    /**
     * Patent sort adapter, a different SortAdapter class from the other sort lists. It marks the
     * selection by option name because the patent option ids repeat.
     */
    public app.home.adapter.SortAdapter patentSortAdapter;
    public LinearLayout searchHistoryLayout;
    public TextView backView;
    public SearchHistoryManager searchHistoryManager;
    public ArrayList<SearchSortBean> policySortList;
    /**
     * Which content this instance searches, 0 to 4. It comes from the "searchType" argument and
     * picks the adapter, the history key, the hot-search type and the request used by every
     * search, refresh and load-more.
     */
    public int searchType = 0;
    public int retryCount = 0;
    /**
     * Page currently loaded, counted from 1. Each first-page load and each refresh resets it to 1,
     * load-more increments it before its request, and a failed load-more steps it back.
     */
    public int pageNumber = 1;
    public final int maxRecords;
    /**
     * Keywords shown as history tags, replaced by the list read in refreshHistory. Tag clicks and
     * single deletions index into it by tag position.
     */
    public List<String> historyList;
    /**
     * Code passed to showClearDialog meaning "delete all history". It must differ from
     * clearSingleTag because the confirm handler compares the type against both.
     */
    public int clearAllTag;
    /**
     * Code passed to showClearDialog meaning "delete the one tag at the given position".
     */
    public int clearSingleTag;
    /**
     * Company sort id sent to the server. An empty value is the first option in initCompanySort,
     * which asks for the default order.
     */
    public String sortId;
    public String induSortId;
    public String reportSortId;
    /**
     * Patent sort orders. After a patent sort choice at most one of the two is non-empty ("asc" or
     * "desc"), and both are sent on every patent query.
     */
    public String applyDateOrder;
    public String publicDateOrder;
    public String policySortId;
    /**
     * Stored user id, read once in initView. An empty value means no user is logged in, which
     * stops doSearch from saving history, and the value is appended to the history key so each
     * user has separate history.
     */
    public String userId;
    /**
     * Raw JSON of the last confirmed advanced search. The "more" button passes it back to
     * AdvancedSearchActivity as "curSearchMoreStr" so the filter screen can start from the current
     * filters.
     */
    public String advancedSearchJson;
    public int selectedSortIndex;

    /**
     * Sets the defaults: every sort id and order is empty, so first queries ask the server for its
     * default order, and the two clear-dialog codes get the distinct values 0 and 1.
     */
    public SearchFragment() {
        maxRecords = 100;
        historyList = new ArrayList<>();
        clearAllTag = 0;
        clearSingleTag = 1;
        sortId = "";
        induSortId = "";
        reportSortId = "";
        applyDateOrder = "";
        publicDateOrder = "";
        policySortId = "";
        userId = "";
        advancedSearchJson = "";
        selectedSortIndex = 0;
    }

    /**
     * Stores the search type under the "searchType" argument key, which lazyInit reads back with a
     * default of 0. Keeping it in the arguments lets the framework restore it when the fragment is
     * recreated.
     */
    public static SearchFragment newInstance(int searchType) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads the first page of company results, 20 rows, for the untrimmed input text. The request
     * also sends the sort id and all eleven filter lists. Resetting pageNumber to 1 makes a later
     * load-more ask for page 2, and the loading indicator stays up until a callback hides it.
     */
    public final void loadCompanyList() {
        loadingView.show();
        pageNumber = 1;
        HttpGetMessage.getInstance()
                .getCompanySearchLisPageList(searchInput.getText().toString(), "" + pageNumber, "20", "APP", "Android",
                sortId, regionCodes, regTimeSectionList, regCapitalSectionList, entScaleCodeList, entTypeCodeList,
                listedTypeList, financingStageList, leadCodesList, qualityCodesList, qualificationList,
                keyAwardCodesList, new ModelCallback<CompanySearchListBean>() {
            @Override
            public void onSuccess(CompanySearchListBean bean) {
                // The filter and sort bar is shown on every success, including the empty case, so
                // the user can change filters after a search that found nothing.
                selectLayout.setVisibility(View.VISIBLE);
                // Only a null row list counts as "no results". An empty but non-null list takes
                // the results branch and shows the server's total with no rows.
                if (bean.getData().getDataList() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    companySearchLayout.setVisibility(View.GONE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    // operateWord tells why the keyword gave nothing: type "stop" and type
                    // "forbid" each choose their own pair of texts. Any other type leaves both
                    // texts showing whatever they last held.
                    if (bean.getData().getOperateWord() != null) {
                        if (bean.getData().getOperateWord().getType().equals("stop")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u592a\u5bbd\u6cdb");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        } else if (bean.getData().getOperateWord().getType().equals("forbid")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u5df2\u88ab\u5c4f\u853d");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        }
                    } else {
                        // With no operateWord, the generic not-found pair of texts is used.
                        notSearchText.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u5185\u5bb9");
                        bottomTitle.setText("\u53ef\u4ee5\u5c1d\u8bd5\u66f4\u6362\u5173\u952e\u8bcd\u91cd\u65b0\u641c\u7d22~");
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    companySearchLayout.setVisibility(View.VISIBLE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    // The total shown is the server's count across all pages, not the size of this
                    // 20-row page.
                    totalText.setText("" + bean.getData().getTotal());
                    // setNewData replaces any rows from an earlier search or page, which is why
                    // load-more uses addData instead.
                    companyAdapter.setNewData(bean.getData().getDataList());
                    companyAdapter.notifyDataSetChanged();
                }
                // Runs after both branches so the indicator never stays visible after a successful
                // reply.
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                loadingView.hide();
                if (message.equals("0")) {
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(getActivity(), true);
                        return;
                    }
                } else if (message.contains("10-2")) {
                    WebViewActivity.extracted(getActivity(), message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                loadingView.hide();
            }
        });
    }

    /**
     * Fetches hot keywords for the given type and shows them in the hot list. initView maps
     * searchType to this type: 0 to 0, 1 to 1, 2 to 3, 3 to 4 and 4 to 5. For example, a report
     * search (searchType 2) asks for hot type 3.
     */
    public final void loadHotSearch(int type) {
        SearchApi.getInstance(getActivity()).getHotSearch(type, new DataListener<Object>() {
            @Override
            public void onData(Object result) {
                // Results other than a HotSearchBean are ignored, so the hot list keeps its
                // earlier content.
                if (result instanceof HotSearchBean) {
                    HotSearchBean bean = (HotSearchBean) result;
                    hotAdapter.setNewInstance(bean.getData());
                    int hotType = type;
                    // The adapter type is set only for the five values initView passes. Any other
                    // value leaves the adapter's previous type in place.
                    if (hotType == 0) {
                        hotAdapter.setType(0);
                    } else if (hotType == 1) {
                        hotAdapter.setType(1);
                    } else if (hotType == 3) {
                        hotAdapter.setType(3);
                    } else if (hotType == 4) {
                        hotAdapter.setType(4);
                    } else if (hotType == 5) {
                        hotAdapter.setType(5);
                    }
                    hotAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the first page of industry-chain results. Unlike the other kinds, it asks for 24 rows
     * per page, sends only the keyword and induSortId, and treats every empty reply with the
     * generic not-found texts.
     */
    public final void loadIndustryList() {
        loadingView.show();
        pageNumber = 1;
        HttpGetMessage.getInstance()
                .getInduChainSearchPageList(searchInput.getText().toString(), "" + pageNumber, "24", induSortId,
                new ModelCallback<InduChainPageBean>() {
            @Override
            public void onSuccess(InduChainPageBean bean) {
                // Only the industry sort bar is shown, not the company filter bar.
                induSortLayout.setVisibility(View.VISIBLE);
                if (bean.getData().getDataList() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    companySearchLayout.setVisibility(View.GONE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    // No operateWord check is made here, so a too-broad or blocked keyword shows
                    // the same not-found texts as a plain miss.
                    notSearchText.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u5185\u5bb9");
                    bottomTitle.setText("\u53ef\u4ee5\u5c1d\u8bd5\u66f4\u6362\u5173\u952e\u8bcd\u91cd\u65b0\u641c\u7d22~");
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    companySearchLayout.setVisibility(View.VISIBLE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText("" + bean.getData().getTotal());
                    induAdapter.setNewData(bean.getData().getDataList());
                    induAdapter.notifyDataSetChanged();
                }
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                loadingView.hide();
                if (message.equals("0")) {
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(getActivity(), true);
                        return;
                    }
                } else if (message.contains("10-2")) {
                    WebViewActivity.extracted(getActivity(), message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                loadingView.hide();
            }
        });
    }

    /**
     * Loads the first page of patent results, 20 rows. It sends todayDate, an empty string, and
     * both date orders, of which at most one is set by initPatentSort.
     */
    public final void loadPatentList() {
        loadingView.show();
        pageNumber = 1;
        HttpGetMessage.getInstance()
                .getPatentSearchPageList(searchInput.getText().toString(), "" + pageNumber, "20", todayDate, "",
                applyDateOrder, publicDateOrder, new ModelCallback<PatentSearchPageBean>() {
            @Override
            public void onSuccess(PatentSearchPageBean bean) {
                // The patent sort bar becomes visible on any success, empty or not.
                patentSortLayout.setVisibility(View.VISIBLE);
                if (bean.getData().getDataList() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    companySearchLayout.setVisibility(View.GONE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    // Same stop and forbid handling as the company search.
                    if (bean.getData().getOperateWord() != null) {
                        if (bean.getData().getOperateWord().getType().equals("stop")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u592a\u5bbd\u6cdb");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        } else if (bean.getData().getOperateWord().getType().equals("forbid")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u5df2\u88ab\u5c4f\u853d");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        }
                    } else {
                        notSearchText.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u5185\u5bb9");
                        bottomTitle.setText("\u53ef\u4ee5\u5c1d\u8bd5\u66f4\u6362\u5173\u952e\u8bcd\u91cd\u65b0\u641c\u7d22~");
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    companySearchLayout.setVisibility(View.VISIBLE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText("" + bean.getData().getTotal());
                    patentAdapter.setNewData(bean.getData().getDataList());
                    patentAdapter.notifyDataSetChanged();
                }
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                loadingView.hide();
                if (message.equals("0")) {
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(getActivity(), true);
                        return;
                    }
                } else if (message.contains("10-2")) {
                    WebViewActivity.extracted(getActivity(), message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                loadingView.hide();
            }
        });
    }

    /**
     * Loads the first page of policy results, 20 rows, with todayDate, an empty string and
     * policySortId. onClickEvent also calls it to reload after a POLICY_COLLECT event.
     */
    public final void loadPolicyList() {
        loadingView.show();
        pageNumber = 1;
        HttpGetMessage.getInstance()
                .getPolicySearchPageList(searchInput.getText().toString(), "" + pageNumber, "20", todayDate, "",
                policySortId, new ModelCallback<PolicySearchPageBean>() {
            @Override
            public void onSuccess(PolicySearchPageBean bean) {
                // The policy sort bar becomes visible on any success.
                policySortLayout.setVisibility(View.VISIBLE);
                if (bean.getData().getDataList() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    companySearchLayout.setVisibility(View.GONE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    if (bean.getData().getOperateWord() != null) {
                        if (bean.getData().getOperateWord().getType().equals("stop")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u592a\u5bbd\u6cdb");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        } else if (bean.getData().getOperateWord().getType().equals("forbid")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u5df2\u88ab\u5c4f\u853d");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        }
                    } else {
                        notSearchText.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u5185\u5bb9");
                        bottomTitle.setText("\u53ef\u4ee5\u5c1d\u8bd5\u66f4\u6362\u5173\u952e\u8bcd\u91cd\u65b0\u641c\u7d22~");
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    companySearchLayout.setVisibility(View.VISIBLE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText("" + bean.getData().getTotal());
                    policyAdapter.setNewData(bean.getData().getDataList());
                    policyAdapter.notifyDataSetChanged();
                }
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                loadingView.hide();
                if (message.equals("0")) {
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(getActivity(), true);
                        return;
                    }
                } else if (message.contains("10-2")) {
                    WebViewActivity.extracted(getActivity(), message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                loadingView.hide();
            }
        });
    }

    /**
     * Loads the first page of report results, 20 rows, with todayDate, an empty string and
     * reportSortId.
     */
    public final void loadReportList() {
        loadingView.show();
        pageNumber = 1;
        HttpGetMessage.getInstance()
                .getReportSearchPageList(searchInput.getText().toString(), "" + pageNumber, "20", todayDate, "",
                reportSortId, new ModelCallback<ReportSearchPageBean>() {
            @Override
            public void onSuccess(ReportSearchPageBean bean) {
                // The report sort bar becomes visible on any success.
                reportSortLayout.setVisibility(View.VISIBLE);
                if (bean.getData().getDataList() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                    companySearchLayout.setVisibility(View.GONE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    if (bean.getData().getOperateWord() != null) {
                        if (bean.getData().getOperateWord().getType().equals("stop")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u592a\u5bbd\u6cdb");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        } else if (bean.getData().getOperateWord().getType().equals("forbid")) {
                            notSearchText.setText("\u60a8\u7684\u641c\u7d22\u8bcd\u5df2\u88ab\u5c4f\u853d");
                            bottomTitle.setText("\u5efa\u8bae\u66f4\u65b0\u4e00\u4e0b\u641c\u7d22\u8bcd\u91cd\u65b0\u641c\u7d22~");
                        }
                    } else {
                        notSearchText.setText("\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u5185\u5bb9");
                        bottomTitle.setText("\u53ef\u4ee5\u5c1d\u8bd5\u66f4\u6362\u5173\u952e\u8bcd\u91cd\u65b0\u641c\u7d22~");
                    }
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    companySearchLayout.setVisibility(View.VISIBLE);
                    searchHistoryLayout.setVisibility(View.GONE);
                    hotListLayout.setVisibility(View.GONE);
                    totalText.setText("" + bean.getData().getTotal());
                    reportAdapter.setNewData(bean.getData().getDataList());
                    reportAdapter.notifyDataSetChanged();
                }
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                loadingView.hide();
                if (message.equals("0")) {
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(getActivity(), true);
                        return;
                    }
                } else if (message.contains("10-2")) {
                    WebViewActivity.extracted(getActivity(), message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                loadingView.hide();
            }
        });
    }

    /**
     * Wires the history tag area. A tag tap searches that keyword without saving it again, a long
     * press asks whether to delete that one tag, the expand toggle switches between collapsed and
     * full views, and the clear icon asks whether to delete everything. The tag adapter starts
     * over historyList, and refreshHistory later hands it each new list.
     */
    public final void initHistoryTags() {
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a TextView inflated with the tag layout as parent but not attached,
                // so the layout parameters from the XML apply inside the flow layout.
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(com.talrivan.chain.R.layout.tv_history, historyTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        historyTagLayout.setAdapter(historyTagAdapter);
        // Tags start collapsed, and the expand toggle below turns the limit off and on.
        historyTagLayout.setLimit(true);
        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The text box is filled before searching so the input, lastKeyword and onResume's
                // comparison all agree on the keyword. Passing false keeps a tag tap from adding
                // history.
                setSearchText(historyList.get(position));
                doSearch(historyList.get(position), false);
            }
        });
        historyTagLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                // Passes the tag position so the confirm handler can look up the keyword in
                // historyList.
                showClearDialog(clearSingleTag, "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6761\u5386\u53f2\u8bb0\u5f55?", position);
            }
        });
        // Show the expand toggle only when the tags exceed the collapsed limit
        historyTagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean overflow = historyTagLayout.isOverflow();
                boolean limited = historyTagLayout.b();
                // When the layout is expanded the toggle's visibility is left alone, so it stays
                // visible for collapsing again.
                if (limited && overflow) {
                    expandLayout.setVisibility(View.VISIBLE);
                } else if (limited) {
                    expandLayout.setVisibility(View.GONE);
                }
            }
        });
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded or collapsed state is read back from the toggle label itself. The
                // label set here and in showClearDialog must stay the same string for this
                // comparison to work.
                if (expandText.getText().toString().equals("\u5c55\u5f00")) {
                    historyTagLayout.setLimit(false);
                    // notifyDataChanged re-lays out the tags so the new limit takes effect at
                    // once.
                    historyTagAdapter.notifyDataChanged();
                    expandText.setText("\u6536\u8d77");
                    historyArrowIcon.setImageResource(com.talrivan.chain.R.drawable.icon_top);
                } else {
                    historyTagLayout.setLimit(true);
                    historyTagAdapter.notifyDataChanged();
                    expandText.setText("\u5c55\u5f00");
                    historyArrowIcon.setImageResource(com.talrivan.chain.R.drawable.icon_arrow);
                }
            }
        });
        clearAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position argument is ignored for a clear-all request.
                showClearDialog(clearAllTag, "\u786e\u8ba4\u5220\u9664\u5168\u90e8\u641c\u7d22\u5386\u53f2\uff1f", 0);
            }
        });
        // The change listener is registered only if a history manager already exists. When it is
        // registered, any later history change re-reads the list through refreshHistory.
        SearchHistoryManager manager = searchHistoryManager;
        if (manager != null) {
            manager.setOnHistoryChangeListener(new SearchHistoryManager.OnHistoryChangeListener() {
                @Override
                public void onHistoryChange() {
                    refreshHistory();
                }
            });
        }
    }

    /**
     * Reads up to 100 history keywords on an IO thread and applies them on the main thread,
     * because the views and the tag adapter may only be touched there. With no manager it returns
     * at once and leaves the tags as they are.
     */
    public final void refreshHistory() {
        if (searchHistoryManager == null) {
            return;
        }
        Observable.create(new io.reactivex.ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(searchHistoryManager.getHistory(100));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                // The old list object, which the tag adapter may still hold, is emptied before the
                // field points at the new list.
                historyList.clear();
                historyList = list;
                // The history block is hidden when the manager returns null or an empty list, for
                // example right after clear-all.
                if (historyList != null && historyList.size() != 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
                // The adapter is null only if initHistoryTags has not run yet. In that case only
                // the visibility above changes.
                if (historyTagAdapter != null) {
                    historyTagAdapter.setData(historyList);
                    historyTagAdapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * Builds a new bottom dialog of phone numbers and members for one company and shows it after
     * two chained requests. Phones are fetched first and members second. Each call creates a fresh
     * dialog and fresh phone and member adapters, replacing the fields. The dialog is shown only
     * from the request callbacks, so the user sees it once data or an error has come back.
     */
    public final void showContactDialog(String companyId) {
        View view = LayoutInflater.from(getActivity()).inflate(com.talrivan.chain.R.layout.dialog_chart, null);
        (contactDialog = new Dialog(getActivity(), com.talrivan.chain.R.style.no_animation_dialog)).setContentView(view);
        // The sheet sits at the bottom of the screen. Its width
        // is set to the full screen width below.
        contactDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = contactDialog.getWindow().getAttributes();
        // The width equals the full display width in pixels, so the sheet spans the screen.
        attributes.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        contactDialog.getWindow().setAttributes(attributes);
        LinearLayout dataLayout = (LinearLayout) view.findViewById(com.talrivan.chain.R.id.lin_data);
        TextView noPhoneText = (TextView) view.findViewById(com.talrivan.chain.R.id.tv_no_phone);
        TextView phoneText = (TextView) view.findViewById(com.talrivan.chain.R.id.tv_phone);
        RecyclerView phoneRecycler = (RecyclerView) view.findViewById(com.talrivan.chain.R.id.recyclerview_phone);
        phoneRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        phoneRecycler.setAdapter(phoneAdapter = new CompanyPhoneAdapter());
        TextView companyNumText = (TextView) view.findViewById(com.talrivan.chain.R.id.company_num);
        TextView lookMoreText = (TextView) view.findViewById(com.talrivan.chain.R.id.tv_look_more);
        RelativeLayout allLayout = (RelativeLayout) view.findViewById(com.talrivan.chain.R.id.rel_all);
        RecyclerView personRecycler = (RecyclerView) view.findViewById(com.talrivan.chain.R.id.recyclerview_person);
        personRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        personRecycler.setAdapter(personAdapter = new PersonListAdapter());
        HttpGetMessage.getInstance().getCompanyPhone(companyId, new ModelCallback<CompanyCallBean>() {
            @Override
            public void onSuccess(CompanyCallBean bean) {
                // Saved in a field so the nested member callback can see it when deciding whether
                // anything exists at all.
                phoneCount = bean.getData().size();
                Log.i("SearchLog", "phoneSize+++" + phoneCount);
                // With no numbers, the phone heading and list are hidden but the dialog still
                // opens later.
                if (bean.getData().size() == 0) {
                    phoneText.setVisibility(View.GONE);
                    phoneRecycler.setVisibility(View.GONE);
                } else {
                    phoneText.setVisibility(View.VISIBLE);
                    phoneRecycler.setVisibility(View.VISIBLE);
                }
                phoneAdapter.setNewData(bean.getData());
                phoneAdapter.notifyDataSetChanged();
                // The member request is nested in the phone success so phoneCount is already set
                // when the combined check runs. Its first argument is an empty string.
                HttpGetMessage.getInstance()
                        .getUserListInContactByOrgId("", companyId, new ModelCallback<UserListByOrgIdBean>() {
                    @Override
                    public void onSuccess(UserListByOrgIdBean userBean) {
                        memberCount = userBean.getData().size();
                        Log.i("SearchLog", "comPanyNum+++" + memberCount);
                        int phones = phoneCount;
                        int index = 0;
                        // The "no data" text appears only when both lists are empty. For example,
                        // 0 phones and 2 members keep the data area visible, hide the phone
                        // section and show the member section.
                        if (phones == 0 && memberCount == 0) {
                            noPhoneText.setVisibility(View.VISIBLE);
                            dataLayout.setVisibility(View.GONE);
                        } else {
                            noPhoneText.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.VISIBLE);
                        }
                        // With no members, the member header and list are hidden. If there were
                        // phones the data area still shows them.
                        if (userBean.getData().size() == 0) {
                            allLayout.setVisibility(View.GONE);
                            personRecycler.setVisibility(View.GONE);
                        } else {
                            allLayout.setVisibility(View.VISIBLE);
                            personRecycler.setVisibility(View.VISIBLE);
                            personNum = userBean.getData().size();
                            // More than three members shows the "look more" link. For example, 5
                            // members give 3 rows, a visible link and a header count of 5.
                            if (personNum > 3) {
                                lookMoreText.setVisibility(View.VISIBLE);
                            } else {
                                lookMoreText.setVisibility(View.GONE);
                            }
                            companyNumText.setText("\u4f01\u4e1a\u6210\u5458(" + userBean.getData().size() + ")");
                            Log.i("SearchLog", "data--" + userBean.getData().toString());
                            // The member list is cleared first so rows from a company opened
                            // earlier are not kept.
                            personAdapter.setNewData(null);
                            // Show at most the first three members
                            for (; index < 3 && index < userBean.getData().size(); index++) {
                                personAdapter.addData(userBean.getData().get(index));
                            }
                            personAdapter.notifyDataSetChanged();
                        }
                        contactDialog.show();
                    }

                    @Override
                    public void onError(String message) {
                        // A member request error still opens the dialog, with the phone section as
                        // set above and the member views as declared in the layout.
                        contactDialog.show();
                    }

                    @Override
                    public void onFailure(String message) {
                        contactDialog.show();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // If the phone request fails, no member request is made and the dialog opens with
                // the layout's default visibility.
                contactDialog.show();
            }

            @Override
            public void onFailure(String message) {
                contactDialog.show();
            }
        });
        // A tap on a child view in a phone row opens the dialer with that number through
        // ACTION_DIAL. The number is not called directly, so no call permission is involved.
        phoneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + ((CompanyCallBean.DataBean) adapter.getData().get(position)).getCompanyPhone()));
                startActivity(intent);
            }
        });
        // Opens the full member list, passing the total count and the company id.
        lookMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreCompanyPersonActivity.class);
                intent.putExtra("personNum", personNum);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the five company sort options, the first of which has an empty id for the default
     * order. doSearch calls this after every company search, so a new adapter with no selected id
     * replaces the old one while sortId and sortText keep the last choice.
     */
    public final void initCompanySort() {
        (companySortList = new ArrayList<>()).add(new SearchSortBean("\u7efc\u5408\u6392\u5e8f", ""));
        companySortList.add(new SearchSortBean("\u6210\u7acb\u65e5\u671f\u4ece\u65e9\u5230\u665a", "regTime_asc"));
        companySortList.add(new SearchSortBean("\u6210\u7acb\u65e5\u671f\u4ece\u665a\u5230\u65e9", "regTime_desc"));
        companySortList.add(new SearchSortBean("\u6ce8\u518c\u8d44\u672c\u4ece\u5927\u5230\u5c0f", "regCapital_desc"));
        companySortList.add(new SearchSortBean("\u6ce8\u518c\u8d44\u672c\u4ece\u5c0f\u5230\u5927", "regCapital_asc"));
        companySortAdapter = new SortAdapter(companySortList);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sortRecycler.setAdapter(companySortAdapter);
        companySortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                sortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                // sortId is written before loadCompanyList because that method reads the field
                // when building the request. The mask is then closed and the bar styled as not
                // selected.
                sortId = companySortList.get(position).getSortId();
                sortText.setText(companySortList.get(position).getSortName());
                companySortAdapter.setSelectedSortId(companySortList.get(position).getSortId());
                companySortAdapter.notifyDataSetChanged();
                loadCompanyList();
                sortMask.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                sortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Builds the three industry sort options: an empty id first, then ids "releaseTime_asc" and
     * "releaseTime_desc". A choice stores the id, marks it selected, reloads page 1 and closes the
     * sort panel.
     */
    public final void initInduSort() {
        (induSortList = new ArrayList<>()).add(new SearchSortBean("\u7efc\u5408\u6392\u5e8f", ""));
        induSortList.add(new SearchSortBean("\u53d1\u5e03\u65e5\u671f\u4ece\u65e9\u5230\u665a", "releaseTime_asc"));
        induSortList.add(new SearchSortBean("\u53d1\u5e03\u65e5\u671f\u4ece\u665a\u5230\u65e9", "releaseTime_desc"));
        induSortAdapter = new SortAdapter(induSortList);
        induSortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        induSortRecycler.setAdapter(induSortAdapter);
        induSortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // induSortId must be set before loadIndustryList reads it.
                induSortId = induSortList.get(position).getSortId();
                induSortText.setText(induSortList.get(position).getSortName());
                induSortAdapter.setSelectedSortId(induSortList.get(position).getSortId());
                induSortAdapter.notifyDataSetChanged();
                loadIndustryList();
                induSortMask.setVisibility(View.GONE);
                induSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                induSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Order matters here. searchType must be read before initView because initView branches on it.
     * The host's search box, clear icon and title view must be taken before initView, which
     * attaches listeners to them. initRefresh runs last because it needs refreshLayout found in
     * initView.
     */
    @Override
    public void lazyInit(View view) {
        if (getArguments() != null) {
            searchType = getArguments().getInt("searchType", 0);
        }
        if (getActivity() instanceof AllSearchActivity) {
            searchInput = ((AllSearchActivity) getActivity()).mSearchInput;
            searchIcon = ((AllSearchActivity) getActivity()).mClearButton;
            backView = ((AllSearchActivity) getActivity()).titleView;
        }
        initView();
        initRefresh();
    }

    /**
     * Apply-date and public-date options share the ids "asc" and "desc", so the patent sort adapter
     * marks the selection by name rather than by id.
     */
    public final void initPatentSort() {
        (patentSortList = new ArrayList<>()).add(new SearchSortBean("\u7efc\u5408\u6392\u5e8f", ""));
        // Option order is the default, then two apply-date options with ids "asc" and "desc", then
        // two public-date options with the same two ids.
        patentSortList.add(new SearchSortBean("\u7533\u8bf7\u65e5\u671f\u4ece\u65e9\u5230\u665a", "asc"));
        patentSortList.add(new SearchSortBean("\u7533\u8bf7\u65e5\u671f\u4ece\u665a\u5230\u65e9", "desc"));
        patentSortList.add(new SearchSortBean("\u516c\u5f00\uff08\u516c\u544a\uff09\u65e5\u4ece\u65e9\u5230\u665a", "asc"));
        patentSortList.add(new SearchSortBean("\u516c\u5f00\uff08\u516c\u544a\uff09\u65e5\u4ece\u665a\u5230\u65e9", "desc"));
        // Uses the adapter class from app.home.adapter, whose setSelectedSortName marks the choice
        // by name, because two options share each id.
        patentSortAdapter = new app.home.adapter.SortAdapter(patentSortList);
        patentSortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        patentSortRecycler.setAdapter(patentSortAdapter);
        patentSortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                patentSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                // The sort ids repeat, so the option is told apart by its name
                if (patentSortList.get(position).getSortName()
                        .equals("\u7533\u8bf7\u65e5\u671f\u4ece\u65e9\u5230\u665a")) {
                    // Choosing one date order always clears the other. For example, the second
                    // option sets applyDateOrder to "desc" and publicDateOrder to "", and both are
                    // sent by loadPatentList.
                    publicDateOrder = "";
                    applyDateOrder = "asc";
                } else if (patentSortList.get(position).getSortName()
                        .equals("\u7533\u8bf7\u65e5\u671f\u4ece\u665a\u5230\u65e9")) {
                    publicDateOrder = "";
                    applyDateOrder = "desc";
                } else if (patentSortList.get(position).getSortName()
                        .equals("\u516c\u5f00\uff08\u516c\u544a\uff09\u65e5\u4ece\u65e9\u5230\u665a")) {
                    applyDateOrder = "";
                    publicDateOrder = "asc";
                } else if (patentSortList.get(position).getSortName()
                        .equals("\u516c\u5f00\uff08\u516c\u544a\uff09\u65e5\u4ece\u665a\u5230\u65e9")) {
                    applyDateOrder = "";
                    publicDateOrder = "desc";
                } else {
                    applyDateOrder = "";
                    publicDateOrder = "";
                }
                // The first, default option matches none of the names above, so both date orders
                // are cleared and the default order is sent.
                patentSortText.setText(patentSortList.get(position).getSortName());
                patentSortAdapter.setSelectedSortName(patentSortList.get(position).getSortName());
                patentSortAdapter.notifyDataSetChanged();
                // Both date orders are set before the reload because loadPatentList reads them
                // from the fields.
                loadPatentList();
                patentSortMask.setVisibility(View.GONE);
                patentSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                patentSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Three policy options: an empty id for the default, then "asc" and "desc". A choice stores
     * policySortId, marks it selected, reloads page 1 and closes the sort panel.
     */
    public final void initPolicySort() {
        (policySortList = new ArrayList<>()).add(new SearchSortBean("\u6392\u5e8f", ""));
        policySortList.add(new SearchSortBean("\u53d1\u5e03\u65f6\u95f4\u6b63\u5e8f", "asc"));
        policySortList.add(new SearchSortBean("\u53d1\u5e03\u65f6\u95f4\u5012\u5e8f", "desc"));
        policySortAdapter = new SortAdapter(policySortList);
        policySortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        policySortRecycler.setAdapter(policySortAdapter);
        policySortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // policySortId must be set before loadPolicyList reads it.
                policySortId = policySortList.get(position).getSortId();
                policySortText.setText(policySortList.get(position).getSortName());
                policySortAdapter.setSelectedSortId(policySortList.get(position).getSortId());
                policySortAdapter.notifyDataSetChanged();
                loadPolicyList();
                policySortMask.setVisibility(View.GONE);
                policySortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                policySortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Report sort options follow the same three-option pattern as the policy list and feed
     * reportSortId into loadReportList.
     */
    public final void initReportSort() {
        (reportSortList = new ArrayList<>()).add(new SearchSortBean("\u6392\u5e8f", ""));
        reportSortList.add(new SearchSortBean("\u53d1\u5e03\u65f6\u95f4\u6b63\u5e8f", "asc"));
        reportSortList.add(new SearchSortBean("\u53d1\u5e03\u65f6\u95f4\u5012\u5e8f", "desc"));
        reportSortAdapter = new SortAdapter(reportSortList);
        reportSortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reportSortRecycler.setAdapter(reportSortAdapter);
        reportSortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // reportSortId must be set before loadReportList reads it.
                reportSortId = reportSortList.get(position).getSortId();
                reportSortText.setText(reportSortList.get(position).getSortName());
                reportSortAdapter.setSelectedSortId(reportSortList.get(position).getSortId());
                reportSortAdapter.notifyDataSetChanged();
                loadReportList();
                reportSortMask.setVisibility(View.GONE);
                reportSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                reportSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Handles app-wide click events after the base class has seen them. A friend request marks one
     * member row, a policy collect reloads policies, an advanced search confirm reloads companies
     * with new filters, and a page clear returns to the pre-search view.
     */
    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        if (event.type == ClickEvent.EventType.APPLY_ADD_FRIENF) {
            // event.data is the row index in personAdapter's list, so personAdapter must already
            // exist from an opened contact dialog. Setting isFriend to 2 and notifying updates
            // that row's look.
            int index = (Integer) event.data;
            ((UserListByOrgIdBean.DataBean) personAdapter.getData().get(index)).setIsFriend(2);
            personAdapter.notifyDataSetChanged();
        }
        // Only the policy instance reacts, reloading page 1 so collect state is fetched again.
        if (searchType == 4 && event.type == ClickEvent.EventType.POLICY_COLLECT) {
            loadPolicyList();
        }
        if (searchType == 0 && event.type == ClickEvent.EventType.ADVANCED_SEARCH_CONFIRM) {
            // The raw JSON is kept for reopening the filter screen, and the parsed bean supplies
            // the eleven lists that loadCompanyList sends.
            advancedSearchJson = (String) event.data;
            AdvancedSearchBean bean = new Gson().fromJson((String) event.data, AdvancedSearchBean.class);
            regionCodes = bean.getRegionCode();
            regTimeSectionList = bean.getRegTimeSectionList();
            regCapitalSectionList = bean.getRegCapitalSectionList();
            entScaleCodeList = bean.getEntScaleCodeList();
            entTypeCodeList = bean.getEntTypeCodeList();
            listedTypeList = bean.getListedTypeList();
            financingStageList = bean.getFinancingStageList();
            leadCodesList = bean.getLeadCodesList();
            qualityCodesList = bean.getQualityCodesList();
            qualificationList = bean.getQualificationList();
            keyAwardCodesList = bean.getKeyAwardCodesList();
            Log.i("SearchLog", "advancedSearchBean---" + bean);
            Log.i("SearchLog", "regionCode---" + regionCodes);
            Log.i("SearchLog", "regTimeSectionList---" + regTimeSectionList);
            loadCompanyList();
        }
        // Any instance, whatever its type, hides all results, empty-state and sort bars and shows
        // hot keywords and history again. It then re-reads the history.
        if (event.type == ClickEvent.EventType.SEARCH_PAGE_CLEAR) {
            emptyLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.GONE);
            companySearchLayout.setVisibility(View.GONE);
            hotListLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            induSortLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
            refreshHistory();
        }
    }

    @Override
    public void onDestroyView() {
        // The history manager is closed and released before the view goes away. initView creates a
        // new one if the view is rebuilt.
        SearchHistoryManager manager = searchHistoryManager;
        if (manager != null) {
            manager.close();
            searchHistoryManager.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A search runs again on resume only when the trimmed input is non-empty and differs from
        // lastKeyword, for example after the host changed the text while this fragment was paused.
        // It does not save history. Since lastKeyword starts as null, any non-empty input triggers
        // a search the first time.
        String keyword = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword) && !TextUtils.equals(keyword, lastKeyword)) {
            doSearch(keyword, false);
        }
    }

    /**
     * Only the company instance responds. It puts the keyword in the box and loads page 1 with the
     * current sort and filters, without updating lastKeyword, the adapter keyword or the history.
     */
    public void searchByKeyword(String keyword) {
        if (searchType == 0) {
            setSearchText(keyword);
            loadCompanyList();
        }
    }

    public void search() {
        String keyword = searchInput.getText().toString().trim();
        // The keyword is trimmed before the empty check, so input of only spaces gets the "cannot
        // be empty" toast instead of a search.
        if (!TextUtils.isEmpty(keyword)) {
            historyLayout.setVisibility(View.GONE);
            doSearch(keyword, true);
        } else {
            showToast("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Common search path. It records the keyword, saves it to history when asked, hands it to the
     * current type's adapter, loads page 1 and rebuilds that type's sort options. It needs the
     * adapter for searchType that initView created, and any searchType outside 0 to 4 only records
     * the keyword and history.
     */
    public final void doSearch(String keyword, boolean saveHistory) {
        // Set first so onResume will not repeat this same search.
        lastKeyword = keyword;
        // History is only saved for a logged-in user
        if (saveHistory && !userId.equals("")) {
            SearchHistoryManager manager = searchHistoryManager;
            if (manager != null) {
                manager.addHistory(keyword);
            }
        }
        int type = searchType;
        if (type == 0) {
            companyAdapter.setKeyword(keyword);
            loadCompanyList();
            initCompanySort();
        } else if (type == 1) {
            induAdapter.setKeyword(keyword);
            loadIndustryList();
            initInduSort();
        } else if (type == 2) {
            reportAdapter.setKeyword(keyword);
            loadReportList();
            initReportSort();
        } else if (type == 3) {
            patentAdapter.setKeyword(keyword);
            loadPatentList();
            initPatentSort();
        } else if (type == 4) {
            policyAdapter.setKeyword(keyword);
            loadPolicyList();
            initPolicySort();
        }
    }

    public final void setSearchText(String keyword) {
        // The host's mIsSearching flag is raised before setText, so anything reacting to the
        // text change during setText already sees it set.
        if (getActivity() instanceof AllSearchActivity) {
            ((AllSearchActivity) getActivity()).mIsSearching = true;
        }
        searchInput.setText(keyword);
        // Putting the cursor at the end lets the user keep typing after the keyword. An empty
        // keyword skips this because there is nothing to select past.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setSelection(keyword.length());
        }
        // The keyboard is hidden only while the fragment is attached and has a view, because the
        // window token comes from that view.
        if (getActivity() != null && getView() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sets up pull-to-refresh and load-more for all five types, picking the request by searchType
     * at the moment of the gesture. Refresh replaces the rows with page 1. Load-more increments
     * pageNumber, appends rows, and steps pageNumber back on error or failure so the next attempt
     * asks for the same page. No loading indicator is used on either path.
     */
    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh always restarts from page 1, so a following load-more asks for page 2.
                pageNumber = 1;
                if (searchType == 0) {
                    HttpGetMessage.getInstance()
                            .getCompanySearchLisPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            "APP", "Android", sortId, regionCodes, regTimeSectionList, regCapitalSectionList,
                            entScaleCodeList, entTypeCodeList, listedTypeList, financingStageList, leadCodesList,
                            qualityCodesList, qualificationList, keyAwardCodesList,
                            new ModelCallback<CompanySearchListBean>() {
                        @Override
                        public void onSuccess(CompanySearchListBean bean) {
                            // Closes the refresh header after a 100 ms delay.
                            refreshLayout.finishRefresh(100);
                            // Refresh shows the empty panel on a null list but does not change the
                            // total text or the sort bars.
                            if (bean.getData().getDataList() == null) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                companySearchLayout.setVisibility(View.GONE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                companySearchLayout.setVisibility(View.VISIBLE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                companyAdapter.setNewData(bean.getData().getDataList());
                                companyAdapter.notifyDataSetChanged();
                            }
                            // Load-more is closed for good once the held rows reach the server
                            // total. For example, a total of 45 gives 20 rows after refresh, so
                            // more is allowed, and after pages 2 and 3 the 45 rows make 45 ≥ 45,
                            // so no more is shown.
                            if (companyAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // finishRefresh(false) ends the header as a failed refresh. The
                            // message is then handled as in the first-page loaders.
                            refreshLayout.finishRefresh(false);
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // Company and most other refresh failures use a long toast rather than
                            // showToast.
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                } else if (searchType == 1) {
                    // Industry refresh keeps the 24-row page size used by loadIndustryList.
                    HttpGetMessage.getInstance()
                            .getInduChainSearchPageList(searchInput.getText().toString(), "" + pageNumber, "24", induSortId,
                            new ModelCallback<InduChainPageBean>() {
                        @Override
                        public void onSuccess(InduChainPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() == null) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                companySearchLayout.setVisibility(View.GONE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                companySearchLayout.setVisibility(View.VISIBLE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                induAdapter.setNewData(bean.getData().getDataList());
                                induAdapter.notifyDataSetChanged();
                            }
                            if (induAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishRefresh(false);
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            showToast(message);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                } else if (searchType == 2) {
                    // Report refresh sends the same date, empty string and sort id as
                    // loadReportList.
                    HttpGetMessage.getInstance()
                            .getReportSearchPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            todayDate, "", reportSortId, new ModelCallback<ReportSearchPageBean>() {
                        @Override
                        public void onSuccess(ReportSearchPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() == null) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                companySearchLayout.setVisibility(View.GONE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                companySearchLayout.setVisibility(View.VISIBLE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                reportAdapter.setNewData(bean.getData().getDataList());
                                reportAdapter.notifyDataSetChanged();
                            }
                            if (reportAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishRefresh(false);
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                } else if (searchType == 3) {
                    // Patent refresh sends both date orders exactly as loadPatentList does.
                    HttpGetMessage.getInstance()
                            .getPatentSearchPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            todayDate, "", applyDateOrder, publicDateOrder,
                            new ModelCallback<PatentSearchPageBean>() {
                        @Override
                        public void onSuccess(PatentSearchPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() == null) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                companySearchLayout.setVisibility(View.GONE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                companySearchLayout.setVisibility(View.VISIBLE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                patentAdapter.setNewData(bean.getData().getDataList());
                                patentAdapter.notifyDataSetChanged();
                            }
                            if (patentAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishRefresh(false);
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                } else if (searchType == 4) {
                    // Policy refresh sends the same date, empty string and policySortId as
                    // loadPolicyList.
                    HttpGetMessage.getInstance()
                            .getPolicySearchPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            todayDate, "", policySortId, new ModelCallback<PolicySearchPageBean>() {
                        @Override
                        public void onSuccess(PolicySearchPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() == null) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                companySearchLayout.setVisibility(View.GONE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                companySearchLayout.setVisibility(View.VISIBLE);
                                searchHistoryLayout.setVisibility(View.GONE);
                                hotListLayout.setVisibility(View.GONE);
                                policyAdapter.setNewData(bean.getData().getDataList());
                                policyAdapter.notifyDataSetChanged();
                            }
                            if (policyAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishRefresh(false);
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishRefresh(false);
                        }
                    });
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Increment happens before the request, so the first load-more after a page-1 load
                // asks for "2".
                pageNumber++;
                if (searchType == 0) {
                    HttpGetMessage.getInstance()
                            .getCompanySearchLisPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            "APP", "Android", sortId, regionCodes, regTimeSectionList, regCapitalSectionList,
                            entScaleCodeList, entTypeCodeList, listedTypeList, financingStageList, leadCodesList,
                            qualityCodesList, qualificationList, keyAwardCodesList,
                            new ModelCallback<CompanySearchListBean>() {
                        @Override
                        public void onSuccess(CompanySearchListBean bean) {
                            // Also closes any refresh header that may still be showing.
                            refreshLayout.finishRefresh(100);
                            // A null page appends nothing, but the total check below still runs
                            // and decides whether more can load.
                            if (bean.getData().getDataList() != null) {
                                companyAdapter.addData(bean.getData().getDataList());
                                companyAdapter.notifyDataSetChanged();
                            }
                            if (companyAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // The footer is closed as failed, and pageNumber is stepped back so a
                            // retry asks for the same page. For example, a failed page 3 leaves
                            // pageNumber at 2 and the next attempt asks for 3 again.
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    });
                } else if (searchType == 1) {
                    HttpGetMessage.getInstance()
                            .getInduChainSearchPageList(searchInput.getText().toString(), "" + pageNumber, "24", induSortId,
                            new ModelCallback<InduChainPageBean>() {
                        @Override
                        public void onSuccess(InduChainPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            // Unlike the other types, a null industry page ends load-more for good
                            // and returns without checking the total.
                            if (bean.getData().getDataList() == null) {
                                layout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            induAdapter.addData(bean.getData().getDataList());
                            induAdapter.notifyDataSetChanged();
                            if (induAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    });
                } else if (searchType == 2) {
                    // Report load-more follows the company pattern: append when non-null, then
                    // compare the row count with the total.
                    HttpGetMessage.getInstance()
                            .getReportSearchPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            todayDate, "", reportSortId, new ModelCallback<ReportSearchPageBean>() {
                        @Override
                        public void onSuccess(ReportSearchPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() != null) {
                                reportAdapter.addData(bean.getData().getDataList());
                                reportAdapter.notifyDataSetChanged();
                            }
                            if (reportAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    });
                } else if (searchType == 3) {
                    // Patent load-more keeps the current date orders so appended pages use the
                    // same ordering as page 1.
                    HttpGetMessage.getInstance()
                            .getPatentSearchPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            todayDate, "", applyDateOrder, publicDateOrder,
                            new ModelCallback<PatentSearchPageBean>() {
                        @Override
                        public void onSuccess(PatentSearchPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() != null) {
                                patentAdapter.addData(bean.getData().getDataList());
                                patentAdapter.notifyDataSetChanged();
                            }
                            if (patentAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    });
                } else if (searchType == 4) {
                    // Policy load-more keeps policySortId so appended pages use the same ordering
                    // as page 1.
                    HttpGetMessage.getInstance()
                            .getPolicySearchPageList(searchInput.getText().toString(), "" + pageNumber, "20",
                            todayDate, "", policySortId, new ModelCallback<PolicySearchPageBean>() {
                        @Override
                        public void onSuccess(PolicySearchPageBean bean) {
                            refreshLayout.finishRefresh(100);
                            if (bean.getData().getDataList() != null) {
                                policyAdapter.addData(bean.getData().getDataList());
                                policyAdapter.notifyDataSetChanged();
                            }
                            if (policyAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                layout.finishLoadMoreWithNoMoreData();
                            } else {
                                layout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                            if (message.equals("0")) {
                                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(getActivity(), true);
                                    return;
                                }
                            } else if (message.contains("10-2")) {
                                WebViewActivity.extracted(getActivity(), message);
                            } else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                            refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    });
                }
            }
        });
    }

    public final void initView() {
        // Resets the stored "searchCity" value to empty each time the view is built.
        ShareUtils.putString(getActivity(), "searchCity", "");
        regionCodes = new ArrayList<>();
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
        // An empty stored id means logged out. It then disables history saving in doSearch and
        // makes the history key just the type prefix.
        userId = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
        // Formatted once with the device's default locale and time zone.
        todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        (historyTagLayout = (TagFlowLayout) getView().findViewById(com.talrivan.chain.R.id.fl_search_records)).setLimit(true);
        historyLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.ll_history_content);
        clearAllIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.clear_all_records);
        historyArrowIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.iv_arrow_more);
        expandText = (TextView) getView().findViewById(com.talrivan.chain.R.id.tv_is_expand);
        expandLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_is_expand);
        totalLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_total);
        totalText = (TextView) getView().findViewById(com.talrivan.chain.R.id.tv_total);
        notSearchText = (TextView) getView().findViewById(com.talrivan.chain.R.id.not_search_txt);
        bottomTitle = (TextView) getView().findViewById(com.talrivan.chain.R.id.bottom_title);
        moreLayout = (RelativeLayout) getView().findViewById(com.talrivan.chain.R.id.more_layout);
        moreText = (TextView) getView().findViewById(com.talrivan.chain.R.id.more_txt);
        moreIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.more_img);
        induSortLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_sort);
        induSortText = (TextView) getView().findViewById(com.talrivan.chain.R.id.text_sort);
        induSortIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.iv_sort);
        sortLayout = (RelativeLayout) getView().findViewById(com.talrivan.chain.R.id.sort_layout);
        sortText = (TextView) getView().findViewById(com.talrivan.chain.R.id.sort_txt);
        sortIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.sort_img);
        sortMask = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.sort_layout_gary);
        sortRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.sort_reyc);
        selectLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_select);
        induSortMask = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.sort_indulayout_gary);
        induSortRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.sort_indu_reyc);
        reportSortLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_sort_report);
        reportSortText = (TextView) getView().findViewById(com.talrivan.chain.R.id.text_sort_report);
        reportSortIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.iv_sort_report);
        reportSortMask = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.sort_report_gary);
        reportSortRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.sort_report_recy);
        patentSortLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_sort_patent);
        patentSortText = (TextView) getView().findViewById(com.talrivan.chain.R.id.text_sort_patent);
        patentSortIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.iv_sort_patent);
        patentSortMask = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.sort_patent_gary);
        patentSortRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.sort_patent_recy);
        policySortLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_sort_policy);
        policySortText = (TextView) getView().findViewById(com.talrivan.chain.R.id.text_sort_policy);
        policySortIcon = (ImageView) getView().findViewById(com.talrivan.chain.R.id.iv_sort_policy);
        policySortMask = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.sort_policy_gary);
        policySortRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.sort_policy_recy);
        (hotRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.recycler_hot))
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        // The hot list adapter starts empty and is filled by loadHotSearch in the type branch
        // below.
        HotSearchListAdapter hotListAdapter = hotAdapter = new HotSearchListAdapter(new ArrayList<>());
        hotRecycler.setAdapter(hotListAdapter);
        (resultRecycler = (RecyclerView) getView().findViewById(com.talrivan.chain.R.id.recycler_view))
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        hotListLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin__hot_list);
        emptyLayout = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.ctl_not_val);
        refreshLayout = (SmartRefreshLayout) getView().findViewById(com.minminaya.R.id.bottom);
        loadingView = (AVLoadingIndicatorView) getView().findViewById(com.talrivan.chain.R.id.loading_view);
        companySearchLayout = (ConstraintLayout) getView().findViewById(com.talrivan.chain.R.id.constraintLayout_company_search);
        searchHistoryLayout = (LinearLayout) getView().findViewById(com.talrivan.chain.R.id.lin_search_history);
        // A company adapter is attached first whatever the type. Each type branch below then sets
        // its own adapter on resultRecycler, and for type 0 a fresh company adapter replaces this
        // one.
        CompanySearchAdapter2 companyListAdapter = companyAdapter = new CompanySearchAdapter2(new ArrayList<>());
        resultRecycler.setAdapter(companyListAdapter);
        companyAdapter.setType(1);
        companyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A logged-out user tapping a company row gets the one-key login instead of the
                // row action.
                if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(getActivity(), true);
                    return;
                }
                CompanySearchListBean.DataList item = (CompanySearchListBean.DataList) adapter.getData().get(position);
                // The chart area of a row opens the contact dialog for that row's company, the
                // rest of the row the company's page.
                if (view.getId() == com.talrivan.chain.R.id.rel_chart) {
                    showContactDialog(item.getCompanyId());
                } else {
                    // The company id is wrapped in a TypegdBean, turned into JSON with Gson and
                    // Base64-encoded with NO_WRAP so the value has no line breaks. It is then
                    // passed as the webCode query parameter of the BASE_H5 "comInfo" page opened
                    // in WebViewActivity.
                    TypegdBean bean = new TypegdBean(item.getCompanyId());
                    String json = new Gson().toJson(bean);
                    Log.i("SearchLog", "webviewBeanjson---" + json);
                    String webCode = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "comInfo";
                    intent.putExtra("url", url + "?webCode=" + webCode);
                    startActivity(intent);
                }
            }
        });
        // Runs before the type branch, so the tag adapter exists by the time that branch calls
        // refreshHistory.
        initHistoryTags();
        int type = searchType;
        // Each branch loads hot keywords for its mapped hot type, attaches its result adapter,
        // shows history, hides every sort bar and panel, and opens a history manager under a key
        // of a type prefix plus userId. For example, user id "42" on the patent type gives key
        // "patent42".
        if (type == 0) {
            loadHotSearch(0);
            CompanySearchAdapter2 adapter = companyAdapter = new CompanySearchAdapter2(new ArrayList<>());
            resultRecycler.setAdapter(adapter);
            companyAdapter.setType(1);
            searchHistoryLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            induSortLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            sortMask.setVisibility(View.GONE);
            induSortMask.setVisibility(View.GONE);
            reportSortMask.setVisibility(View.GONE);
            patentSortMask.setVisibility(View.GONE);
            policySortMask.setVisibility(View.GONE);
            String historyKey = "company" + userId;
            searchHistoryManager = new SearchHistoryManager(getActivity(), historyKey);
            refreshHistory();
            // Same row handling as above, registered on the new type-0 adapter that is now
            // attached to the list.
            companyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(getActivity(), true);
                        return;
                    }
                    CompanySearchListBean.DataList item = (CompanySearchListBean.DataList) adapter.getData().get(position);
                    if (view.getId() == com.talrivan.chain.R.id.rel_chart) {
                        showContactDialog(item.getCompanyId());
                    } else {
                        TypegdBean bean = new TypegdBean(item.getCompanyId());
                        String json = new Gson().toJson(bean);
                        Log.i("SearchLog", "webviewBeanjson---" + json);
                        String webCode = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        String url = ConstantUtil.BASE_H5 + "comInfo";
                        intent.putExtra("url", url + "?webCode=" + webCode);
                        startActivity(intent);
                    }
                }
            });
        } else if (type == 1) {
            loadHotSearch(1);
            IndustryAdapter adapter = induAdapter = new IndustryAdapter(new ArrayList<>());
            resultRecycler.setAdapter(adapter);
            searchHistoryLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            induSortLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            sortMask.setVisibility(View.GONE);
            induSortMask.setVisibility(View.GONE);
            reportSortMask.setVisibility(View.GONE);
            patentSortMask.setVisibility(View.GONE);
            policySortMask.setVisibility(View.GONE);
            String historyKey = "indu" + userId;
            searchHistoryManager = new SearchHistoryManager(getActivity(), historyKey);
            refreshHistory();
        } else if (type == 2) {
            loadHotSearch(3);
            ReportAdapter adapter = reportAdapter = new ReportAdapter(new ArrayList<>());
            resultRecycler.setAdapter(adapter);
            searchHistoryLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            induSortLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            sortMask.setVisibility(View.GONE);
            induSortMask.setVisibility(View.GONE);
            reportSortMask.setVisibility(View.GONE);
            patentSortMask.setVisibility(View.GONE);
            policySortMask.setVisibility(View.GONE);
            String historyKey = "report" + userId;
            searchHistoryManager = new SearchHistoryManager(getActivity(), historyKey);
            refreshHistory();
        } else if (type == 3) {
            loadHotSearch(4);
            PatentAdapter adapter = patentAdapter = new PatentAdapter(new ArrayList<>());
            resultRecycler.setAdapter(adapter);
            searchHistoryLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            induSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            sortMask.setVisibility(View.GONE);
            induSortMask.setVisibility(View.GONE);
            reportSortMask.setVisibility(View.GONE);
            patentSortMask.setVisibility(View.GONE);
            policySortMask.setVisibility(View.GONE);
            String historyKey = "patent" + userId;
            searchHistoryManager = new SearchHistoryManager(getActivity(), historyKey);
            refreshHistory();
        } else if (type == 4) {
            loadHotSearch(5);
            PolicyAdapter adapter = policyAdapter = new PolicyAdapter(new ArrayList<>());
            resultRecycler.setAdapter(adapter);
            searchHistoryLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            induSortLayout.setVisibility(View.GONE);
            reportSortLayout.setVisibility(View.GONE);
            patentSortLayout.setVisibility(View.GONE);
            policySortLayout.setVisibility(View.GONE);
            sortMask.setVisibility(View.GONE);
            induSortMask.setVisibility(View.GONE);
            reportSortMask.setVisibility(View.GONE);
            patentSortMask.setVisibility(View.GONE);
            policySortMask.setVisibility(View.GONE);
            String historyKey = "policy" + userId;
            searchHistoryManager = new SearchHistoryManager(getActivity(), historyKey);
            refreshHistory();
        }
        // Classic header and footer give pull-to-refresh and load-more their indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back view closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        // Unlike a history tag tap, a hot keyword tap saves the keyword to history (true).
        hotAdapter.setOnKeywordClickListener(new HotSearchListAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword, int position) {
                setSearchText(keyword);
                doSearch(keyword, true);
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company sort panel is closed before the filter screen opens. The confirmed
                // filters come back later through the ADVANCED_SEARCH_CONFIRM event.
                sortMask.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), AdvancedSearchActivity.class);
                intent.putExtra("curSearchMoreStr", advancedSearchJson);
                startActivity(intent);
            }
        });
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel's visibility is the open or closed state. Opening switches the label
                // color and uses the up icon, closing restores the grey down icon.
                if (sortMask.getVisibility() == View.VISIBLE) {
                    sortMask.setVisibility(View.GONE);
                    sortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                    sortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
                } else {
                    sortMask.setVisibility(View.VISIBLE);
                    sortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.city_30));
                    sortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.icon_filter_top));
                }
            }
        });
        sortMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed area closes the panel without changing the sort.
                sortMask.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                sortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
        induSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The industry sort bar toggles its own panel the same way, using mask visibility
                // as the state.
                if (induSortMask.getVisibility() == View.VISIBLE) {
                    induSortMask.setVisibility(View.GONE);
                    induSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                    induSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
                } else {
                    induSortMask.setVisibility(View.VISIBLE);
                    induSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.city_30));
                    induSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.icon_filter_top));
                }
            }
        });
        induSortMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                induSortMask.setVisibility(View.GONE);
                induSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                induSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
        reportSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report sort bar toggles its own panel, using mask visibility as the state.
                if (reportSortMask.getVisibility() == View.VISIBLE) {
                    reportSortMask.setVisibility(View.GONE);
                    reportSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                    reportSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
                } else {
                    reportSortMask.setVisibility(View.VISIBLE);
                    reportSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.city_30));
                    reportSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.icon_filter_top));
                }
            }
        });
        reportSortMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportSortMask.setVisibility(View.GONE);
                reportSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                reportSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
        patentSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The patent sort bar toggles its own panel, using mask visibility as the state.
                if (patentSortMask.getVisibility() == View.VISIBLE) {
                    patentSortMask.setVisibility(View.GONE);
                    patentSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                    patentSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
                } else {
                    patentSortMask.setVisibility(View.VISIBLE);
                    patentSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.city_30));
                    patentSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.icon_filter_top));
                }
            }
        });
        patentSortMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                patentSortMask.setVisibility(View.GONE);
                patentSortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                patentSortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
        policySortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy sort bar toggles its own panel, using mask visibility as the state.
                if (policySortMask.getVisibility() == View.VISIBLE) {
                    policySortMask.setVisibility(View.GONE);
                    policySortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                    policySortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
                } else {
                    policySortMask.setVisibility(View.VISIBLE);
                    policySortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.city_30));
                    policySortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.icon_filter_top));
                }
            }
        });
        policySortMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                policySortMask.setVisibility(View.GONE);
                policySortText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.home_color_not));
                policySortIcon.setImageDrawable(getResources().getDrawable(com.talrivan.chain.R.drawable.condition_down_grey));
            }
        });
    }

    /**
     * Builds a new centred confirm dialog each time it is called. type must be clearAllTag or
     * clearSingleTag, and position is used only for a single delete, as an index into historyList.
     */
    public final void showClearDialog(int type, String message, int position) {
        View view = LayoutInflater.from(getActivity()).inflate(com.talrivan.chain.R.layout.dialog_clear_history, null);
        (clearHistoryDialog = new Dialog(getActivity(), com.talrivan.chain.R.style.no_animation_dialog)).setContentView(view);
        // Centred. The width below is three quarters of the screen; for
        // example, a 1080 px wide screen gives 810 px.
        clearHistoryDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = clearHistoryDialog.getWindow().getAttributes();
        attributes.width = getActivity().getResources().getDisplayMetrics().widthPixels * 3 / 4;
        clearHistoryDialog.getWindow().setAttributes(attributes);
        ((TextView) view.findViewById(com.talrivan.chain.R.id.tv_delete_record)).setText(message);
        Button cancelButton = (Button) view.findViewById(com.talrivan.chain.R.id.btn_cancel);
        ((Button) view.findViewById(com.talrivan.chain.R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing everything also collapses the tag area and resets the toggle label and
                // icon, matching the strings the expand handler compares.
                if (type == clearAllTag) {
                    historyTagLayout.setLimit(true);
                    expandText.setText("\u5c55\u5f00");
                    historyArrowIcon.setImageResource(com.talrivan.chain.R.drawable.icon_arrow);
                    if (searchHistoryManager != null) {
                        searchHistoryManager.clearHistory();
                    }
                } else if (type == clearSingleTag && searchHistoryManager != null) {
                    // The single entry is removed by its keyword text taken from historyList at
                    // the long-pressed position.
                    searchHistoryManager.deleteHistory(historyList.get(position));
                }
                // History is re-read after either choice so the tags and the history block's
                // visibility match the stored data, and then the dialog closes.
                refreshHistory();
                clearHistoryDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, leaving the history untouched.
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.show();
    }

    /**
     * Gives the base class the layout resource whose view ids initView looks up.
     */
    @Override
    public int setLayoutId() {
        return com.talrivan.chain.R.layout.fragment_all_search;
    }
}
