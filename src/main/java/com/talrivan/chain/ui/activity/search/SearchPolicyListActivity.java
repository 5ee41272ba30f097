/*
 * Runs a keyword search for policies within one industry chain: it shows saved search history
 * until a search runs, then shows a paged result list with a sort menu. initViews binds the views,
 * loads the history, wires the search controls and builds the sort options, and initEvents adds
 * the pull-to-refresh and load-more handlers. Each request goes through
 * HttpGetMessage.getPolicySearchPageList with the edit text, the page counter, a page size of
 * "20", the date captured at start-up, the chain id from the intent and the chosen sortId. These
 * shared fields must hold the intended values before a search fires. History lives in a per-user
 * SearchHistoryManager whose change listener reloads the tag list.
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
import android.view.Window;
import android.view.WindowManager;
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
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;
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
import app.home.adapter.PolicyAdapter;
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

/**
 * 政策搜索流程：
 * 1. 默认要显示搜索历史
 * 2. 点击或者输入关键字后回车，都要搜索
 * 3. 排序条件
 */
public class SearchPolicyListActivity extends BaseActivity {
    /**
     * Built in initSortOptions with three entries; a position in sortRecycler indexes straight
     * into this list.
     */
    public ArrayList<SearchSortBean>sortOptions;
    public SortAdapter sortAdapter;
    /**
     * Read from shared preferences in initViews. An empty value means no stored user, and then
     * typed searches are not saved to history.
     */
    public String userId = "";
    public ConstraintLayout policyListLayout;
    public LinearLayout sortLayout;
    public TextView sortText;
    public ImageView sortArrow;
    public ConstraintLayout sortMask;
    public RecyclerView sortRecycler;
    public TextView cancelText, notSearchText, bottomTitle, expandText;
    public ImageView searchIcon, arrowMore, clearSearch;
    public ConstraintLayout emptyLayout;
    public LinearLayout historyLayout, historyContent;
    public SmartRefreshLayout refreshLayout;
    public AVLoadingIndicatorView loadingView;
    public TagFlowLayout historyFlow;
    public ImageView clearAllButton;
    public TagAdapter tagAdapter;
    public SearchHistoryManager historyStore;
    /**
     * loadHistory replaces this reference wholesale, so tag positions from historyFlow and the
     * delete dialog always index into the latest loaded list.
     */
    public List<String> historyList = new ArrayList<>();
    public LinearLayout expandLayout;
    /**
     * Mode codes passed to showClearDialog as clearType: this one clears every record,
     * clearOneIndex deletes a single record by position.
     */
    public int clearAllIndex = 0;
    public int clearOneIndex = 1;
    /**
     * Kept as a field so the dialog's button listeners can dismiss it; each showClearDialog call
     * replaces it with a new dialog.
     */
    public Dialog clearDialog;
    //分页查询全局参数
    public int page = 1;
    public final int pageSize = 100;
    public PolicyAdapter resultAdapter;
    public EditText queryEdit;
    public RecyclerView recyclerView;
    /**
     * Date string in yyyy-MM-dd form, fixed once in initViews, so every request made by this
     * screen sends the same day.
     */
    public String currentDate;
    public String industryChainId;//产业链id
    /**
     * Empty by default, matching the first sort entry; otherwise "asc" or "desc", as set by the
     * sort menu.
     */
    public String sortId = "";

    public SearchPolicyListActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_policy_list;
    }

    @Override
    public void handleIntent(Intent mIntent) {
        // getStringExtra returns null when the extra is absent, and that null is then passed
        // unchanged into every search request.
        industryChainId = mIntent.getStringExtra("industryChainId");
    }

    @Override
    public void initViews() {
        // Plays bottom_in on this screen while the screen being left uses bottom_silent.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        userId = ShareUtils.getString(SearchPolicyListActivity.this, ConstantUtil.USER_ID, "");
        // The history store key is "policylist" followed by the user id, so each user keeps
        // separate history and every logged-out session shares the bare "policylist" key.
        String keyword = "policylist" + userId;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        historyStore = new SearchHistoryManager(this, keyword);
        historyFlow = findViewById(R.id.fl_search_records);
        queryEdit = findViewById(R.id.edit_query);
        policyListLayout = findViewById(R.id.ctl_policy_list);
        clearSearch = findViewById(R.id.iv_clear_search);
        cancelText = findViewById(R.id.tv_search_cancel);
        historyContent = findViewById(R.id.ll_history_content);
        historyLayout = findViewById(R.id.lin_search_history);
        clearAllButton = findViewById(R.id.clear_all_records);
        searchIcon = findViewById(R.id.iv_search);
        arrowMore = findViewById(R.id.iv_arrow_more);
        expandText = findViewById(R.id.tv_is_expand);
        expandLayout = findViewById(R.id.lin_is_expand);
        notSearchText = findViewById(R.id.not_search_txt);
        bottomTitle = findViewById(R.id.bottom_title);
        // Starts the history tags in their limited, collapsed state; the expand row later toggles
        // this.
        historyFlow.setLimit(true);
        sortLayout = findViewById(R.id.lin_sort_policy);
        sortText = findViewById(R.id.text_sort_policy);
        sortArrow = findViewById(R.id.iv_sort_policy);
        sortMask = findViewById(R.id.sort_policy_gary);
        sortRecycler = findViewById(R.id.sort_policy_recy);
        currentDate = df.format(new Date(System.currentTimeMillis()));
        emptyLayout = findViewById(R.id.ctl_not_val);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        cancelText = findViewById(R.id.tv_search_cancel);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter  = new PolicyAdapter(new ArrayList<>());
        recyclerView.setAdapter(resultAdapter);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索历史相关设置
        loadHistory();
        bindSearchViews();
        initSortOptions();
        // The sort mask's visibility is the open/closed state of the sort menu. Closing restores
        // the grey text and down arrow, and opening highlights the text and flips the arrow up.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortMask.getVisibility() == View.VISIBLE){
                    sortMask.setVisibility(View.GONE);
                    sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                    sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                }else {
                    sortMask.setVisibility(View.VISIBLE);
                    sortText.setTextColor(getResources().getColor(R.color.city_30));
                    sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }
            }
        });
        // Tapping the dimmed area outside the list closes the sort menu with the same resets as
        // the toggle.
        sortMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortMask.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

    @Override
    public void initEvents() {
        // Pull-to-refresh re-runs page 1 with the current text, sort and date, and replaces the
        // list contents rather than appending to them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                HttpGetMessage.getInstance().getPolicySearchPageList(queryEdit.getText().toString(),
                        page+"", "20", currentDate, industryChainId, sortId,new ModelCallback<PolicySearchPageBean>(){
                            @Override
                            public void onSuccess(PolicySearchPageBean data) {
                                refreshLayout.finishRefresh(100);
                                // Only a null list switches to the empty view; an empty but
                                // non-null list goes down the list branch and is shown as zero
                                // rows.
                                if(data.getData().getDataList() == null){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    policyListLayout.setVisibility(View.GONE);
                                }else {
                                    emptyLayout.setVisibility(View.GONE);
                                    policyListLayout.setVisibility(View.VISIBLE);
                                    resultAdapter.setNewData(data.getData().getDataList());
                                    resultAdapter.notifyDataSetChanged();
                                    loadingView.hide();
                                }
                                // Compares the size of what resultAdapter.getData() returns with the
                                // server total to choose between layout.c() and layout.a().
                                if(resultAdapter.getData().size() >= data.getData().getTotal()){
                                    layout.finishLoadMoreWithNoMoreData();
                                }else{
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                                // A failed refresh leaves page at 1 and keeps the previous rows on
                                // screen.
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtil.toastLongMessage(message);
                                refreshLayout.finishRefresh(false);
                            }
                        });
            }});
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the call so the request asks for the next page; both failure paths
                // lower it again, so the next attempt asks for the same page.
                page++;
                HttpGetMessage.getInstance().getPolicySearchPageList(queryEdit.getText().toString(),
                        page+"", "20", currentDate, industryChainId, sortId,new ModelCallback<PolicySearchPageBean>(){
                            @Override
                            public void onSuccess(PolicySearchPageBean data) {
                                refreshLayout.finishRefresh(100);
                                if(data.getData().getDataList() != null){
                                    // Rows are appended to the existing rows. A null list appends
                                    // nothing, but the size-versus-total check below still runs.
                                    resultAdapter.addData(data.getData().getDataList());
                                    resultAdapter.notifyDataSetChanged();
                                }
                                if(resultAdapter.getData().size() >= data.getData().getTotal()){
                                    layout.finishLoadMoreWithNoMoreData();
                                }else{
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                page--;
                                refreshLayout.finishLoadMore(false);
                                // An error string of "0" shows no toast. Instead, the one-key
                                // login opens only when no user id is stored; with a stored id,
                                // nothing is shown.
                                if(error.equals("0")){
                                    String token = ShareUtils.getString(getApplicationContext(),ConstantUtil.USER_ID, "");
                                    if(token.equals("")){
                                        LoginHelper.showOneKeyLogin(SearchPolicyListActivity.this, true);
                                    }
                                }else{
                                    ToastUtil.toastLongMessage(error);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                page--;
                                refreshLayout.finishLoadMore(false);
                                ToastUtil.toastLongMessage(message);
                            }
                        });
            }});
    }


    @Override
    public void onDestroy() {
        // The history store is closed and released before the superclass teardown runs.
        historyStore.close();
        historyStore.release();
        super.onDestroy();
    }

    /**
     * Starts a fresh search from page 1. Clearing the no-more-data flag lets load-more work again
     * after an earlier search reached its end.
     */
    public final void loadFirstPage() {
        loadingView.show();
        page = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getPolicySearchPageList(queryEdit.getText().toString(),
                page+"", "20", currentDate, industryChainId, sortId,new ModelCallback<PolicySearchPageBean>(){
                    @Override
                    public void onSuccess(PolicySearchPageBean data) {
                        // With no rows, the list, history and sort bar are hidden. The message
                        // comes from operateWord: "stop" says the term is too broad, "forbid" says
                        // it is blocked, and a missing operateWord says nothing was found. Any
                        // other type leaves the previous text in place.
                        if(data.getData().getDataList() == null){
                            emptyLayout.setVisibility(View.VISIBLE);
                            policyListLayout.setVisibility(View.GONE);
                            historyLayout.setVisibility(View.GONE);
                            sortLayout.setVisibility(View.GONE);
                            loadingView.hide();
                            if(data.getData().getOperateWord() != null){
                                if(data.getData().getOperateWord().getType().equals("stop")){
                                    notSearchText.setText("您的搜索词太宽泛");
                                    bottomTitle.setText("建议更新一下搜索词重新搜索~");
                                }else if(data.getData().getOperateWord().getType().equals("forbid")){
                                    //封禁
                                    notSearchText.setText("您的搜索词已被屏蔽");
                                    bottomTitle.setText("建议更新一下搜索词重新搜索~");
                                }
                            }else{
                                notSearchText.setText("抱歉，没有找到相关内容");
                                bottomTitle.setText("可尝试更换关键词重新搜索~");
                            }
                        }else {
                            // Results replace the history panel, and the sort bar becomes visible
                            // only once a search has returned rows.
                            emptyLayout.setVisibility(View.GONE);
                            policyListLayout.setVisibility(View.VISIBLE);
                            historyLayout.setVisibility(View.GONE);
                            sortLayout.setVisibility(View.VISIBLE);
                            resultAdapter.setNewData(data.getData().getDataList());
                            resultAdapter.notifyDataSetChanged();
                            loadingView.hide();
                        }
                    }

                    // On either failure the spinner is hidden but the views keep whatever they
                    // showed before.
                    @Override
                    public void onError(String error) {
                        loadingView.hide();
                        if(error.equals("0")){
                            String token = ShareUtils.getString(getApplicationContext(),ConstantUtil.USER_ID, "");
                            if(token.equals("")){
                                LoginHelper.showOneKeyLogin(SearchPolicyListActivity.this, true);
                            }
                        }else{
                            ToastUtil.toastLongMessage(error);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        loadingView.hide();
                    }
                });
    }

    public final void bindSearchViews() {
        // The adapter starts from the current historyList reference; loadHistory later swaps in
        // new lists through setData.
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchPolicyListActivity.this).inflate(R.layout.tv_history, historyFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        historyFlow.setAdapter(tagAdapter);
        historyFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Clearing the text first, then setting the tag text, puts the cursor at the end.
                // A tag search does not add a new history entry.
                queryEdit.setText("");
                queryEdit.setText(historyList.get(position));
                queryEdit.setSelection(queryEdit.length());
                InputMethodManager immHideS = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                immHideS.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The keyword is handed to the result adapter before the fetch, so the rows that
                // arrive are bound with it.
                resultAdapter.setKeyword(historyList.get(position));
                loadFirstPage();
            }
        });
        historyFlow.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {

            @Override
            public void onTagLongClick(View view, int position) {
                // A long press opens the single-delete dialog with the tag's position, which is
                // resolved against historyList only when the user confirms.
                showClearDialog(clearOneIndex, "确定要删除该条历史记录?", position);
            }
        });

        // Runs after every layout pass. The expand row appears only when isOverflow and the value
        // from historyFlow.b() are both true. It is hidden when only b() is true, and when b() is
        // false its visibility is left unchanged.
        historyFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean bottomNext = historyFlow.isOverflow();
                boolean isOverFlow = historyFlow.b();
                Log.d("moreArrow--", isOverFlow+"---"+bottomNext );
                if (bottomNext && isOverFlow) {
                    expandLayout.setVisibility(View.VISIBLE);
                } else if (isOverFlow) {
                    expandLayout.setVisibility(View.GONE);
                }
            }
        });

        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text holds the expand state. The expand label removes the tag limit
                // and switches to the collapse label and up arrow; otherwise the limit is
                // restored. notifyDataChanged redraws the tags under the new limit.
                if(expandText.getText().toString().equals("展开")){
                    historyFlow.setLimit(false);
                    tagAdapter.notifyDataChanged();
                    expandText.setText("收起");
                    arrowMore.setImageResource(R.drawable.icon_top);
                }else {
                    historyFlow.setLimit(true);
                    tagAdapter.notifyDataChanged();
                    expandText.setText("展开");
                    arrowMore.setImageResource(R.drawable.icon_arrow);
                }
            }
        });

        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index argument is ignored in clear-all mode, so 0 is only a placeholder.
                showClearDialog(clearAllIndex, "确认删除全部搜索历史？", 0);
            }
        });

        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box shows the clear button and the history panel again, even while
                // results are on screen.
                clearSearch.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.VISIBLE);
            }
        });


        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false leaves the default editor
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String inputText = queryEdit.getText().toString();
                    // Empty text gets a toast and triggers neither a save nor a request. Non-empty
                    // text is saved to history only when a user id is stored. The stored and
                    // requested text is untrimmed, while the adapter keyword is trimmed.
                    if (!TextUtils.isEmpty(inputText)) {
                        if(!userId.equals("")){
                            historyStore.addHistory(inputText);
                        }
                        historyContent.setVisibility(View.GONE);
                        resultAdapter.setKeyword(queryEdit.getText().toString().trim());
                        loadFirstPage();
                    }else{
                        showToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not reload or clear the results shown.
                queryEdit.setText("");
                clearSearch.setVisibility(View.GONE);
            }
        });

        // Any add, delete or clear on the store triggers a reload, so the search path and the
        // dialog never refresh the tags themselves.
        historyStore.setHistoryListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onHistoryChanged() {
                loadHistory();
            }
        });
    }

    /**
     * 加载搜索历史
     */
    public final void loadHistory() {
        // Reads up to 100 history entries on an IO thread, then applies them on the main thread. A
        // null or empty result hides the history content block.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<String>>() {

            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(historyStore.getHistoryList(100));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<String>>() {
            @Override
            public void accept(List<String> searchHistory) throws Exception {
                historyList.clear();
                historyList = searchHistory;
                if (historyList == null || historyList.size() == 0) {
                    historyContent.setVisibility(View.GONE);
                } else {
                    //如果已经有历史记录则显示
                    historyContent.setVisibility(View.VISIBLE);
                }
                //更新历史记录
                if (tagAdapter != null) {
                    tagAdapter.setData(historyList);
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }

    //设置排序条件
    public final void initSortOptions(){
        sortOptions = new ArrayList<>();
        // The first entry has an empty id, which sends the same sortId as on start-up; the other
        // two sort by publication time, ascending or descending.
        sortOptions.add(new SearchSortBean("排序",""));
        sortOptions.add(new SearchSortBean("发布时间正序","asc"));
        sortOptions.add(new SearchSortBean("发布时间倒序","desc"));
        sortAdapter = new SortAdapter(sortOptions);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sortRecycler.setAdapter(sortAdapter);
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // sortId must be set before loadFirstPage, which reads it when building the
                // request; the menu is then closed with the usual color and arrow reset.
                sortId = sortOptions.get(position).getSortId();
                sortText.setText(sortOptions.get(position).getSortName());
                sortAdapter.setSelectedSortId(sortOptions.get(position).getSortId());
                sortAdapter.notifyDataSetChanged();
                loadFirstPage();
                sortMask.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));

            }
        });
    }
    @SuppressLint("InflateParams")
    public final void showClearDialog(int clearType, String showText, int index) {
        // Inflated with no parent because the dialog supplies the window. The width is three
        // quarters of the screen, for example 1080 px gives 810 px.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        clearDialog = new Dialog(this, R.style.no_animation_dialog);
        clearDialog.setContentView(view);
        Window window = clearDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(lp);
        TextView text = view.findViewById(R.id.tv_delete_record);
        text.setText(showText);

        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        Button okBtn = view.findViewById(R.id.btn_confirm);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-all also puts the tag limit back, so the history starts collapsed when
                // records return.
                if (clearType == clearAllIndex) {
                    historyFlow.setLimit(true);
                    historyStore.clearHistory();
                } else if (clearType == clearOneIndex) {
                    // 根据索引删除指定记录
                    historyStore.deleteHistory(historyList.get(index));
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
