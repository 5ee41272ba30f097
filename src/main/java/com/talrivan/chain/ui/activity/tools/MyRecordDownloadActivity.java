/*
 * Shows the signed-in user's report files as a paged list, fetched ten at a time through
 * HttpGetMessage using the user and tenant ids stored in ShareUtils, with a keyword search box and
 * a drop-down panel of three single-choice filter groups. Search and filter state lives in fields
 * (businessType, generationTime, status, searchKeyword, page). Each trigger writes those fields
 * and then calls loadFilteredRecords, which rebuilds the whole request from them; loadRecords runs
 * only once, from initEvents. Tapping a row checks the record's status, fetches its file URL and
 * hands it to a RecordTitleCallback. The row's extra button opens a bottom sheet whose rename,
 * delete and open-elsewhere actions call back into this activity through static relays.
 */
package com.talrivan.chain.ui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.search.ReportDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.bean.MyRecordDownBean;
import com.tencent.qcloud.tuicore.bean.MyRecordDownReq;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.RecordFilterBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.cart.adapter.TagLimitAdapter;
import app.cart.adapter.TagStateAdapter;
import app.cart.adapter.TagAdapter;
import app.cart.adapter.MyRecordDownloadAdapter;
import app.ui.callback.RecordItemUpdateCallback;
import app.ui.callback.RecordTitleCallback;
import app.util.BottomSheetActions;
import app.util.DialogUtil;
import app.util.DownloadNotifier;
import app.util.DownloadUtil;
import app.util.FileOpenUtil;
import app.util.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 我的报告下载记录页面
 */
public class MyRecordDownloadActivity extends BaseActivity {
    public RecyclerView stateRecyclerView;
    public TextView resetButton;
    public TextView confirmButton;
    public TagAdapter tagAdapter;
    public TagLimitAdapter timeAdapter;
    public TagStateAdapter stateAdapter;
    /**
     * One-based page number sent as current. Every new query resets it to 1 so the response
     * replaces the list, load-more increments it, and loadFilteredRecords steps it back down when
     * a load-more fails.
     */
    public int page = 1;
    /**
     * Filter values sent with the request. An empty string means the field is left off the
     * request, and that is the type held by the first option of each filter group.
     */
    public String businessType = "";
    public String generationTime = "";
    public String status = "";
    public List<RecordFilterBean> tagList = new ArrayList<>();
    public List<RecordFilterBean> timeList = new ArrayList<>();
    public List<RecordFilterBean> stateList = new ArrayList<>();
    /**
     * Position of the checked option in each filter group. Each starts at 0 to match the first
     * option, which is built already checked, and is used to uncheck the old option when another
     * one is picked.
     */
    public int tagIndex = 0;
    public int timeIndex = 0;
    public int stateIndex = 0;
    public AVLoadingIndicatorView loadingView;
    public ViewGroup titleBar;
    public TextView titleText;
    public ImageView backButton;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout searchLayout;
    public TextView searchCountText;
    public EditText searchInput;
    public ImageView clearSearchButton;
    public ConstraintLayout filterLayout;
    public TextView filterText;
    public ImageView filterButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recordRecyclerView;
    public MyRecordDownloadAdapter recordAdapter;
    public LinearLayout popView;
    public LinearLayout popBottom;
    public RecyclerView tagRecyclerView;
    public RecyclerView timeRecyclerView;
    /**
     * Trimmed search text. It changes only when the keyboard search action fires or the clear
     * button is tapped, so typing alone never changes the query.
     */
    public String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_record_download;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    /**
     * Binds the page views and sets up the record list. initFilterPanel runs last because it binds
     * the panel's own views and builds the three filter adapters, which initEvents and the
     * listeners rely on.
     */
    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading_view);
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        emptyLayout = findViewById(R.id.ctl_not_val);
        searchLayout = findViewById(R.id.cl_search);
        searchCountText = findViewById(R.id.tv_search_num);
        searchInput = findViewById(R.id.et_search_input);
        clearSearchButton = findViewById(R.id.iv_clear_search);
        filterLayout = findViewById(R.id.cl_filter);
        filterText = findViewById(R.id.tv_filter);
        filterButton = findViewById(R.id.iv_filter);
        refreshLayout = findViewById(R.id.sr_record);
        recordRecyclerView = findViewById(R.id.rv_my_record);

        recordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new MyRecordDownloadAdapter();
        recordRecyclerView.setAdapter(recordAdapter);
        // When the adapter has no rows, this layout shows inside the list. That is separate from
        // emptyLayout, which replaces the search bar, filter bar and list as a whole.
        recordAdapter.setEmptyView(R.layout.empty_view_record);
        searchInput.setHint("请输入文件名称关键词搜索");
        initFilterPanel();
    }

    /**
     * Attaches the refresh, search and click listeners before the first request is sent, so the
     * response already finds the refresh layout and adapter wired up.
     */
    @Override
    public void initEvents() {
        titleText.setText("报告下载");
        intervalTop(titleBar);
        initRefreshAndSearch();
        bindTopClicks();
        // The first load goes through loadRecords, which sends no filter or name fields and
        // switches to emptyLayout when the total is zero. Every later load goes through
        // loadFilteredRecords.
        loadRecords();
    }

    /**
     * Click handling goes through RxViewUtil. The filter label and the filter icon both toggle the
     * same panel, with the same colour change.
     */
    public final void bindTopClicks() {
        RxViewUtil.RxViewOnclick(backButton, () -> closeActivity());
        RxViewUtil.RxViewOnclick(filterText, () -> toggleFilterPanel());
        RxViewUtil.RxViewOnclick(filterButton, () -> toggleFilterPanelFromIcon());
    }

    private void closeActivity() {
        finish();
    }

    public final void initFilterPanel() {
        popView = findViewById(R.id.pop_view);
        popBottom = findViewById(R.id.ll_pop_bottom);
        tagRecyclerView = findViewById(R.id.rv_tag);
        timeRecyclerView = findViewById(R.id.rv_time_limit);
        stateRecyclerView = findViewById(R.id.rv_state);
        resetButton = findViewById(R.id.tv_reset);
        confirmButton = findViewById(R.id.tv_confirm);

        // Giving the panel a click listener makes it clickable, so taps landing on the panel
        // itself are consumed there and do not reach the views beneath it.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the area below the panel dismisses it and reloads from page 1 using whatever
        // filter fields are currently stored.
        popBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every path that hides the panel restores the filter label's normal colour,
                // undoing the accent colour set when the panel opened.
                filterText.setTextColor(getResources().getColor(R.color.color_1d2129));
                popView.setVisibility(View.GONE);
                page = 1;
                loadFilteredRecords();
            }
        });

        // Reset clears the three filter fields and moves each group's check mark back to option 0.
        // searchKeyword is left as it is, so a reset still searches with the current text.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterText.setTextColor(getResources().getColor(R.color.color_1d2129));
                popView.setVisibility(View.GONE);
                businessType = "";
                generationTime = "";
                status = "";
                page = 1;

                // Only a group whose selection moved away from option 0 is changed and redrawn. A
                // group already on option 0 is left untouched.
                if (tagIndex != 0) {
                    tagAdapter.getItem(tagIndex).setCheck(false);
                    tagAdapter.getItem(0).setCheck(true);
                    tagIndex = 0;
                    tagAdapter.notifyDataSetChanged();
                }
                if (timeIndex != 0) {
                    timeAdapter.getItem(timeIndex).setCheck(false);
                    timeAdapter.getItem(0).setCheck(true);
                    timeIndex = 0;
                    timeAdapter.notifyDataSetChanged();
                }
                if (stateIndex != 0) {
                    stateAdapter.getItem(stateIndex).setCheck(false);
                    stateAdapter.getItem(0).setCheck(true);
                    stateIndex = 0;
                    stateAdapter.notifyDataSetChanged();
                }
                loadFilteredRecords();
            }
        });

        // Confirm applies nothing new itself, because the filter fields were already updated as
        // options were tapped. It only hides the panel and reloads from page 1.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterText.setTextColor(getResources().getColor(R.color.color_1d2129));
                popView.setVisibility(View.GONE);
                page = 1;
                loadFilteredRecords();
            }
        });

        initFilterLists();
    }

    /**
     * Builds the three option lists in order. Each list starts with an entry whose empty type
     * means no filter and which begins checked, matching the index fields that start at 0. Each
     * option's type string is what gets copied into businessType, generationTime or status.
     */
    public final void initFilterLists() {
        tagList.add(new RecordFilterBean("", "不限制", true));
        tagList.add(new RecordFilterBean("4", "产业图谱报告"));
        tagList.add(new RecordFilterBean("3", "产业诊断报告"));
        tagList.add(new RecordFilterBean("5", "产业诊断及解决方案报告"));
        tagList.add(new RecordFilterBean("8", "产业分析报告"));
        tagList.add(new RecordFilterBean("6", "产业对标分析报告"));
        tagList.add(new RecordFilterBean("7", "招商解决方案报告"));
        tagList.add(new RecordFilterBean("1", "企业CT画像分析报告"));
        tagList.add(new RecordFilterBean("2", "产业监测分析报告"));
        tagAdapter = new TagAdapter(tagList);

        timeList.add(new RecordFilterBean("", "不限制", true));
        timeList.add(new RecordFilterBean("1", "7天以内"));
        timeList.add(new RecordFilterBean("2", "30天以内"));
        timeList.add(new RecordFilterBean("3", "一年以内"));
        timeList.add(new RecordFilterBean("4", "3年以内"));
        timeAdapter = new TagLimitAdapter(timeList);

        stateList.add(new RecordFilterBean("", "不限制", true));
        stateList.add(new RecordFilterBean("1", "生成中"));
        stateList.add(new RecordFilterBean("2", "生成成功"));
        stateList.add(new RecordFilterBean("3", "生成失败"));
        stateAdapter = new TagStateAdapter(stateList);

        // Business types are laid out in a three-column grid, while the time and status options
        // each sit in a single horizontally scrolling row.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tagRecyclerView.setAdapter(tagAdapter);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timeRecyclerView.setAdapter(timeAdapter);
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stateRecyclerView.setAdapter(stateAdapter);

        // Single-choice selection: uncheck the previously checked option, check the tapped one,
        // store its position and copy its type into businessType. Tapping the option that is
        // already checked unchecks it and rechecks it, so it stays selected. No request is sent
        // here; the choice takes effect on the next loadFilteredRecords, such as confirm, refresh
        // or search.
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecordFilterBean bean = (RecordFilterBean) adapter.getItem(position);
                if (tagIndex != -1) {
                    ((RecordFilterBean) adapter.getItem(tagIndex)).setCheck(false);
                }
                bean.setCheck(true);
                tagIndex = position;
                businessType = bean.getType();
                tagAdapter.notifyDataSetChanged();
            }
        });
        // Same single-choice pattern as the business-type group, but it writes timeIndex and
        // generationTime.
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecordFilterBean bean = (RecordFilterBean) adapter.getItem(position);
                if (timeIndex != -1) {
                    ((RecordFilterBean) adapter.getItem(timeIndex)).setCheck(false);
                }
                bean.setCheck(true);
                timeIndex = position;
                generationTime = bean.getType();
                timeAdapter.notifyDataSetChanged();
            }
        });
        // Same single-choice pattern again, but it writes stateIndex and status.
        stateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecordFilterBean bean = (RecordFilterBean) adapter.getItem(position);
                if (stateIndex != -1) {
                    ((RecordFilterBean) adapter.getItem(stateIndex)).setCheck(false);
                }
                bean.setCheck(true);
                stateIndex = position;
                status = bean.getType();
                stateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wires pull-to-refresh and load-more, the clear button, the keyboard search action, the
     * clear-icon visibility and the row click handlers. All of them reload through
     * loadFilteredRecords, so the current filters always apply.
     */
    public final void initRefreshAndSearch() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the response replaces the list instead of being
                // appended to it.
                page = 1;
                loadFilteredRecords();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. loadFilteredRecords appends the result, or
                // steps page back if the request fails.
                page++;
                loadFilteredRecords();
            }
        });

        // Empties the box and reloads. searchKeyword is read back from the now-empty box, so it
        // becomes an empty string and the name is dropped from the request.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                clearSearchButton.setVisibility(View.GONE);
                searchKeyword = searchInput.getText().toString().trim();
                page = 1;
                loadFilteredRecords();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. The keyboard is hidden using the
                // focused view's window token, then the trimmed text becomes searchKeyword and
                // page 1 is loaded.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKeyword = searchInput.getText().toString().trim();
                    page = 1;
                    loadFilteredRecords();
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the query starts.
                return false;
            }
        });

        // Shows the clear icon whenever the box holds any text and hides it when the box is empty.
        // It only toggles visibility and does not start a search.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row taps open the report. Child-view taps are routed to onRecordChildClick, which acts
        // only on the btn_ext view.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onRecordClick(adapter, view, position));
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> onRecordChildClick(adapter, view, position));
    }

    /**
     * Opening shows the panel and highlights the label in the accent colour; closing hides the
     * panel and restores the normal colour. Closing this way does not reload, unlike confirm,
     * reset or a tap below the panel.
     */
    private void toggleFilterPanel() {
        if (popView.getVisibility() == View.VISIBLE) {
            filterText.setTextColor(getResources().getColor(R.color.color_1d2129));
            popView.setVisibility(View.GONE);
        } else {
            filterText.setTextColor(getResources().getColor(R.color.color_0659E6));
            popView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as the label, bound to the filter icon.
     */
    private void toggleFilterPanelFromIcon() {
        if (popView.getVisibility() == View.VISIBLE) {
            filterText.setTextColor(getResources().getColor(R.color.color_1d2129));
            popView.setVisibility(View.GONE);
        } else {
            filterText.setTextColor(getResources().getColor(R.color.color_0659E6));
            popView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the current page, ten rows, for the stored user and tenant ids with no filter or
     * name fields. On success, page 1 replaces the list and later pages are appended. Any error
     * shows a toast and switches the page to emptyLayout.
     */
    public final void loadRecords() {
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        MyRecordDownReq req = new MyRecordDownReq();
        req.setCurrent(page);
        req.setSize(10);
        req.setCreateUser(userId);
        req.setTenantId(tenantId);
        HttpGetMessage.getInstance().getMyRecordDownLoad(req, new ModelCallback<MyRecordDownBean>() {
            @Override
            public void onSuccess(MyRecordDownBean data) {
                refreshLayout.finishRefresh(100);
                if (page == 1) {
                    recordAdapter.setNewInstance(data.getData().getRecords());
                } else {
                    recordAdapter.addData(data.getData().getRecords());
                }
                recordAdapter.notifyDataSetChanged();
                // Load-more is closed once the list holds at least total rows. For example, with a
                // total of 23, page 1 gives 10 rows, page 2 gives 20 and page 3 gives 23, and
                // since 23 >= 23 no more pages are offered.
                if (recordAdapter.getData().size() >= data.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // The total is passed as text to the count banner, which picks its wording from
                // the current search and filter fields.
                showSearchCount("" + data.getData().getTotal());
                // Only this first load swaps the page for emptyLayout on a zero total. In
                // loadFilteredRecords a zero total leaves the search and filter bars visible, so
                // the user can change the query.
                if (data.getData().getTotal() == 0) {
                    showEmptyLayout();
                }
            }

            @Override
            public void onError(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
                refreshLayout.finishLoadMore(false);
                showEmptyLayout();
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
                refreshLayout.finishLoadMore(false);
                showEmptyLayout();
            }
        });
    }

    /**
     * Builds the same base request as loadRecords and adds each filter and the name only when it
     * is non-empty. That way option 0 of a group, or a blank search, leaves that field off the
     * request.
     */
    public final void loadFilteredRecords() {
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        MyRecordDownReq req = new MyRecordDownReq();
        req.setCurrent(page);
        req.setSize(10);
        req.setCreateUser(userId);
        req.setTenantId(tenantId);
        if (!TextUtils.isEmpty(businessType)) {
            req.setBusinessType(businessType);
        }
        if (!TextUtils.isEmpty(generationTime)) {
            req.setGenerationTime(generationTime);
        }
        if (!TextUtils.isEmpty(status)) {
            req.setStatus(status);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            req.setName(searchKeyword);
        }
        // Clears the no-more-data state before sending, so a new query can load more pages again
        // even after an earlier query reached its last page.
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getMyRecordDownLoad(req, new ModelCallback<MyRecordDownBean>() {
            @Override
            public void onSuccess(MyRecordDownBean data) {
                refreshLayout.finishRefresh(100);
                // Page 1 means a new query or a refresh, so its rows replace the adapter's list.
                // Any later page is appended to the rows already shown.
                if (page == 1) {
                    recordAdapter.setNewInstance(data.getData().getRecords());
                } else {
                    recordAdapter.addData(data.getData().getRecords());
                }
                recordAdapter.notifyDataSetChanged();
                if (recordAdapter.getData().size() >= data.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                showSearchCount("" + data.getData().getTotal());
            }

            @Override
            public void onError(String failureMsg) {
                // A failed load-more undoes the page++ from onLoadMore, so the next pull asks for
                // the same page again; page 1 is never lowered. For example, a failure fetching
                // page 3 leaves page at 2. Unlike loadRecords, an error here keeps the current
                // list on screen.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(failureMsg);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String failureMsg) {
                // Same step-back as onError, so either kind of failure leaves page pointing at the
                // last page that loaded.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(failureMsg);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Shows the spinner before the lookup. canOpenRecord and fetchRecordUrl hide it on every path
     * except a non-empty URL, which is handed to the RecordTitleCallback built for this row's
     * record.
     */
    private void onRecordClick(BaseQuickAdapter adapter, View view, int position) {
        loadingView.show();
        MyRecordDownBean.DataBean.Records records = (MyRecordDownBean.DataBean.Records) adapter.getItem(position);
        fetchRecordUrl(position, new RecordTitleCallback(this, records));
    }

    /**
     * Only the row's btn_ext child opens the bottom sheet; taps on any other child view do
     * nothing. The sheet's callbacks capture the adapter and position of the tapped row.
     */
    private void onRecordChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_ext) {
            DialogUtil.showBottomSheetDialog(MyRecordDownloadActivity.this, 1, new DialogUtil.BottomSheetListener() {
                @Override
                public void onRename() {
                    // Rename opens a centred input dialog titled with the rename string, and the
                    // text entered is passed to confirmRename for this row.
                    DialogUtil.showCenterConfirmDialog(MyRecordDownloadActivity.this, 1, getString(R.string.rename), null, null, 20,
                            newName -> confirmRename(adapter, position, newName));
                }

                @Override
                public void onOpenInOther() {
                    // Open-elsewhere shows the spinner and fetches this row's URL.
                    // RecordItemUpdateCallback passes the URL on to confirmDownload with the same
                    // adapter and position.
                    loadingView.show();
                    fetchRecordUrlAt(MyRecordDownloadActivity.this, position, new RecordItemUpdateCallback(this::confirmDownload, adapter, position));
                }

                @Override
                public void onDelete() {
                    // Delete first asks for confirmation in a centred dialog and only then calls
                    // confirmDelete for this row.
                    DialogUtil.showCenterConfirmDialog(MyRecordDownloadActivity.this, 2, getString(R.string.confirm_file_del), null, null, 0,
                            text -> confirmDelete(adapter, position, text));
                }

                // Runs after confirmation. It looks the row up again by position and deletes it by
                // its id; deleteReport then reloads page 1 on success.
                private void confirmDelete(BaseQuickAdapter adapter, int position, String text) {
                    MyRecordDownBean.DataBean.Records data1 = (MyRecordDownBean.DataBean.Records) adapter.getItem(position);
                    deleteRecord(MyRecordDownloadActivity.this, data1.getId());
                }

                // Passes the whole record rather than just its id, because renameReport also sends
                // the record's createTime along with the new name.
                private void confirmRename(BaseQuickAdapter adapter, int position, String newName) {
                    MyRecordDownBean.DataBean.Records data = (MyRecordDownBean.DataBean.Records) adapter.getItem(position);
                    renameRecord(MyRecordDownloadActivity.this, data, newName);
                }

                // Downloads the file so it can be opened in another app. The file name is the
                // record's entName plus .pdf, or a timestamped report name when the adapter has no
                // item at that position. The spinner stays up until the download succeeds or
                // fails.
                private void confirmDownload(BaseQuickAdapter adapter, int position, String url) {
                    MyRecordDownBean.DataBean.Records data2 = (MyRecordDownBean.DataBean.Records) adapter.getItem(position);
                    String filename = data2 != null ? data2.getEntName() + ".pdf" : "report_" + System.currentTimeMillis() + ".pdf";
                    DownloadUtil.downloadFile(MyRecordDownloadActivity.this, url, filename, new DownloadUtil.DownloadListener() {
                        @Override
                        public void onSuccess(File file) {
                            loadingView.hide();
                            FileOpenUtil.openFile(MyRecordDownloadActivity.this, file);
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                            loadingView.hide();
                        }

                        @Override
                        public void onProgress(int progress) {
                            DownloadNotifier.notifyDownloadProgress(this, progress);
                        }
                    });
                }

                @Override
                public void onWechat() {
                    BottomSheetActions.handleWechat(this);
                }

                @Override
                public void onDownload() {
                    BottomSheetActions.handleDownload(this);
                }
            });
        }
    }

    /**
     * Resolves the file URL for a row. canOpenRecord rejects still-generating and failed records
     * first, then the record id is sent to the URL endpoint. A non-empty URL goes to the callback;
     * an empty one only hides the spinner, with no message.
     */
    public final void fetchRecordUrl(int position, ResultCallback<String> callback) {
        MyRecordDownBean.DataBean.Records data = recordAdapter.getItem(position);
        // Checked before any request, so no URL is fetched for a record that cannot be opened.
        // canOpenRecord has already hidden the spinner and shown the reason.
        if (!canOpenRecord(position)) {
            return;
        }
        String id = data.getId();
        HttpGetMessage.getInstance().getMyRecordDownLoadUrl(id, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> data) {
                if (!TextUtils.isEmpty(data.getData())) {
                    callback.onSuccess(data.getData());
                } else {
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String failureMsg) {
                showToast(failureMsg);
                loadingView.hide();
            }

            @Override
            public void onFailure(String failureMsg) {
                showToast(failureMsg);
                loadingView.hide();
            }
        });
    }

    // Status 1 means still generating, 3 means generation failed
    public final boolean canOpenRecord(int position) {
        MyRecordDownBean.DataBean.Records item = recordAdapter.getItem(position);
        if (item.getStatus() == 1) {
            showToast("该文件还未生成，不可打开");
            loadingView.hide();
            return false;
        } else if (item.getStatus() == 3) {
            showToast("该文件生成失败，不可打开");
            loadingView.hide();
            return false;
        }
        // Any status other than 1 or 3 lets the record be opened.
        return true;
    }

    /**
     * Hides the spinner and opens ReportDetailActivity with the URL, a fixed title and a file
     * name. The name is entName plus .pdf, or the current time in milliseconds plus .pdf when item
     * is null.
     */
    public void startReportDetail(MyRecordDownBean.DataBean.Records item, String url) {
        loadingView.hide();
        Intent intent = new Intent(MyRecordDownloadActivity.this, ReportDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "报告详情");
        intent.putExtra("full_file_name", item != null ? item.getEntName() + ".pdf" : System.currentTimeMillis() + ".pdf");
        startActivity(intent);
    }

    /**
     * Shows the spinner while the delete runs. On success it shows the server's message if there
     * is one, or a default message otherwise, then reloads page 1 with the current filters so the
     * removed row disappears.
     */
    public final void deleteReport(String id) {
        loadingView.show();
        HttpGetMessage.getInstance().removeReport(id, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> data) {
                loadingView.hide();
                if (!TextUtils.isEmpty(data.getData())) {
                    showToast(data.getData());
                } else {
                    showToast("删除成功");
                }
                page = 1;
                loadFilteredRecords();
            }

            @Override
            public void onError(String failureMsg) {
                loadingView.hide();
                showToast(failureMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                loadingView.hide();
                showToast(failureMsg);
            }
        });
    }

    /**
     * Sends the record id, its existing createTime and the new name. On success it reloads page 1
     * so the list shows the renamed record.
     */
    public final void renameReport(MyRecordDownBean.DataBean.Records item, String newName) {
        loadingView.show();
        String itemId = item.getId();
        String createTime = item.getCreateTime();
        HttpGetMessage.getInstance().updateReport(itemId, createTime, newName, new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                loadingView.hide();
                showToast(getString(R.string.success_rename));
                page = 1;
                loadFilteredRecords();
            }

            @Override
            public void onError(String failureMsg) {
                loadingView.hide();
                showToast(failureMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                loadingView.hide();
                showToast(failureMsg);
            }
        });
    }

    /**
     * Picks the banner wording. With no keyword and no filters it reports the user's full total;
     * otherwise it reports the number of matching results.
     */
    public final void showSearchCount(String total) {
        String defaultText = "您目前总共有" + total + "个下载结果";
        SpannableString spannable;
        String rawText;
        // The count is highlighted in red
        if (TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(businessType) && TextUtils.isEmpty(generationTime) && TextUtils.isEmpty(status)) {
            rawText = "您目前总共有" + total + "个下载结果";
            spannable = new SpannableString(rawText);
            // The span starts after the six-character prefix and ends five characters before the
            // end, the length of the fixed suffix. For a total of 12 the text has 13 characters,
            // so the span covers 6 to 8, exactly the two digits.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")), 6, rawText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            rawText = "为您找到" + total + "条相关结果";
            spannable = new SpannableString(rawText);
            // Here the prefix is four characters and the suffix is five. For a total of 12 the
            // text has 11 characters, so the span covers 4 to 6.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")), 4, rawText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        searchCountText.setText(spannable);
    }

    /**
     * Hides the filter bar, search bar and list, and shows the full-page empty layout. No method
     * in this class makes those views visible again.
     */
    public final void showEmptyLayout() {
        filterLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static relays called from the bottom-sheet listener. Each forwards its arguments to the
     * matching instance method on the given activity.
     */
    public static void fetchRecordUrlAt(MyRecordDownloadActivity activity, int position, ResultCallback<String> callback) {
        activity.fetchRecordUrl(position, callback);
    }

    public static void deleteRecord(MyRecordDownloadActivity myRecordDownloadActivity, String id) {
        myRecordDownloadActivity.deleteReport(id);
    }

    public static void renameRecord(MyRecordDownloadActivity myRecordDownloadActivity, MyRecordDownBean.DataBean.Records data, String newName) {
        myRecordDownloadActivity.renameReport(data, newName);
    }

    /**
     * Told with the new value of a record row, e.g. its new name, so the row can be updated.
     */
    public interface RecordItemClickListener {
        void updateItem(BaseQuickAdapter adapter, int position, String data);
    }
}
