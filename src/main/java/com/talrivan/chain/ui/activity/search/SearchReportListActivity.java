/*
 * Search screen for reports within one industry chain, combining a per-user search history shown
 * as tags, a sort dropdown and a paged result list with pull-to-refresh and load-more. initViews
 * binds the views, starts loading history in the background, wires the history tags through
 * setupHistoryViews and builds the sort options; initEvents then attaches the refresh and
 * load-more handlers. Every request path (startSearch, refresh, load-more) reads the same shared
 * state: the field text, pageNo, sortId, currentDate and industryChainId. History changes made
 * through the store come back through its change listener, which reloads the tags.
 */
package com.talrivan.chain.ui.activity.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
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
import app.home.adapter.ReportAdapter;
import app.search.SearchHistoryManager;
import app.util.LoginHelper;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchReportListActivity extends BaseActivity {

    /**
     * Page counter shared by three paths: startSearch and pull-to-refresh reset it to 1, and
     * load-more increments it. It is sent as a string together with a fixed page size of "20".
     */
    int pageNo = 1;
    private LinearLayout ll_back;
    private TextView cancel;
    private EditText edit_query;
    private ImageView iv_clear_search;
    private TagFlowLayout fl_search_records;
    /**
     * Taken from the launching intent's "industryChainId" extra in handleIntent and passed
     * unchanged with every search request; it is null if the extra is absent.
     */
    private String industryChainId;
    /**
     * Set once in initViews to today's date as four-digit year, month and day joined by hyphens,
     * so every request from this screen sends the same date.
     */
    private String currentDate;
    private LinearLayout lin_is_expand;

    /**
     * 是否展开历史
     */
    private TextView tv_is_expand;
    private ImageView iv_search;
    private ImageView iv_arrow_more;
    private ImageView clear_all_records;
    private ConstraintLayout ll_no_search;
    private LinearLayout ll_search_records;
    private ConstraintLayout reportListLayout;
    private TextView bottom_title;
    private TextView not_search_txt;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView avi;
    private RecyclerView recyclerView;
    private ReportAdapter reportAdapter;

    private LinearLayout lin_sort_report;
    private RecyclerView sort_report_recy;
    private ConstraintLayout sort_report_gary;
    private TextView text_sort_report;
    private ImageView iv_sort_report;

    /**
     * History storage keyed by "reportlist" plus the user id, so each user gets a separate list.
     * It is closed and destroyed in onDestroy.
     */
    private SearchHistoryManager searchHistoryStore;
    /**
     * Upper bound passed to the store when loadSearchHistory reads entries.
     */
    private final int SEARCH_HISTORY_LIMIT = 100;

    /**
     * Backing list for the history tags. loadSearchHistory replaces it with a new list, and tag
     * click and single delete read it by position, so it must stay in step with what the tag
     * adapter shows.
     */
    private List<String> mData = new ArrayList<>();

    private TagAdapter<String> mFriendsTagAdapter;
    private LinearLayout ll_history_content;
    private Dialog clearDialog;

    /**
     * Modes for showClearConfirmDialog: 0 wipes all history, and 1 removes only the entry at the
     * given position.
     */
    private int CLEAR_ALL_TYPE = 0;
    private int CLEAR_ONE_TYPE = 1;


    /**
     * Sort options built in setupSortList; an index here matches the row index in sortAdapter.
     */
    ArrayList<SearchSortBean> sortList;
    private SortAdapter sortAdapter;


    /**
     * Sort order sent with every request: empty by default, then the id of the option the user
     * picked ("asc" or "desc").
     */
    private String sortId = "";
    /**
     * User id read from shared preferences in initViews; an empty string means nobody is logged
     * in, and searches are then not saved to history.
     */
    private String userId = "";

    /**
     * The store must be created before loadSearchHistory and setupHistoryViews use it. The history
     * result comes back through the main-thread scheduler, so it arrives after this method has
     * created the tag adapter; accept still checks the adapter for null.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void initViews() {

        // Slides the screen in from the bottom; the cancel button plays the matching bottom_out
        // exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        userId = ShareUtils.getString(SearchReportListActivity.this, ConstantUtil.USER_ID, "");
        // For example, user id "42" gives the key "reportlist42", and a logged-out user shares the
        // key "reportlist".
        String keyUserId = "reportlist" + userId;
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        searchHistoryStore = new SearchHistoryManager(SearchReportListActivity.this, keyUserId);
        fl_search_records = findViewById(R.id.fl_search_records);
        edit_query = findViewById(R.id.edit_query);
        iv_clear_search = findViewById(R.id.iv_clear_search);
        ll_history_content = findViewById(R.id.ll_history_content);
        clear_all_records = findViewById(R.id.clear_all_records);
        iv_search = findViewById(R.id.iv_search);
        iv_arrow_more = findViewById(R.id.iv_arrow_more);
        tv_is_expand = findViewById(R.id.tv_is_expand);
        lin_is_expand = findViewById(R.id.lin_is_expand);
        not_search_txt = findViewById(R.id.not_search_txt);
        bottom_title = findViewById(R.id.bottom_title);

        // History tags start collapsed; the expand row toggles this limit.
        fl_search_records.setLimit(true);
        currentDate = simple.format(new Date(System.currentTimeMillis()));

        ll_no_search = findViewById(R.id.ctl_not_val);
        refreshLayout = findViewById(R.id.bottom);
        avi = findViewById(R.id.loading_view);
        recyclerView = findViewById(R.id.recycler_view);
        cancel = findViewById(R.id.tv_search_cancel);
        ll_search_records = findViewById(R.id.lin_search_history);
        reportListLayout = findViewById(R.id.ctl_report_list);
        lin_sort_report = findViewById(R.id.lin_sort_report);
        sort_report_recy = findViewById(R.id.sort_report_recy);
        sort_report_gary = findViewById(R.id.sort_report_gary);
        text_sort_report = findViewById(R.id.text_sort_report);
        iv_sort_report = findViewById(R.id.iv_sort_report);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter(new ArrayList<>());
        // The adapter starts empty; startSearch and refresh replace its data with setNewData, and
        // load-more appends with addData.
        recyclerView.setAdapter(reportAdapter);

        // The exit animation is set right after finish so that it replaces the default transition
        // for this close.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);

            }
        });

        loadSearchHistory();
        setupHistoryViews();


        // Opens or closes the sort dropdown. The open state highlights the label and shows the up
        // icon; the closed state restores the grey colour and down arrow, the same reset used by
        // the overlay tap and by picking an option.
        lin_sort_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sort_report_gary.getVisibility() == View.VISIBLE) {
                    sort_report_gary.setVisibility(View.GONE);
                    text_sort_report.setTextColor(getResources().getColor(R.color.home_color_not));
                    iv_sort_report.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sort_report_gary.setVisibility(View.VISIBLE);
                    text_sort_report.setTextColor(getResources().getColor(R.color.city_30));
                    iv_sort_report.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }
            }
        });

        // Tapping the dimmed overlay closes the dropdown with the same styling reset as the
        // toggle.
        sort_report_gary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sort_report_gary.setVisibility(View.GONE);
                text_sort_report.setTextColor(getResources().getColor(R.color.home_color_not));
                iv_sort_report.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));

            }
        });

        setupSortList();


    }

    /**
     * Three fixed options. The first has an empty id, so choosing it sends no explicit order.
     */
    private void setupSortList() {
        sortList = new ArrayList<>();
        SearchSortBean searchSortBean1 = new SearchSortBean("排序", "");
        SearchSortBean searchSortBean2 = new SearchSortBean("发布时间正序", "asc");
        SearchSortBean searchSortBean3 = new SearchSortBean("发布时间倒序", "desc");

        sortList.add(searchSortBean1);
        sortList.add(searchSortBean2);
        sortList.add(searchSortBean3);

        sortAdapter = new SortAdapter(sortList);
        sort_report_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sort_report_recy.setAdapter(sortAdapter);

        // Picking an option stores its id, updates the label and the selected highlight, and
        // reruns the search from page 1 with the new order before closing the dropdown.
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                sortId = sortList.get(i).getSortId();
                text_sort_report.setText(sortList.get(i).getSortName());
                sortAdapter.setSelectedSortId(sortList.get(i).getSortId());
                sortAdapter.notifyDataSetChanged();
                startSearch();

                sort_report_gary.setVisibility(View.GONE);
                text_sort_report.setTextColor(getResources().getColor(R.color.home_color_not));
                iv_sort_report.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));

            }
        });


    }

    /**
     * Needs searchHistoryStore to exist, because it registers the store's change listener at the
     * end.
     */
    private void setupHistoryViews() {

        mFriendsTagAdapter = new TagAdapter<String>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchReportListActivity.this)
                        .inflate(R.layout.tv_history, fl_search_records, false);
                tv.setText(s);
                return tv;
            }
        };


        fl_search_records.setAdapter(mFriendsTagAdapter);


        // Fills the field with the tapped entry, moves the caret to the end, hides the keyboard,
        // passes the keyword to the report adapter and searches. The entry is not saved to history
        // again on this path.
        fl_search_records.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                edit_query.setText("");
                edit_query.setText(mData.get(position));
                edit_query.setSelection(edit_query.length());
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))

                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                reportAdapter.setKeyword(mData.get(position));
                startSearch();


            }
        });

        // A long press asks before deleting that one entry; the position is later used to index
        // mData in the dialog.
        fl_search_records.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, final int position) {
                showClearConfirmDialog(CLEAR_ONE_TYPE, "确定要删除该条历史记录?", position);
            }
        });

        // Runs after every layout pass. The expand row is shown only when isOverflow and b() are
        // both true, hidden when only b() is true, and left as it is when b() is false.
        fl_search_records.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isLimit = fl_search_records.isOverflow();
                boolean moreArrow = fl_search_records.b();
                Log.d("moreArrow--", moreArrow + "---" + isLimit);

                if (isLimit && moreArrow) {
                    lin_is_expand.setVisibility(View.VISIBLE);

                } else if (moreArrow) {
                    lin_is_expand.setVisibility(View.GONE);
                }


            }
        });


        // Chooses the direction by comparing the current label text with "展开". That branch lifts
        // the limit and switches to "收起" with the up icon; the other branch restores the limit.
        // notifyDataChanged rebuilds the tags so the new limit takes effect.
        lin_is_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_is_expand.getText().toString().equals("展开")) {
                    fl_search_records.setLimit(false);
                    mFriendsTagAdapter.notifyDataChanged();
                    tv_is_expand.setText("收起");
                    iv_arrow_more.setImageResource(R.drawable.icon_top);
                } else {
                    fl_search_records.setLimit(true);
                    mFriendsTagAdapter.notifyDataChanged();
                    tv_is_expand.setText("展开");
                    iv_arrow_more.setImageResource(R.drawable.icon_arrow);
                }

            }
        });


        // Position 0 is passed only to fill the parameter; the clear-all branch ignores it.
        clear_all_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearConfirmDialog(CLEAR_ALL_TYPE, "确认删除全部搜索历史？", 0);

            }
        });


        // Tapping the field shows the clear button and the history panel.
        edit_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_clear_search.setVisibility(View.VISIBLE);
                ll_search_records.setVisibility(View.VISIBLE);
            }
        });

        // Only the IME search action is handled. A non-empty keyword is saved to history only for
        // a logged-in user, then the history content is hidden and a page-1 search runs; empty
        // text shows a toast instead. Returning false lets the editor's default action handling
        // continue.
        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = edit_query.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {

                        if (!userId.equals("")) {
                            searchHistoryStore.save(keyword);
                        }

                        ll_history_content.setVisibility(View.GONE);
                        reportAdapter.setKeyword(edit_query.getText().toString());
                        startSearch();

                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });


        // Clears only the field text; the results and history shown stay as they are.
        iv_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_query.setText("");
                iv_clear_search.setVisibility(View.GONE);

            }
        });


        // The store calls this after a save, delete or clear, and the reload refreshes the tags
        // and the visibility of the history content.
        searchHistoryStore.setOnHistoryChangedListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onHistoryChanged() {
                loadSearchHistory();
            }


        });

    }
    /**
     * Reads up to SEARCH_HISTORY_LIMIT entries on the io scheduler and emits them once, without
     * onComplete. The consumer runs on the main thread, so the views can be touched there.
     */
    private void loadSearchHistory() {
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> searchHistory = searchHistoryStore.getHistory(SEARCH_HISTORY_LIMIT);
                emitter.onNext(searchHistory);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<String>>() {
            @Override
            public void accept(List<String> search) throws Exception {
                mData.clear();
                // From here on, tag clicks and single deletes index the returned list rather than
                // the old one.
                mData = search;
                // A null or empty result hides the whole history block; any entries show it.
                if (mData != null && mData.size() != 0) {

                    ll_history_content.setVisibility(View.VISIBLE);
                } else {
                    ll_history_content.setVisibility(View.GONE);
                }


                if (mFriendsTagAdapter != null) {
                    mFriendsTagAdapter.setData(mData);
                    mFriendsTagAdapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * Called with the launching intent; supplies the chain id that every request sends.
     */
    @Override
    public void handleIntent(Intent intent) {
        industryChainId = intent.getStringExtra("industryChainId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_report_list;
    }

    @Override
    public void initEvents() {


        // Refetches page 1 with the current text, sort and chain id. A null list switches to the
        // empty state; otherwise the list is replaced and the loading view is hidden.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                pageNo = 1;
                HttpGetMessage.getInstance().getReportSearchPageList(edit_query.getText().toString(), pageNo + "", "20",
                        currentDate, industryChainId, sortId, new ModelCallback<ReportSearchPageBean>() {
                            @Override
                            public void onSuccess(ReportSearchPageBean reportSearchPageBean) {
                                // Closes the refresh header after a 100 ms delay.
                                refreshLayout.finishRefresh(100);
                                if (reportSearchPageBean.getData().getDataList() == null) {
                                    ll_no_search.setVisibility(View.VISIBLE);
                                    reportListLayout.setVisibility(View.GONE);


                                } else {
                                    ll_no_search.setVisibility(View.GONE);
                                    reportListLayout.setVisibility(View.VISIBLE);
                                    reportAdapter.setNewData(reportSearchPageBean.getData().getDataList());
                                    reportAdapter.notifyDataSetChanged();
                                    avi.hide();

                                }

                                // Loading more ends once the size of the adapter's getData() list
                                // reaches the total reported by the server. Otherwise further
                                // pages stay available.
                                if (reportAdapter.getData().size() >= reportSearchPageBean.getData().getTotal()) {
                                    refreshLayout1.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout1.finishLoadMore();

                                }


                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                                // Passing false marks the refresh as failed so the header shows
                                // that state.
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtil.toastLongMessage(message);
                                refreshLayout.finishRefresh(false);
                            }
                        });


            }
        });

        // Appends the next page to the list. A null page adds nothing, but the total check below
        // still runs.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {

                // The page number is advanced before the request and is stepped back if it fails.
                pageNo++;
                HttpGetMessage.getInstance().getReportSearchPageList(edit_query.getText().toString(), pageNo + "", "20",
                        currentDate, industryChainId, sortId, new ModelCallback<ReportSearchPageBean>() {
                            @Override
                            public void onSuccess(ReportSearchPageBean reportSearchPageBean) {
                                refreshLayout.finishRefresh(100);
                                if (reportSearchPageBean.getData().getDataList() != null) {



                                    reportAdapter.addData(reportSearchPageBean.getData().getDataList());
                                    reportAdapter.notifyDataSetChanged();

                                }


                                // With a total of 45 and 20 per page: page 1 gives 20 and page 2
                                // makes 40, so loading continues; page 3 makes 45, which reaches
                                // the total, so the footer shows no more data.
                                if (reportAdapter.getData().size() >= reportSearchPageBean.getData().getTotal()) {
                                    refreshLayout1.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout1.finishLoadMore();

                                }
                            }

                            @Override
                            public void onError(String message) {
                                // A message of "0" opens the one-key login only when no user id is
                                // stored, and otherwise nothing is shown; any other message is
                                // toasted.
                                pageNo--;
                                refreshLayout.finishLoadMore(false);
                                if (message.equals("0")) {
                                    if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                        LoginHelper.showOneKeyLogin(SearchReportListActivity.this, true);
                                    }
                                } else {
                                    ToastUtil.toastLongMessage(message);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                pageNo--;
                                refreshLayout.finishLoadMore(false);
                                ToastUtil.toastLongMessage(message);
                            }
                        });


            }
        });

    }



    /**
     * Releases the history store, calling close and then destroy, before the base class tears
     * down.
     */
    @Override
    public void onDestroy() {
        searchHistoryStore.close();
        searchHistoryStore.destroy();
        super.onDestroy();
    }


    /**
     * Runs a search with the current field text, page 1, sort and chain id. It shows the
     * loading view until a response arrives.
     */
    private void startSearch() {
        // Resetting the page and the no-more-data flag lets load-more work again after a previous
        // search had reached its end.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        avi.show();
        HttpGetMessage.getInstance().getReportSearchPageList(edit_query.getText().toString(), pageNo + "", "20",
                currentDate, industryChainId, sortId, new ModelCallback<ReportSearchPageBean>() {
            @Override
            public void onSuccess(ReportSearchPageBean reportSearchPageBean) {
                // A null list switches to the empty state. The operateWord type picks the message:
                // "stop" and "forbid" each get their own text, other types leave the previous
                // text, and no operateWord shows the generic not-found text. The sort bar is not
                // made visible in this branch.
                if (reportSearchPageBean.getData().getDataList() == null) {
                    ll_no_search.setVisibility(View.VISIBLE);
                    reportListLayout.setVisibility(View.GONE);
                    ll_search_records.setVisibility(View.GONE);
                    avi.hide();
                    if (reportSearchPageBean.getData().getOperateWord() != null) {

                        if (reportSearchPageBean.getData().getOperateWord().getType().equals("stop")) {
                            not_search_txt.setText("您的搜索词太宽泛");
                            bottom_title.setText("建议更新一下搜索词重新搜索~");
                        } else if (reportSearchPageBean.getData().getOperateWord().getType().equals("forbid")) {
                            not_search_txt.setText("您的搜索词已被屏蔽");
                            bottom_title.setText("建议更新一下搜索词重新搜索~");
                        }
                    } else {
                        not_search_txt.setText("抱歉，没有找到相关内容");
                        bottom_title.setText("可尝试更换关键词重新搜索~");
                    }

                } else {
                    // Results hide the history panel and show the list and the sort bar; the data
                    // replaces any earlier search.
                    ll_no_search.setVisibility(View.GONE);
                    reportListLayout.setVisibility(View.VISIBLE);
                    ll_search_records.setVisibility(View.GONE);
                    lin_sort_report.setVisibility(View.VISIBLE);

                    reportAdapter.setNewData(reportSearchPageBean.getData().getDataList());
                    reportAdapter.notifyDataSetChanged();
                    avi.hide();
                }
            }

            // Same "0" handling as load-more: a login prompt appears only when no user id is
            // stored.
            @Override
            public void onError(String message) {
                avi.hide();
                if (message.equals("0")) {
                    if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(SearchReportListActivity.this, true);
                    }
                } else {
                    ToastUtil.toastLongMessage(message);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                avi.hide();
            }
        });
    }


    /**
     * Builds a new dialog on each call. Confirm either wipes all history or deletes the entry at
     * position by value, and the store's change listener then reloads the tags. Both buttons
     * dismiss the dialog.
     */
    private void showClearConfirmDialog(final int type, String string, final int position) {

        View view = LayoutInflater.from(SearchReportListActivity.this).inflate(R.layout.dialog_clear_history, null);

        clearDialog = new Dialog(SearchReportListActivity.this, R.style.no_animation_dialog);
        clearDialog.setContentView(view);
        clearDialog.getWindow().setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams params = clearDialog.getWindow().getAttributes();
        // The multiplication comes before the integer division, so a 1080 px wide screen gives
        // 3240 / 4 = 810 px.
        params.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        clearDialog.getWindow().setAttributes(params);
        TextView deleteTextView = (TextView) view.findViewById(R.id.tv_delete_record);

        deleteTextView.setText(string);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) view.findViewById(R.id.btn_confirm);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == CLEAR_ALL_TYPE) {
                    // Restores the collapsed limit so the tags start collapsed again when new
                    // history is added later.
                    fl_search_records.setLimit(true);
                    searchHistoryStore.clearAll();
                } else if (type == CLEAR_ONE_TYPE) {
                    searchHistoryStore.delete(mData.get(position));
                }
                clearDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearDialog.dismiss();

            }
        });
        clearDialog.show();
    }
}
