/*
 * Runs a search over dynamics, optionally scoped to one group, and keeps a per-user list of past
 * keywords. initViews binds the views, starts an asynchronous history load and wires the tag,
 * edit-box and dialog listeners. A keyboard search or a history-tag tap calls search(), which asks
 * HttpGetMessage for page 1 and then shows either an empty-state panel or the result list with its
 * total. initEvents adds pull-to-refresh and load-more handlers that share pageNo and the same
 * query arguments with search(); they use refreshLayout, so initViews must run before initEvents.
 * History lives in SearchHistoryManager: its change listener reloads historyList into the tag
 * adapter, and onDestroy saves and releases it.
 */
package com.talrivan.chain.ui.activity.dynamics;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.home.adapter.GroupDynamicAdapter;
import app.search.SearchHistoryManager;
import app.util.UiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群内动态
 */
public class SearchGroupDynActivity extends BaseActivity {
    /**
     * Empty-state panel. A response with a non-null status shows it and hides the result list.
     */
    private ConstraintLayout noDynamicsLayout;
    private RecyclerView recyclerView;
    private TextView tipText;
    private TextView tipDetailText;
    private ConstraintLayout dynamicsLayout;
    /**
     * Tag area for past keywords. Its collapsed or expanded state is set with setLimit and follows
     * the expand/collapse label.
     */
    private TagFlowLayout searchRecordsLayout;
    private EditText queryEdit;
    private ImageView clearSearchIcon;
    private LinearLayout historyContentLayout;
    private ImageView clearAllIcon;
    private ImageView searchIcon;
    private ImageView arrowMoreIcon;
    private TextView expandText;
    private LinearLayout expandLayout;
    /**
     * Built in setupTagListeners. loadHistory checks it for null before handing it new data.
     */
    private TagAdapter tagAdapter;
    /**
     * Keywords shown as tags and indexed by tag position. loadHistory replaces this reference with
     * each list it loads, so click and delete handlers always read the latest list.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Dialog modes passed to showClearDialog: clearAllType empties the whole history, and
     * deleteOneType removes the entry at the given position.
     */
    private int clearAllType = 0;
    private int deleteOneType = 1;
    /**
     * Created in initViews with a storage key built from the user id, so each user has a separate
     * history.
     */
    private SearchHistoryManager historyManager;
    private Dialog clearHistoryDialog;
    private LinearLayout searchHistoryLayout;
    private TextView cancelText;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView loadingView;
    /**
     * Page cursor shared by search(), refresh and load-more. The first two reset it to 1, and
     * load-more advances it.
     */
    private int pageNo = 1;
    private final int PAGE_SIZE = 100;
    private GroupDynamicAdapter dynamicsAdapter;
    //筛选 tag 的集合
    private ArrayList<String> filterList = new ArrayList<>();
    /**
     * Read from ShareUtils in initViews. Keywords are added to history only when this is
     * non-empty.
     */
    private String userId = "";
    private String groupId = "";
    /**
     * Set in handleIntent to 2 when a group id was passed, otherwise null, and sent with every
     * search request.
     */
    private Integer groupType = null;

    /**
     * Row showing the result count. It is visible only while a result list is shown.
     */
    LinearLayout totalLayout;
    TextView totalText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_group_dyn;
    }

    /**
     * Chooses the search scope from the "groupId" extra. When the extra is absent, getStringExtra
     * returns null, TextUtils.isEmpty treats that as empty, and groupType stays null.
     */
    @Override
    public void handleIntent(Intent intent) {
        groupId = intent.getStringExtra("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            groupType = 2;
        } else {
            groupType = null;
        }
    }

    /**
     * Binds views and wires listeners. The history load it starts finishes asynchronously on the
     * main thread, after the tag adapter has been created further down.
     */
    @Override
    public void initViews() {
        // Enter animation for the screen. The cancel button plays the matching exit animation
        // after finish().
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        // The history key is "group" followed by the user id, so switching users switches
        // histories.
        String spKey = "group" + userId;
        historyManager = new SearchHistoryManager(this, spKey);
        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        recyclerView = findViewById(R.id.recycler_view);
        tipText = findViewById(R.id.tv_tip);
        tipDetailText = findViewById(R.id.tv_tip_detail);
        dynamicsLayout = findViewById(R.id.clt_dyn);
        searchRecordsLayout = findViewById(R.id.fl_search_records);
        queryEdit = findViewById(R.id.edit_query);
        clearSearchIcon = findViewById(R.id.iv_clear_search);
        historyContentLayout = findViewById(R.id.ll_history_content);
        clearAllIcon = findViewById(R.id.clear_all_records);
        searchIcon = findViewById(R.id.iv_search);
        arrowMoreIcon = findViewById(R.id.iv_arrow_more);
        expandText = findViewById(R.id.tv_is_expand);
        expandLayout = findViewById(R.id.lin_is_expand);
        // Starts the tag area collapsed, which matches the initial expand label state used by the
        // expand/collapse toggle.
        searchRecordsLayout.setLimit(true);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        //搜索取消
        cancelText = findViewById(R.id.tv_search_cancel);
        searchHistoryLayout = findViewById(R.id.lin_search_history);

        totalLayout = findViewById(R.id.lin_total);
        totalText = findViewById(R.id.tv_total);

        // Cancel closes the screen and overrides the exit transition.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called after finish() so the slide-out animation replaces the default close
                // transition.
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            }
        });
        //加载搜索历史
        loadHistory();
        //搜索历史标签的点击事件
        setupTagListeners();
        // Classic header and footer supply the pull-to-refresh and load-more indicators that
        // initEvents drives.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty. search(), refresh and load-more replace or append its records.
        dynamicsAdapter = new GroupDynamicAdapter(new ArrayList<>());
        recyclerView.setAdapter(dynamicsAdapter);
        queryEdit.setFocusable(true);
        // Focuses the query box and brings up the keyboard as soon as the screen opens.
        UiUtil.enableFocusAndKeyboard(this, queryEdit);
        //编辑框文本变化监听器
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the box holds text. Setting text from code,
                // as a tag tap does, triggers this too.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    clearSearchIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //点击清空搜索图标
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text hides the icon here directly. The text watcher above would
                // hide it on its own as well.
                queryEdit.setText("");
                clearSearchIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Writes history to storage and releases the manager before the base class tears the activity
     * down. Both run on every destroy, so historyManager must have been created in initViews.
     */
    @Override
    public void onDestroy() {
        historyManager.save();
        historyManager.release();
        super.onDestroy();
    }

    /**
     * 触发群内动态搜索操作
     */
    private void search() {
        // A new search starts again from page 1, with a page size of 10, the edit text as the
        // keyword, and the group id, group type and filter list unchanged.
        pageNo = 1;
        // Clears any no-more-data state left from a previous query, so load-more works again for
        // the new keyword.
        refreshLayout.setNoMoreData(false);
        // Each callback hides loadingView, whether the request succeeded, errored or failed.
        HttpGetMessage.getInstance().getCompanySearchLisPageList(pageNo + "", "10",
                queryEdit.getText().toString(), groupId, groupType, filterList, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        loadingView.hide();
                    }

                    @Override
                    public void onSuccess(HomeGroupDynamicListBean bean) {
                        // A non-null status marks an empty result. Status 1, 2 and 3 each pick
                        // their own tip text; any other value keeps the panel but leaves the
                        // previous tip text.
                        if (bean.getData().getStatus() != null) {
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                            dynamicsLayout.setVisibility(View.GONE);
                            searchHistoryLayout.setVisibility(View.GONE);
                            totalLayout.setVisibility(View.GONE);
                            if (bean.getData().getStatus() == 1) {
                                tipText.setText("暂无搜索结果");
                            } else if (bean.getData().getStatus() == 2) {
                                tipText.setText("您监测的企业暂无动态");
                            } else if (bean.getData().getStatus() == 3) {
                                tipText.setText("根据筛选条件，未找到企业动态");
                            }
                        } else {
                            // Results found: the list and its total are shown, and the history
                            // panel is hidden.
                            noDynamicsLayout.setVisibility(View.GONE);
                            dynamicsLayout.setVisibility(View.VISIBLE);
                            searchHistoryLayout.setVisibility(View.GONE);
                            //展示搜索结果数量
                            totalLayout.setVisibility(View.VISIBLE);
                            totalText.setText(bean.getData().getTotal() + "");

                            // Replaces rather than appends, so results from an earlier keyword do
                            // not remain.
                            dynamicsAdapter.setNewData(bean.getData().getRecords());
                            dynamicsAdapter.notifyDataSetChanged();
                        }
                        loadingView.hide();
                    }
                });
    }

    /**
     * 搜索标签点击事件
     */
    private void setupTagListeners() {
        // Each tag inflates tv_history into the tag area without attaching it, and the flow layout
        // adds it itself.
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(SearchGroupDynActivity.this)
                        .inflate(R.layout.tv_history, searchRecordsLayout, false);
                textView.setText(s);
                return textView;
            }
        };
        //设置TagAdapter
        searchRecordsLayout.setAdapter(tagAdapter);
        //给历史标签设置点击事件
        searchRecordsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Fills the box with the tapped keyword and moves the cursor to its end before
                // searching with it. This path does not add the keyword to history again.
                queryEdit.setText("");
                queryEdit.setText(historyList.get(position));
                queryEdit.setSelection(queryEdit.getText().length());
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the currently focused view.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
        });
        //长按监听
        searchRecordsLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                // Long press asks before deleting just this entry. The position is kept so the
                // confirm button can look up the keyword.
                showClearDialog(deleteOneType, "确定要删除该条历史记录?", position);
            }
        });
        //监听搜索历史标签布局变化，决定是否显示展开按钮
        searchRecordsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The expand row is shown when b() and isOverflow() are both true, and hidden when
                // only b() is true. When b() is false its visibility is left as it was.
                boolean isOverFlow = searchRecordsLayout.isOverflow();
                boolean hasSubView = searchRecordsLayout.b();
                if (hasSubView && isOverFlow) {
                    expandLayout.setVisibility(View.VISIBLE);
                } else if (hasSubView) {
                    expandLayout.setVisibility(View.GONE);
                }
            }
        });
        //监听${展开/收起}点击事件
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击时展开，更改 textView 的文本，以及图标
                if (expandText.getText().toString().equals("展开")) {
                    // The label text itself holds the state: "展开" means collapsed. Lifting the
                    // limit and notifying the adapter lays the tags out again with all rows, and
                    // the else branch restores the limit.
                    searchRecordsLayout.setLimit(false);
                    tagAdapter.notifyDataChanged();
                    expandText.setText("收起");
                    arrowMoreIcon.setImageResource(R.drawable.icon_top);
                } else {
                    searchRecordsLayout.setLimit(true);
                    tagAdapter.notifyDataChanged();
                    expandText.setText("展开");
                    arrowMoreIcon.setImageResource(R.drawable.icon_arrow);
                }
            }
        });
        //清空搜索历史
        clearAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-all uses position 0 only to fill the parameter, because this mode ignores
                // it.
                showClearDialog(clearAllType, "确认删除全部搜索历史？", 0);
            }
        });
        //搜索编辑框点击事件
        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示搜索历史
                searchHistoryLayout.setVisibility(View.VISIBLE);
            }
        });
        //键盘搜索
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. An empty keyword shows a toast
                // and sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = queryEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Keywords are stored only for a logged-in user id. Adding one may trigger
                        // the history listener, which reloads the tags.
                        if (!userId.equals("")) {
                            historyManager.add(keyword);
                        }
                        // Hides the history tags once a search starts. Tapping the edit box shows
                        // the history panel again.
                        historyContentLayout.setVisibility(View.GONE);
                        search();
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false reports the editor action as not consumed.
                return false;
            }
        });
        //清空搜索内容图标
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the one set in initViews, because a view holds a single
                // click listener. Both clear the box and hide the icon.
                queryEdit.setText("");
                clearSearchIcon.setVisibility(View.GONE);
            }
        });

        // Any history change reported by the manager (add, delete, clear) re-runs loadHistory, so
        // the tags always reflect stored history.
        historyManager.setHistoryListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onHistoryChanged() {
                loadHistory();
            }
        });
    }


    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        // Reads history on the io scheduler and applies the result on the main thread, where view
        // changes are allowed.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Emits one list and does not complete, so the subscriber runs once per load.
                emitter.onNext(historyManager.getHistory(100));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<String>>) strings -> {
                    // Empties the list the adapter currently holds, then swaps in the newly loaded
                    // list.
                    historyList.clear();
                    historyList = strings;
                    // The history section is shown for a non-empty list and hidden for a null or
                    // empty one.
                    if (historyList != null && historyList.size() != 0) {
                        historyContentLayout.setVisibility(historyList.size() == 0 ? View.GONE : View.VISIBLE);
                    } else {
                        historyContentLayout.setVisibility(View.GONE);
                    }
                    // Hands the new list to the adapter and redraws the tags. This is skipped
                    // while no adapter exists yet.
                    if (tagAdapter != null) {
                        tagAdapter.setData(historyList);
                        tagAdapter.notifyDataChanged();
                    }
                });
    }

    /**
     * 显示删除搜索历史的弹出框
     */
    private void showClearDialog(int type, String delete_text, int pos) {
        // Builds a new dialog on every call and stores it in clearHistoryDialog, which the buttons
        // dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        clearHistoryDialog = new Dialog(this, R.style.no_animation_dialog);
        clearHistoryDialog.setContentView(view);
        clearHistoryDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = clearHistoryDialog.getWindow().getAttributes();
        // The dialog takes three quarters of the screen width. The multiplication happens before
        // the integer division, so a 1080 px screen gives 1080 * 3 / 4 = 810 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        clearHistoryDialog.getWindow().setAttributes(layoutParams);
        TextView delete_history = view.findViewById(R.id.tv_delete_record);
        delete_history.setText(delete_text);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button confirm = (Button) view.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For clearAllType the tag area is also reset to collapsed before the stored
                // history is cleared.
                if (type == clearAllType) {
                    searchRecordsLayout.setLimit(true);
                    historyManager.clear();
                } else if (type == deleteOneType) {
                    // Looks up the keyword by position in the current historyList. The history
                    // listener then reloads the tags.
                    historyManager.delete(historyList.get(pos));
                }
                // The dialog closes after either action. The tag list updates through the history
                // listener, not here.
                clearHistoryDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.show();
    }

    /**
     * Adds pull-to-refresh and load-more. Both reuse the current text, group id, group type and
     * filterList, so they continue the last search with whatever is now in the box.
     */
    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts from page 1 again, like search(), but leaves loadingView alone
                // and ends the header animation instead.
                pageNo = 1;
                HttpGetMessage.getInstance().getCompanySearchLisPageList(pageNo + "", "10", queryEdit.getText().toString(),
                        groupId, groupType, filterList, new ModelCallback<HomeGroupDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeGroupDynamicListBean bean) {
                                // Ends the refresh animation after a 100 ms delay before the
                                // response is applied.
                                refreshLayout.finishRefresh(100);
                                // Same empty-state handling as search(): statuses 1 to 3 set the
                                // tip text, and any other non-null status keeps the old text.
                                if (bean.getData().getStatus() != null) {
                                    noDynamicsLayout.setVisibility(View.VISIBLE);
                                    dynamicsLayout.setVisibility(View.GONE);
                                    searchHistoryLayout.setVisibility(View.GONE);
                                    totalLayout.setVisibility(View.GONE);
                                    if (bean.getData().getStatus() == 1) {
                                        tipText.setText("暂无搜索结果");
                                    } else if (bean.getData().getStatus() == 2) {
                                        tipText.setText("您监测的企业暂无动态");
                                    } else if (bean.getData().getStatus() == 3) {
                                        tipText.setText("根据筛选条件，未找到企业动态");
                                    }
                                } else {
                                    noDynamicsLayout.setVisibility(View.GONE);
                                    dynamicsLayout.setVisibility(View.VISIBLE);
                                    searchHistoryLayout.setVisibility(View.GONE);
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setText(bean.getData().getTotal() + "");
                                    // A refresh hands the adapter the first page of records with
                                    // setNewData(). Loading more hands the next page over with addData().
                                    dynamicsAdapter.setNewData(bean.getData().getRecords());
                                    dynamicsAdapter.notifyDataSetChanged();
                                }
                                // Branches on whether the loaded count has reached the server's
                                // total. With pages of 10 and a total of 25, the third page brings
                                // getData() to 25 and the first branch runs. getTotal() is unboxed here,
                                // so a response must carry a non-null total.
                                if (dynamicsAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                    refreshlayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshlayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                                // Passing false ends the refresh as failed and keeps whatever list
                                // was already shown.
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                                refreshLayout.finishRefresh(false);
                            }
                        });
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request. If the request fails, the cursor is moved
                // back so the next pull asks for the same page; for example page 2 becomes 3 and,
                // on failure, returns to 2.
                pageNo++;
                HttpGetMessage.getInstance().getCompanySearchLisPageList(pageNo + "", "10", queryEdit.getText().toString(),
                        groupId, groupType, filterList, new ModelCallback<HomeGroupDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeGroupDynamicListBean bean) {
                                // Calls finishRefresh(100) as the refresh handler does. The
                                // load-more footer itself is finished by the branch below.
                                refreshLayout.finishRefresh(100);

                                // Appends the next page. When no records list is returned, the
                                // adapter is left unchanged but the total check still runs.
                                if (bean.getData().getRecords() != null) {
                                    dynamicsAdapter.addData(bean.getData().getRecords());
                                    dynamicsAdapter.notifyDataSetChanged();
                                }

                                // Compares the loaded count with the server total, as the refresh
                                // handler does. Reaching the total stops further load-more calls
                                // until a new search or refresh.
                                if (dynamicsAdapter.getData().size() >= bean.getData().getTotal().intValue()) {
                                    refreshlayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshlayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // Restores the page cursor so the failed page is requested again
                                // on the next load-more.
                                pageNo--;
                                ToastUtil.toastLongMessage(errorMsg);
                                // Ending load-more as failed leaves the list as it was and lets
                                // the user pull again.
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                pageNo--;
                                ToastUtil.toastLongMessage(errorMsg);
                                refreshLayout.finishLoadMore(false);
                            }
                        });
            }

        });
    }
}
