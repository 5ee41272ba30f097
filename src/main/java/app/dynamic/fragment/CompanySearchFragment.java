/*
 * Runs a paged company search and shows the results in a list that can be refreshed and extended.
 * loadData puts eleven filter lists into a map and sends them to the repository with the keyword,
 * pageNo, a fixed page size of 20 and the current sort key. The callback then fills the adapter.
 * pageNo and refreshMode are shared state: each caller sets them (or relies on their initial
 * values) before calling loadData, and the callback reads them to decide whether to replace or
 * append rows and how to finish the refresh layout. Item child clicks go through a login check,
 * then through ItemClickCallback into dispatchItemClick, which opens the matching screen.
 */
package app.dynamic.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.WebNewSpecialActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupActivity;
import com.talrivan.chain.ui.activity.search.AdvancedSearchActivity;
import com.talrivan.chain.ui.activity.search.MoreCompanyPersonActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.qcloud.tuicore.bean.AdvancedSearchBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.base.BaseFragment;
import app.contact.ContactHelper;
import app.invoice.dialog.SortOption;
import app.invoice.dialog.SortOptionsPopup;
import app.databinding.EntrustCompanyBinding;
import app.event.ClickEvent;
import app.home.adapter.HomeEntrustAdapter;
import app.util.DebugLog;
import app.util.LoginHelper;
import app.util.ResultCallback;
import app.home.data.HomeDataRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanySearchFragment extends BaseFragment {
    /**
     * Created in onCreateView and used by almost every method, so onCreateView must run before
     * setView, setDate or any search call.
     */
    public EntrustCompanyBinding binding;
    public HomeEntrustAdapter adapter;
    /**
     * One-based page sent with each request; onLoadMore raises it before the call, and onError
     * lowers it again when a load-more fails.
     */
    public int pageNo = 1;
    /**
     * The callback reads this when the response arrives, not when the request was sent, so
     * changing the mode while a request is in flight changes how that response is handled.
     */
    public int refreshMode = 0;  // 0:首次查询  1:刷新  2:加载更多
    public View emptyView;       // 空状态视图
    /**
     * Kept so that refresh, load-more, sort changes and advanced-search confirmation can repeat
     * the last search; searchKeyword stores null for an empty string.
     */
    public String keyword = null; // 保存搜索关键词
    public PopupWindow popupWindow;
    /**
     * loadData calls getSortKey on this without a null check, so initSortOptions must have set it
     * before the first load.
     */
    public SortOption currentSort; // 当前选中的排序项
    /**
     * Raw JSON from the advanced-search confirmation event; it is passed back to
     * AdvancedSearchActivity as curSearchMoreStr when that screen is opened again.
     */
    public String advancedSearchText = ""; // 高级搜索内容

    /**
     * Filter lists start empty in setView and are replaced as whole lists when an advanced-search
     * confirmation is parsed; loadData sends each one, even when empty, under its own server key.
     */
    public ArrayList<String> regionCodes;
    public ArrayList<String> regTimeSections;
    public ArrayList<String> regCapitalSections;
    public ArrayList<String> entScaleCodes;
    public ArrayList<String> entTypeCodes;
    public ArrayList<String> listedTypes;
    public ArrayList<String> financingStages;
    public ArrayList<String> leadCodes;
    public ArrayList<String> qualityCodes;
    public ArrayList<String> qualifications;
    public ArrayList<String> keyAwardCodes;
    /**
     * True when the host is HomeActivity; loadData passes its negation as the first repository
     * argument, and onClickEvent ignores events while it is true.
     */
    public boolean isFromHome = true;

    public static CompanySearchFragment newInstance() {
        return new CompanySearchFragment();
    }


    /**
     * The view comes from the binding in onCreateView, so no layout id is supplied here.
     */
    @Override
    public int setLayoutId() {
        return 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Inflated with the fragment's own inflater and not attached to the container; the root is
        // returned for the fragment to host.
        binding = EntrustCompanyBinding.inflate(getLayoutInflater());
        // 初始化空视图
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        return binding.getRoot();
    }


    @Override
    public void setDate() {
        // The first load runs with the initial refreshMode 0 and pageNo 1, so the loading view is
        // shown; the pull listeners are attached only after that.
        loadData(keyword);
        binding.smartlay.setOnRefreshListener(this::onRefresh);
        binding.smartlay.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void setView(@Nullable View view) {
        // The lists are created before the context check, so a later loadData never builds its map
        // from null lists even if setup stops early.
        regionCodes = new ArrayList<>();
        regTimeSections = new ArrayList<>();
        regCapitalSections = new ArrayList<>();
        entScaleCodes = new ArrayList<>();
        entTypeCodes = new ArrayList<>();
        financingStages = new ArrayList<>();
        leadCodes = new ArrayList<>();
        listedTypes = new ArrayList<>();
        qualityCodes = new ArrayList<>();
        qualifications = new ArrayList<>();
        keyAwardCodes = new ArrayList<>();

        if (getContext() == null) return;

        binding.smartlay.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.smartlay.setRefreshFooter(new ClassicsFooter(getContext()));

        // Hosted on the home screen, the result count and filter bar are hidden.
        isFromHome = getActivity() instanceof HomeActivity;
        if (isFromHome) {
            binding.clResult.setVisibility(View.GONE);
            binding.linSelect.setVisibility(View.GONE);
        }

        binding.rvEntrust.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeEntrustAdapter();
        binding.rvEntrust.setAdapter(adapter);

        // Every child click is gated by LoginHelper.requireLogin before it is handled.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemClickWithLogin(adapter, view1, position));
        RxViewUtil.RxViewOnclick(binding.moreTxt, this::openAdvancedSearch);
        RxViewUtil.RxViewOnclick(binding.sortLayout, this::showSortPopup);
        initSortOptions();
    }


    public void searchKeyword(String keywords) {
        // The stored keyword becomes null for an empty input, but this call passes the argument to
        // loadData unchanged.
        keyword = TextUtils.isEmpty(keywords) ? null : keywords;
        // Mode 0 and page 1 make the response replace the list and show the loading view.
        resetPaging();
        loadData(keywords);
    }

    /**
     * 初始化排序选项数据
     */
    public final void initSortOptions() {
        List<SortOption> sortOptionList = new ArrayList<SortOption>();
        // Default option with an empty sort key; it is also the initial currentSort.
        currentSort = new SortOption("综合排序", R.drawable.ic_sort_uncheck, "");
        sortOptionList.add(currentSort);
        sortOptionList.add(new SortOption("成立时间从早到晚", R.drawable.ic_sort_up, "regTime_asc"));
        sortOptionList.add(new SortOption("成立时间从晚到早", R.drawable.ic_sort_down, "regTime_desc"));
        sortOptionList.add(new SortOption("注册资本从大到小", R.drawable.ic_sort_down, "regCapital_desc"));
        sortOptionList.add(new SortOption("注册资本从小到大", R.drawable.ic_sort_up, "regCapital_asc"));
        // The popup keeps the option list and reports each choice to onSortSelected.
        popupWindow = new SortOptionsPopup(getContext(), sortOptionList, this::onSortSelected);
    }

    /**
     * 处理排序选择
     */
    private void onSortSelected(int position, SortOption option) {
        binding.sortTxt.setText(option.getName());
        currentSort = option;
        // A sort change uses refresh mode 1, so the list is replaced, load-more is re-evaluated
        // and the loading view stays hidden.
        pageNo = 1;
        refreshMode = 1;
        loadData(keyword);
    }

    private void openAdvancedSearch() {
        Intent intent = new Intent(getActivity(), AdvancedSearchActivity.class);
        intent.putExtra("curSearchMoreStr", advancedSearchText);
        startActivity(intent);
    }

    private void showSortPopup() {
        // Drops the popup below the sort bar, offset by 5dp converted to pixels.
        popupWindow.showAsDropDown(binding.sortLayout, 0, ScreenUtils.dip2px(5.0F));
    }


    /**
     * 处理委托点击
     */
    public final void openEntrust(CompanySearchListBean.DataList item) {
        if (getActivity() == null) return;
        ContactHelper.openContact(getActivity());
    }

    /**
     * 打开企业成员页面
     */
    public final void openCompanyMembers(CompanySearchListBean.DataList item) {
        if (getContext() == null) return;
        int orgNumber = item.getOrgNumber();
        // A company with zero members shows a toast and opens nothing.
        if (orgNumber == 0) {
            ToastUtil.toastShortMessage("暂无企业成员");
            return;
        }
        Intent intent = new Intent(getContext(), MoreCompanyPersonActivity.class);
        intent.putExtra("personNum", orgNumber);
        intent.putExtra("companyId", item.getCompanyId());
        getContext().startActivity(intent);
    }

    /**
     * 打开企业详情页面
     */
    public final void openCompanyInfo(CompanySearchListBean.DataList item) {
        if (getContext() == null) return;
        // The company id is wrapped in a TypegdBean, serialised with Gson, Base64-encoded with
        // NO_WRAP so no newline enters the URL, and appended as the webCode query parameter.
        TypegdBean bean = new TypegdBean(item.getCompanyId());
        String webviewBeanjson = new Gson().toJson(bean);
        Log.i("CompanySearch", "webviewBeanjson---" + webviewBeanjson);
        String encodeData = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        String url = ConstantUtil.BASE_H5 + "comInfo";
        intent.putExtra("url", url + "?webCode=" + encodeData);
        getContext().startActivity(intent);
    }

    /**
     * 关注
     */
    public final void openGroupSelect(CompanySearchListBean.DataList item) {
        if (getContext() == null) return;
        Intent intent = new Intent(getContext(), SelectGroupActivity.class);
        intent.putExtra("orgIds", item.getCompanyId());
        getContext().startActivity(intent);
    }

    /**
     * 打开智能拓客关系网页面
     */
    public final void openRelationGraph(CompanySearchListBean.DataList item) {
        // isBuySixDegreeNetworkInfo decides the target. A successful true result opens the H5
        // network page with companyId, customerType, title and webCode. A false result, or the
        // error text "12-2" from either error path, opens WebNewSpecialActivity with type
        // "relation". Any other error text is shown as a long toast.
        HttpGetMessage.getInstance().isBuySixDegreeNetworkInfo(new ModelCallback<MsgAgreeBean>() {
            @Override
            public void onSuccess(MsgAgreeBean bean) {
                // Each callback checks the context first, because the fragment may be detached by
                // the time the response arrives.
                if (getContext() == null) return;
                if (bean.getSuccess()) {
                    TypegdBean typegdBean = new TypegdBean(item.getCompanyId());
                    Gson gson = new Gson();
                    String json = gson.toJson(typegdBean);
                    String encodeData = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "sixDegreeNetwork?companyId=" + item.getCompanyId() + "&customerType=5&title=" + Uri.parse("智能拓客");
                    intent.putExtra("url", url + "&webCode=" + encodeData);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                    intent.putExtra("type", "relation");
                    intent.putExtra("title", "智能拓客");
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onError(String msg) {
                if (getContext() == null) return;
                if (msg.equals("12-2")) {
                    Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                    intent.putExtra("type", "relation");
                    intent.putExtra("title", "智能拓客");
                    getContext().startActivity(intent);
                } else {
                    ToastUtil.toastLongMessage(msg);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (getContext() == null) return;
                if (errMsg.equals("12-2")) {
                    Intent intent = new Intent(getContext(), WebNewSpecialActivity.class);
                    intent.putExtra("type", "relation");
                    intent.putExtra("title", "智能拓客");
                    getContext().startActivity(intent);
                } else {
                    ToastUtil.toastLongMessage(errMsg);
                }
            }

        });
    }

    /**
     * 加载接口数据
     */
    public final void loadData(String name) {
        // 更新搜索关键词
        adapter.setSearchKeyword(name);

        // 首次查询才显示加载动画
        if (refreshMode == 0) {
            // Only mode 0 shows the loading view; refresh and load-more rely on the layout's own
            // header and footer.
            binding.loadingView.show();
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("regionCode", regionCodes);
        hashMap.put("regTimeSection", regTimeSections);
        hashMap.put("regCapitalSection", regCapitalSections);
        hashMap.put("entScaleCode", entScaleCodes);
        hashMap.put("entTypeCode", entTypeCodes);
        hashMap.put("listedType", listedTypes);
        hashMap.put("financingStage", financingStages);
        hashMap.put("leadCodes", leadCodes);
        hashMap.put("qualityCodes", qualityCodes);
        hashMap.put("qualification", qualifications);
        hashMap.put("keyAwardCodes", keyAwardCodes);

        // The page size of 20 here must match the thresholds of 19 and 20 used below to decide
        // whether more pages exist.
        HomeDataRepository.getInstance(getContext()).fetchEntrustSearch(!isFromHome, name, pageNo, 20, currentSort.getSortKey(), hashMap, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // Responses that are not a CompanySearchListBean only hide the loader and leave
                // the list and the pull indicators untouched.
                binding.loadingView.hide();

                if (obj instanceof CompanySearchListBean) {
                    CompanySearchListBean bean = (CompanySearchListBean) obj;

                    if (refreshMode == 1) {
                        // The refresh header is closed after a 100 ms delay.
                        binding.smartlay.finishRefresh(100);
                    }

                    List<CompanySearchListBean.DataList> dataList = bean.getData().getDataList();

                    if (refreshMode == 1) {
                        // After a refresh, load-more is enabled only for a full page: 20 rows
                        // enable it, 7 rows disable it.
                        binding.smartlay.setEnableLoadMore(dataList != null && dataList.size() > 19);
                    }

                    // In load-more mode, an empty page marks no more data and returns before the
                    // empty view and the count are updated. A short page, for example 12 rows, is
                    // appended and then also marked as having no more data.
                    if (refreshMode == 2) {
                        // 加载更多
                        if (dataList == null || dataList.isEmpty()) {
                            binding.smartlay.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        adapter.addData(dataList);
                        if (dataList.size() < 20) {
                            binding.smartlay.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.smartlay.finishLoadMore();
                        }
                    } else {
                        // 首次加载或刷新
                        adapter.setNewInstance(dataList);
                    }

                    // 根据数据情况显示/隐藏空视图
                    if (pageNo == 1 && adapter.getData().isEmpty()) {
                        binding.llEmpty.emptyContainer.setVisibility(View.VISIBLE);
                        binding.llEmpty.emptyText.setText("暂无搜索结果");
                        binding.llEmpty.emptyIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.emptyContainer.setVisibility(View.GONE);
                    }

                    // The server total is shown in red through Html.fromHtml.
                    String resultHtml = "为您找到  <font color='#ff0000'>" + bean.getData().getTotal() + "</font> " + " 条相关结果";
                    binding.tvResult.setText(Html.fromHtml(resultHtml));
                }
            }

            @Override
            public void onError(String error) {
                binding.loadingView.hide();
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again: a failed request for page 3 sets pageNo back to 2, and the next pull
                // requests 3.
                if (refreshMode == 2 && pageNo > 1) {
                    pageNo--;
                }
                // Both indicators are finished because the failure may come from either a refresh
                // or a load-more.
                binding.smartlay.finishRefresh();
                binding.smartlay.finishLoadMore();

                // 根据数据情况显示/隐藏空视图
                if (pageNo == 1 && adapter.getData().isEmpty()) {
                    binding.llEmpty.emptyContainer.setVisibility(View.VISIBLE);
                    binding.llEmpty.emptyText.setText("暂无搜索结果");
                    binding.llEmpty.emptyIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.llEmpty.emptyContainer.setVisibility(View.GONE);
                }

                // The error text "0" opens the one-key login; any other text is shown as a toast.
                if (TextUtils.equals(error, "0")) {
                    LoginHelper.showOneKeyLogin(getActivity(), true);
                } else {
                    ToastUtil.toastShortMessage(error);
                }
            }
        });
    }


    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        refreshMode = 1;
        loadData(keyword);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onError rolls it back if the request fails.
        pageNo++;
        refreshMode = 2;
        loadData(keyword);
    }


    private void onItemClickWithLogin(BaseQuickAdapter quickAdapter, View view, int position) {
        // ItemClickCallback carries the adapter, position and view until the login check reports
        // back.
        LoginHelper.requireLogin(getActivity(),
                new ItemClickCallback(this, quickAdapter, position, view));
    }


    /**
     * 重置分页参数
     */
    public final void resetPaging() {
        // Mode 0 with page 1 makes the next loadData replace the list and show the loading view.
        refreshMode = 0;
        pageNo = 1;
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        if (isFromHome) return;

        if (event.type == ClickEvent.EventType.ADVANCED_SEARCH_CONFIRM) {
            // The raw JSON is kept for reopening the advanced search, then parsed so that each
            // filter list is replaced before a fresh first-page search runs with the stored
            // keyword.
            advancedSearchText = (String) event.data;
            Gson gson = new Gson();
            AdvancedSearchBean bean = gson.fromJson((String) (event.data), AdvancedSearchBean.class);
            regionCodes = bean.getRegionCode();
            regTimeSections = bean.getRegTimeSectionList();
            regCapitalSections = bean.getRegCapitalSectionList();
            entScaleCodes = bean.getEntScaleCodeList();
            entTypeCodes = bean.getEntTypeCodeList();
            listedTypes = bean.getListedTypeList();
            financingStages = bean.getFinancingStageList();
            leadCodes = bean.getLeadCodesList();
            qualityCodes = bean.getQualityCodesList();
            qualifications = bean.getQualificationList();
            keyAwardCodes = bean.getKeyAwardCodesList();
            DebugLog.info("OkHttp -> AdvancedSearchBean:" + bean.toString());

            resetPaging();
            loadData(keyword);
        }
    }

    /**
     * The clicked view id picks the action, and ids not listed here do nothing; the Boolean from
     * the login callback is not used for routing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, int position, View view, Boolean aBoolean) {
        CompanySearchListBean.DataList item = (CompanySearchListBean.DataList) adapter.getItem(position);
        if (view.getId() == R.id.rel_monitor) {
            openGroupSelect(item);
        } else if (view.getId() == R.id.item_rel) {
            openCompanyInfo(item);
        } else if (view.getId() == R.id.rel_chart) {
            openCompanyMembers(item);
        } else if (view.getId() == R.id.rel_att) {
            openRelationGraph(item);
        } else if (view.getId() == R.id.tv_entrust) {
            openEntrust(item);
        }
    }

    /**
     * 登录校验通过后处理条目点击
     */
    public void dispatchItemClick(BaseQuickAdapter adapter, int position, View view, Boolean aBoolean) {
        // Entry point for ItemClickCallback once the login check succeeds.
        onItemChildClick(adapter, position, view, aBoolean);
    }

}
