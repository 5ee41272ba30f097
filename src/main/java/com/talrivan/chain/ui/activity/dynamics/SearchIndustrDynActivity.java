/*
 * Runs the search screen for industry dynamics: it shows the user's past keywords as tags, runs
 * paged keyword searches and lists the results. History is stored per user in a
 * SearchHistoryManager, loaded off the main thread and pushed into a collapsible TagFlowLayout. A
 * search starts from the keyboard search key or a tag tap and goes through searchDynamics for page
 * 1. Pull-to-refresh reloads page 1 and load-more appends the next page. All three paths share the
 * pageNo field, the query text and the same response handling: a non-null status shows an
 * empty-state message, otherwise the results list and total.
 */
package com.talrivan.chain.ui.activity.dynamics;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import app.home.adapter.IndustrialDynamicAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.event.ClickEvent;
import app.search.SearchHistoryManager;
import app.util.UiUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is split between the result area (dynamicLayout, noDynamicsLayout, totalLayout) and
 * the history area (searchHistoryLayout, historyContent, recordsFlowLayout); the handlers below
 * toggle their visibility.
 */
public class SearchIndustrDynActivity extends BaseActivity {

    private LinearLayout searchHistoryLayout,expandLayout,totalLayout,historyContent;
    private ImageView clearSearchView,arrowMoreView, searchIcon;
    private ConstraintLayout noDynamicsLayout,dynamicLayout;
    private TextView tipText,expandText,cancelText,totalText;
    private RecyclerView recyclerView;
    private EditText queryEdit;
    private SmartRefreshLayout refreshLayout;
    /**
     * Delay in milliseconds passed to finishRefresh after a successful request.
     */
    private final int refreshDelay = 100;
    private IndustrialDynamicAdapter adapter;
    private ImageView clearAllView;
    /**
     * Replaced with a new list on each history load. Tag clicks and single deletes index into it
     * by position, so it must match what the tag adapter shows.
     */
    private List<String> historyList = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    private TagFlowLayout recordsFlowLayout;
    private SearchHistoryManager historyManager;
    private Dialog dialog;
    /**
     * The two type codes tell showDeleteDialog whether to clear all history or delete one entry.
     * pageNo is 1-based, shared by refresh, load-more and search, and sent to the server as a
     * string.
     */
    private int deleteAllType = 0, deleteOneType = 1, pageNo = 1;
    private AVLoadingIndicatorView loadingView;
    /**
     * Sent as the first argument of every page request on this screen.
     */
    private int industryType = 1;
    /**
     * Stays empty when no user id is stored; searches then skip saving history.
     */
    private String userId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_indu_dyn;
    }

    @Override
    public void handleIntent(Intent intent) {

        // Only posts the INDU_DYN_ISREAD event; no extras are read from the intent.
        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.INDU_DYN_ISREAD,null,""));
    }

    @Override
    public void initEvents() {
        // Pull-to-refresh always restarts at page 1 with the current text in the query box.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                //下拉刷新用pageNo=1
                pageNo = 1;
                // Requests pages of 10 records; the two empty strings are passed unchanged on
                // every request from this screen.
                HttpGetMessage.getInstance().getIndustryLisPageList(industryType, pageNo + "", "10", "", "", queryEdit.getText().toString(), new ModelCallback<HomeInduDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeInduDynamicListBean bean) {
                        refreshLayout.finishRefresh(refreshDelay);
                        searchHistoryLayout.setVisibility(View.GONE);
                        // A non-null status means the server has no list to show. Status 1, 2 and
                        // 3 each pick their own message, and any other value falls back to the
                        // last one. For example, status 3 hides the list and total and shows the
                        // third text.
                        if (bean.getData().getStatus() != null) {
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                            dynamicLayout.setVisibility(View.GONE);
                            totalLayout.setVisibility(View.GONE);
                            if (bean.getData().getStatus() == 1) {
                                tipText.setText("您还没有监测任何产业");
                            } else if (bean.getData().getStatus() == 2) {
                                tipText.setText("您监测的产业暂无动态");
                            } else if (bean.getData().getStatus() == 3) {
                                tipText.setText("暂未找到相关动态");
                            } else {
                                tipText.setText("暂无搜索结果");
                            }
                        } else {
                            noDynamicsLayout.setVisibility(View.GONE);
                            dynamicLayout.setVisibility(View.VISIBLE);
                            totalLayout.setVisibility(View.VISIBLE);
                            totalText.setText(bean.getData().getTotal() + "");
                        }

                        // The records replace the adapter contents in both branches, so an
                        // empty-state response also clears the old results.
                        adapter.setNewData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // Loaded count is compared with the server total. With total 25, the first
                        // page gives 10 < 25, so load-more stays enabled.
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            //提示没有更多数据
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }
                });


            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page number advances before the request. If the request fails, the error
                // callbacks step it back so the next pull asks for the same page again.
                pageNo += 1;
                HttpGetMessage.getInstance().getIndustryLisPageList(industryType, pageNo + "", "10", "", "", queryEdit.getText().toString(), new ModelCallback<HomeInduDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeInduDynamicListBean bean) {
                        refreshLayout.finishRefresh(refreshDelay);
                        int length = bean.getData().getRecords().size();

                        // Appends rather than replaces. With total 25 and pages of 10, the third
                        // page brings the count to 25 >= 25, which marks that there is no more
                        // data.
                        adapter.addData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            //提示没有更多数据
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // Undoes the increment from onLoadMore so pageNo still names the last page
                        // that loaded.
                        pageNo--;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        pageNo--;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore(false);
                    }
                });


            }
        });
    }

    @Override
    public void initViews() {
        // Entry animation; the cancel button plays the matching exit pair after finish.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        //初始化管理器
        String historyKey = "induchain" + userId;
        historyManager = new SearchHistoryManager(this, historyKey);

        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        recyclerView = findViewById(R.id.recycler_view);
        tipText = findViewById(R.id.tv_tip);
        dynamicLayout = findViewById(R.id.clt_dyn);
        recordsFlowLayout = findViewById(R.id.fl_search_records);
        queryEdit = findViewById(R.id.edit_query);
        clearSearchView = findViewById(R.id.iv_clear_search);
        historyContent = findViewById(R.id.ll_history_content);
        clearAllView = findViewById(R.id.clear_all_records); // 清空所有记录
        searchIcon = findViewById(R.id.iv_search);
        arrowMoreView = findViewById(R.id.iv_arrow_more);
        expandText = findViewById(R.id.tv_is_expand);
        expandLayout = findViewById(R.id.lin_is_expand);
        // The flow layout starts collapsed; the expand bar switches this flag.
        recordsFlowLayout.setLimit(true);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        cancelText = findViewById(R.id.tv_search_cancel);
        searchHistoryLayout = findViewById(R.id.lin_search_history);
        totalLayout = findViewById(R.id.lin_total);
        totalText = findViewById(R.id.tv_total);
        UiUtil.enableFocusAndKeyboard(this, queryEdit);
        // 取消
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            }
        });

        // 展示搜索历史
        loadSearchHistory();
        initSearchHistory();


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // 设置 RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; search and refresh replace it and load-more appends to it.
        adapter = new IndustrialDynamicAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // 动态监听输入框变化
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The clear icon is shown only while the box holds text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    clearSearchView.setVisibility(View.VISIBLE);

                } else {
                    clearSearchView.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // 清除搜索框内容
        clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryEdit.setText("");
                clearSearchView.setVisibility(View.GONE);
            }
        });

    }


    //动态搜索
    private void searchDynamics() {
        // A new search always starts at page 1 and shows the loading indicator until a callback
        // hides it.
        pageNo = 1;
        loadingView.show();
        HttpGetMessage.getInstance().getIndustryLisPageList(industryType, pageNo + "", "10", "", "", queryEdit.getText().toString(), new ModelCallback<HomeInduDynamicListBean>() {
            @Override
            public void onSuccess(HomeInduDynamicListBean bean) {

                // The history panel is hidden as soon as results arrive, whether they are a list
                // or an empty state.
                searchHistoryLayout.setVisibility(View.GONE);
                if (bean.getData().getStatus() != null) {
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    dynamicLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.GONE);
                    if (bean.getData().getStatus() == 1) {
                        tipText.setText("您还没有监测任何产业");
                    } else if (bean.getData().getStatus() == 2) {
                        tipText.setText("您监测的产业暂无动态");
                    } else if (bean.getData().getStatus() == 3) {
                        tipText.setText("暂未找到相关动态");
                    } else {
                        tipText.setText("暂无搜索结果");
                    }
                } else {
                    noDynamicsLayout.setVisibility(View.GONE);
                    dynamicLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.VISIBLE);
                    totalText.setText(bean.getData().getTotal() + "");
                }

                adapter.setNewData(bean.getData().getRecords());
                adapter.notifyDataSetChanged();
                // This path is not inside a refresh or load-more callback, so it resets the footer
                // state itself. setNoMoreData(false) re-enables loading after an earlier search
                // had reached its end.
                if (adapter.getData().size() >= bean.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                }
                loadingView.hide();

            }

            @Override
            public void onError(String msg) {
                // On failure the old results and visibility stay as they were; only the indicator
                // is hidden.
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The history manager is released and unregistered before the activity's own teardown.
        historyManager.release();
        historyManager.unregister();
        super.onDestroy();
    }

    /*****************************************************************************************************
     *********************************************搜索历史**************************************************
     ****************************************************************************************************/
    private void initSearchHistory() {
        // Each history keyword becomes a TextView inflated from tv_history. The adapter starts
        // from whatever historyList holds at this point.
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchIndustrDynActivity.this).inflate(R.layout.tv_history, recordsFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        recordsFlowLayout.setAdapter(tagAdapter);

        // 点击搜索
        recordsFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The box is cleared first and then given the tag text, with the cursor placed at
                // the end. The tapped keyword is searched directly and not saved to history again.
                queryEdit.setText("");
                queryEdit.setText(historyList.get(position));
                queryEdit.setSelection(queryEdit.length());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchIndustrDynActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                searchHistoryLayout.setVisibility(View.GONE);
                searchDynamics();

            }
        });
        // 长按删除历史事件
        recordsFlowLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                showDeleteDialog(deleteOneType, "确定要删除该条历史记录?", position);
            }
        });

        // Runs on every layout pass. The expand bar is shown when both flags are true and hidden
        // when only isOverFlow is true. Otherwise it keeps its current visibility.
        recordsFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isLimited = recordsFlowLayout.isOverflow();
                boolean isOverFlow = recordsFlowLayout.b();

                Log.d("moreArrow--", isOverFlow + "---" + isLimited);
                if (isOverFlow && isLimited){
                    expandLayout.setVisibility(View.VISIBLE);
                } else if (isOverFlow){
                    expandLayout.setVisibility(View.GONE);
                }

            }
        });

        // 展开搜索记录
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the label itself: "展开" means collapsed, so limiting is
                // turned off and the label and arrow switch to "收起". notifyDataChanged is needed
                // so the tags lay out again under the new limit.
                if (expandText.getText().toString().equals("展开")) {
                    recordsFlowLayout.setLimit(false); // <-- set to false
                    tagAdapter.notifyDataChanged();
                    expandText.setText("收起");
                    arrowMoreView.setImageResource(R.drawable.icon_top);
                } else {
                    recordsFlowLayout.setLimit(true);
                    tagAdapter.notifyDataChanged();
                    expandText.setText("展开");
                    arrowMoreView.setImageResource(R.drawable.icon_arrow);
                }


            }
        });

        // 删除搜索记录
        clearAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(deleteAllType, "确认删除全部搜索历史？", 0);
            }
        });

        // 点击搜索框
        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchView.setVisibility(View.VISIBLE);
                searchHistoryLayout.setVisibility(View.VISIBLE);
                loadSearchHistory();
            }
        });

        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Both paths return false, so the
                // editor's default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchIndustrDynActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = queryEdit.getText().toString();
                    searchHistoryLayout.setVisibility(View.GONE);
                    // An empty keyword shows a toast and does no search. A non-empty one is saved
                    // only when a user id exists, but the search runs either way.
                    if (!TextUtils.isEmpty(keyword)) {
                        if (!userId.equals("")){
                            historyManager.save(keyword);
                        }
                        historyContent.setVisibility(View.GONE);

                        searchDynamics();
                    } else {
                        showToast("搜索内容不能为空");
                    }

                    return false;
                }
                return false;
            }

        });

        // 清除文本
        clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryEdit.setText("");
                clearSearchView.setVisibility(View.GONE);
            }
        });


        // 搜索历史数据改变监听
        historyManager.setListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onClearHistory() {
                loadSearchHistory();

            }
        });
    }

    private void loadSearchHistory() {
        // Reads up to 100 entries on an io thread; the Consumer runs on the main thread, where it
        // may touch views.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {

                emitter.onNext(historyManager.getHistory(100));

            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> strings) throws Exception {
                        // The current list is emptied and then the field is pointed at the
                        // returned list. setData below hands that new list to the adapter so tag
                        // positions keep lining up with historyList.
                        historyList.clear();
                        historyList = strings;
                        // A null or empty result hides the whole history content block.
                        if (historyList == null || historyList.size() == 0) {
                            historyContent.setVisibility(View.GONE);
                        } else {
                            historyContent.setVisibility(View.VISIBLE);
                        }
                        if (tagAdapter != null) {
                            tagAdapter.setData(historyList);
                            tagAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    /**
     * 搜索历史删除弹出框
     *
     * @param type 清除记录
     */
    private void showDeleteDialog(final int type, String content, final int position) {

        // A new dialog is built on every call and stored in the dialog field, so the buttons
        // always dismiss the one just shown.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        dialog = new Dialog(this, R.style.no_animation_dialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is three quarters of the screen width, for example 810 px on a 1080 px wide
        // display.
        p.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialog.getWindow().setAttributes(p);

        TextView tvContent = ((TextView) view.findViewById(R.id.tv_delete_record));
        tvContent.setText(content);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all history also puts the flow layout back into limited mode. Deleting
                // one entry looks up the keyword string at the pressed position in historyList.
                if (type == deleteAllType) {
                    recordsFlowLayout.setLimit(true);
                    historyManager.clearAll();
                } else if (type == deleteOneType) {
                    historyManager.delete(historyList.get(position));
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
