/*
 * Searches published listings by keyword, keeps a search history shown as a tag cloud, and shows
 * results in a two-column staggered grid with pull-to-refresh and load-more. handleIntent turns
 * the caller's item type into a search type. The initial search, the refresh and the load-more all
 * send that type and the keyword to publishHall, and they share one page counter. The history is
 * read on an IO thread by loadHistory, shown through a TagAdapter, and reloaded whenever the
 * history manager reports a change after a save, a single delete or a clear-all. Each search
 * result switches the empty, results and history layouts between visible and gone.
 */
package com.talrivan.chain.ui.activity.publish;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.search.SearchHistoryManager;
import app.adapter2.PublishListAdapter;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen whose layout id comes from getLayoutId, with views bound in initViews and refresh
 * listeners attached in initEvents.
 */
public class PubilshSearchActivity extends BaseActivity {
    private TagFlowLayout searchRecordsLayout;
    private EditText queryEdit;
    private SearchHistoryManager historyManager;
    /**
     * Backing list for the history tags, replaced by reference on each reload; tag clicks and
     * single deletes look up entries in it by position.
     */
    private List<String> historyList=new ArrayList<>();
    private LinearLayout historyContent;
    private ImageView searchIcon;
    private ImageView clearAllIcon;
    private ImageView clearSearchIcon;
    private ImageView arrowMoreIcon;
    private TextView expandText;
    private LinearLayout expandLayout;
    /**
     * Kept in a field so loadHistory can push a new list into it and the expand toggle can redraw
     * the tags.
     */
    private TagAdapter historyTagAdapter;
    private Dialog clearHistoryDialog;//删除搜索历史的dialog
    /**
     * Compared against the type argument in showDeleteDialog's confirm handler to choose clear-all
     * over deleting one entry.
     */
    private int deleteAllType = 0;//清空所有历史记录
    private int deleteOneType = 1;//删除选中的一条历史记录
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView loadingView;
    private ConstraintLayout emptyLayout;
    private ConstraintLayout publishLayout;
    private LinearLayout historyLayout;
    private TextView cancelText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_search;
    }

    @Override
    public void handleIntent(Intent intent) {
        //获取传入的类型
        itemType=intent.getIntExtra("CurrentItemType",0);
        // Maps the incoming type to the request's search type: 0 gives 1 and 1 gives 2; any other
        // value leaves searchType at its default of 0.
        Log.i("PublishSearch","CurrentItemType---"+itemType);
        if(itemType==0){
            searchType=1;
        }else if(itemType==1){
            searchType=2;
        }

    }

    @Override
    public void initViews() {
        // Slide-in entry animation, which pairs with the slide-out animation applied when the
        // cancel text is tapped.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        // Owns the history storage for this screen; onDestroy closes and releases it.
        historyManager = new SearchHistoryManager(this, "a");
        //搜索历史标签流布局
        searchRecordsLayout = (TagFlowLayout) findViewById(R.id.fl_search_records);
        //搜索框内容
        queryEdit = (EditText) findViewById(R.id.edit_query);
        //搜索框叉
        clearSearchIcon = (ImageView) findViewById(R.id.iv_clear_search);
        //搜索历史布局
        historyContent = (LinearLayout) findViewById(R.id.ll_history_content);
        //所有搜索记录清除按钮
        clearAllIcon = (ImageView) findViewById(R.id.clear_all_records);
        //搜索图标
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        //更多图标
        arrowMoreIcon = (ImageView) findViewById(R.id.iv_arrow_more);
        //是否展开----收起
        expandText = (TextView) findViewById(R.id.tv_is_expand);
        //是否展开布局
        expandLayout = (LinearLayout) findViewById(R.id.lin_is_expand);
        // The tag cloud starts limited, and the expand row toggles this limit off and back on.
        searchRecordsLayout.setLimit(true);
        emptyLayout = findViewById(R.id.ctl_not_val);
        refreshLayout=findViewById(R.id.bottom);
        loadingView=findViewById(R.id.loading_view);
        publishLayout = findViewById(R.id.constraintLayout_publish);
        cancelText = findViewById(R.id.tv_search_cancel);
        historyLayout = findViewById(R.id.lin_search_history);


        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PubilshSearchActivity.this.finish();
                // Runs after finish() so the exit animation replaces the default one for this
                // close.
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            }
        });


        //初始化
        loadHistory();
        setupHistoryViews();

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        recyclerView=findViewById(R.id.recycler_view);
        // Two columns, scrolling vertically; items of different heights fill whichever column is
        // shorter.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Starts empty and is filled by the first search; refresh and load-more only work on the
        // data it holds.
        resultAdapter = new PublishListAdapter(new ArrayList<>());
        recyclerView.setAdapter(resultAdapter);

    }

    private int itemType;
    private int searchType=0;
    private PublishListAdapter resultAdapter;
    /**
     * One-based page of the last request; a new search or a refresh resets it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int pageNumber=1;
    /**
     * Delay in milliseconds before the refresh header closes after a successful response.
     */
    private final int refreshDelay=100;
    @Override
    public void initEvents() {
        // The spinner is hidden again in each callback of loadSearchResults.
        loadingView.show();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page, with the current text in the
                // search box.
                pageNumber=1;
                // Uses the same arguments as the initial search, so a refresh repeats the last
                // query unless the user has edited the box since.
                HttpGetMessage.getInstance().publishHall(itemType,
                        searchType+"", pageNumber+"", queryEdit.getText().toString(),
                        "10","","","",null,new ModelCallback<PulishListBean>(){

                            @Override
                            public void onSuccess(PulishListBean pulishListBean) {
                                PubilshSearchActivity.this.refreshLayout.finishRefresh(refreshDelay);
                                // A result with no records shows the empty view in place of the
                                // grid. The adapter is still given the empty list below, so any
                                // old rows are cleared.
                                if(pulishListBean.getData().getRecords().size()==0){

                                    emptyLayout.setVisibility(View.VISIBLE);
                                    publishLayout.setVisibility(View.GONE);
                                    historyLayout.setVisibility(View.GONE);
                                }else{
                                    emptyLayout.setVisibility(View.GONE);
                                    publishLayout.setVisibility(View.VISIBLE);
                                    historyLayout.setVisibility(View.GONE);
                                }
                                // Replaces the adapter's data rather than appending, because this
                                // is page one.
                                resultAdapter.setNewData(pulishListBean.getData().getRecords());
                                resultAdapter.notifyDataSetChanged();
                                // Once the adapter holds at least the server's total, load-more is
                                // switched off. For example, 23 of 23 held stops it, while 20 of
                                // 23 only ends the current load.
                                if(resultAdapter.getData().size()>=pulishListBean.getData().getTotal()){
                                    //设置没有更多数据了
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                                }else{
                                    //结束加载
                                    refreshLayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String err) {
                                ToastUtil.toastLongMessage(err);
                                // Marks the refresh as failed and leaves the rows already shown in
                                // place.
                                PubilshSearchActivity.this.refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                PubilshSearchActivity.this.refreshLayout.finishRefresh(false);
                            }
                        });

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the call asks for the page after the last one
                // loaded.
                pageNumber++;
                HttpGetMessage.getInstance().publishHall(itemType,
                        searchType+"", pageNumber+"", queryEdit.getText().toString(),
                        "10","","","",null,new ModelCallback<PulishListBean>(){

                            @Override
                            public void onSuccess(PulishListBean pulishListBean) {
                                PubilshSearchActivity.this.refreshLayout.finishRefresh(refreshDelay);
                                pulishListBean.getData().getRecords().size();
                                // Appends the new page to the rows already in the adapter.
                                resultAdapter.addData(pulishListBean.getData().getRecords());
                                resultAdapter.notifyDataSetChanged();
                                // The same end test as in refresh: the appended count is compared
                                // with the server total.
                                if(resultAdapter.getData().size()>=pulishListBean.getData().getTotal()){
                                    //设置没有更多数据了
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                                }else{
                                    //结束加载
                                    refreshLayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String err) {
                                // Rolls the counter back so the next pull asks for the same page
                                // again and skips none.
                                pageNumber--;
                                ToastUtil.toastLongMessage(err);
                                // Passing false marks the load as failed, so the footer can be
                                // pulled again.
                                PubilshSearchActivity.this.refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String msg) {
                                pageNumber--;
                                ToastUtil.toastLongMessage(msg);
                                PubilshSearchActivity.this.refreshLayout.finishLoadMore(false);
                            }
                        });

            }
        });
    }

    /**
     * Runs a fresh search for the text in the box, starting at page 1, when the keyboard search
     * key or a history tag is used. Every callback hides the loading spinner.
     */
    private void loadSearchResults() {

        pageNumber=1;
        HttpGetMessage.getInstance().publishHall(itemType,
                searchType+"", pageNumber+"", queryEdit.getText().toString(),
                "10","","","",null,new ModelCallback<PulishListBean>(){

                    @Override
                    public void onSuccess(PulishListBean pulishListBean) {
                        if(pulishListBean.getData().getRecords().size()==0){
                            // On an empty result the adapter keeps its old rows, but the results
                            // layout is hidden.
                            emptyLayout.setVisibility(View.VISIBLE);
                            publishLayout.setVisibility(View.GONE);
                            historyLayout.setVisibility(View.GONE);
                            loadingView.hide();
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                            publishLayout.setVisibility(View.VISIBLE);
                            historyLayout.setVisibility(View.GONE);
                            // Turns load-more back on in case an earlier search had reached its
                            // last page.
                            refreshLayout.setNoMoreData(false);
                            // Replaces the grid's data with the first page of the new search.
                            resultAdapter.setNewData(pulishListBean.getData().getRecords());
                            resultAdapter.notifyDataSetChanged();
                            loadingView.hide();
                        }

                    }

                    @Override
                    public void onError(String err) {
                        ToastUtil.toastLongMessage(err);
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        loadingView.hide();
                    }
                });
    }

    private void setupHistoryViews() {
        //实例化标签adapter
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String para) {
                // Inflated with the parent for its layout params but not attached, because the
                // flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(PubilshSearchActivity.this).
                        inflate(R.layout.tv_history, searchRecordsLayout, false);
                tv.setText(para);
                return tv;
            }
        };
        //给历史标签设置adapter
        searchRecordsLayout.setAdapter(historyTagAdapter);
        //历史标签短按------搜索关键词
        searchRecordsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {

                queryEdit.setText("");
                // Fills the box with the tapped entry so the search below and any later refresh or
                // load-more use that keyword.
                queryEdit.setText(historyList.get(position));
                // Moves the cursor to the end of the filled-in text.
                queryEdit.setSelection(queryEdit.length());
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before searching. A tag search does not save the keyword to
                // history again.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //进行搜索
                loadSearchResults();
            }
        });

        //历史标签长按----单条删除
        searchRecordsLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                // The position is passed on so the confirm handler can find the entry's text in
                // historyList.
                showDeleteDialog(deleteOneType, "确定要删除该条历史记录?", position);
            }
        });

        // Runs after every layout pass. It shows the expand row once the limited tag cloud
        // overflows, and nothing here hides that row again.
        searchRecordsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverflow = searchRecordsLayout.isOverflow();
                int currentLine = searchRecordsLayout.getLineCount();
                Log.d("moreArrow--", currentLine + "---" + isOverflow);
                if (isOverflow) {
                    expandLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //展开按钮点击
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text itself holds the toggle state, so the strings compared here must
                // match the ones set below.
                String isExpand = expandText.getText().toString();
                if (isExpand.equals("展开")) {
                    // Lifting the limit and notifying the adapter lays out every tag, not only the
                    // lines that fit.
                    searchRecordsLayout.setLimit(false);
                    historyTagAdapter.notifyDataChanged();
                    expandText.setText("收起");
                    searchRecordsLayout.setVisibility(View.VISIBLE);
                    arrowMoreIcon.setImageResource(R.drawable.icon_top);

                } else {
                    searchRecordsLayout.setLimit(true);
                    historyTagAdapter.notifyDataChanged();
                    expandText.setText("展开");
                    // Collapsing hides the whole tag cloud, not only the lines that overflow.
                    searchRecordsLayout.setVisibility(View.GONE);
                    arrowMoreIcon.setImageResource(R.drawable.icon_arrow);
                }
            }
        });

        //清除所有历史记录按钮
        clearAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position argument is ignored for clear-all.
                showDeleteDialog(deleteAllType, "确认删除全部搜索历史？", 0);
            }
        });

        //监听点击事件
        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the box shows the clear icon and brings the history back over the
                // results.
                clearSearchIcon.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.VISIBLE);
            }
        });

        //监听回车按钮
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //点击键盘上的搜索
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String key = queryEdit.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        // Saving fires the history listener, which reloads the tag list through
                        // loadHistory.
                        historyManager.saveHistory(key);
                        historyContent.setVisibility(View.GONE);
                        loadSearchResults();
                    } else {
                        // An empty box sends no request and shows a toast.
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false leaves the event to the default editor handling.
                return false;
            }
        });
        //清空搜索框
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the text; the grid keeps the results of the last search.
                queryEdit.setText("");
                clearSearchIcon.setVisibility(View.GONE);
            }
        });
        //监听历史记录变化
        historyManager.setHistoryListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onHistoryChanged() {

                // Any save, delete or clear reloads the list from storage, so the tags stay in
                // step with the stored history.
                loadHistory();
            }
        });
    }

    /**
     * 获取搜索历史刷新列表
     */
    private void loadHistory() {
        // Reads up to 100 entries on an IO thread and delivers them on the main thread, where the
        // views may be changed.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                e.onNext(historyManager.queryHistory(100));

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> historys) throws Exception {
                        historyList.clear();
                        // After this assignment the field refers to the list the manager returned,
                        // and the adapter is pointed at the same list below.
                        historyList = historys;
                        // A null or empty result hides the history content.
                        if (historyList != null && historyList.size() != 0) {
                            historyContent.setVisibility(View.VISIBLE);
                        } else {
                            historyContent.setVisibility(View.GONE);
                        }
                        // Guards against a result that arrives before setupHistoryViews has
                        // created the adapter.
                        if (historyTagAdapter != null) {
                            historyTagAdapter.setData(historyList);
                            historyTagAdapter.notifyDataChanged();
                        }
                    }
                });
    }


    //搜索历史删除dialog
    private void showDeleteDialog(final int type, String title, final int position) {
        //点击标签后弹出选中的dialog
        View dialogView = LayoutInflater.from(PubilshSearchActivity.this).inflate(R.layout.dialog_clear_history, null);
        // A new dialog is built on each call, and the field holds the latest one so its buttons
        // can dismiss it.
        clearHistoryDialog = new Dialog(this, R.style.no_animation_dialog);
        clearHistoryDialog.setContentView(dialogView);
        Window window = clearHistoryDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Three quarters of the screen width; for example, a 1080-pixel screen gives 810.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(layoutParams);

        TextView deleteDesc = dialogView.findViewById(R.id.tv_delete_record);
        deleteDesc.setText(title);
        final Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button confirmBtn = dialogView.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == deleteAllType) {
                    // Restores the limited tag cloud so a new history starts collapsed.
                    searchRecordsLayout.setLimit(true);
                    historyManager.clearHistory();
                } else if (type == deleteOneType) {
                    // Deletes by the entry's text at the tapped position; the history listener
                    // then reloads the list.
                    historyManager.deleteHistory(historyList.get(position));
                }
                clearHistoryDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.show();
    }
    @Override
    public void onDestroy() {
        // Closes and then releases the history manager before the activity is torn down.
        historyManager.close();
        historyManager.release();
        super.onDestroy();
    }
}
