/*
 * Runs a search screen that queries the publish-hall service by keyword and keeps a per-user
 * search history shown as tags. initViews binds the views, opens a SearchHistoryManager for the
 * stored user id, loads history and wires the tag area. initEvents relies on views that initViews
 * assigns, because its pull-to-refresh and load-more handlers use them. A search from the keyboard
 * or from a tapped tag calls loadSearchResults, which fetches page 1 and switches between the
 * result, empty and history panels. Refresh and load-more then reuse pageIndex and the same input
 * text. When the manager reports a history change, loadHistory reads the entries off the main
 * thread and pushes them into the tag adapter.
 */
package com.talrivan.chain.ui.activity.letter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.publish.PublishAdapter;
import app.search.SearchHistoryManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LetterSearchActivity extends BaseActivity {
    public TagFlowLayout searchRecordsLayout;
    public EditText searchInput;
    public ImageView clearSearchIcon;
    public ImageView searchIcon;
    public LinearLayout historyContent;
    public ImageView clearAllButton;
    public ImageView arrowMoreIcon;
    public LinearLayout expandLayout;
    public TextView expandText;
    public Dialog clearDialog;
    /**
     * Created in initViews with a key of "letter" plus the user id, so each stored user id has its
     * own history; onDestroy closes and releases it.
     */
    public SearchHistoryManager historyManager;
    /**
     * Backing list for the tag adapter. Each read in loadHistory replaces this reference, so code
     * that indexes by tag position reads whichever list was loaded last.
     */
    public List<String> historyList = new ArrayList<>();

    /**
     * Codes passed to showDeleteDialog as deleteType: this one clears every entry, and deleteOneId
     * removes the entry at the given position.
     */
    public int deleteAllId = 0;
    public int deleteOneId =1;
    /**
     * Empty when no user id is stored. An empty id still opens a history keyed plain "letter", but
     * the search action then skips saving.
     */
    public String userId="";
    public TagAdapter tagAdapter;


    public TextView cancelText;
    /**
     * 1-based page sent with each request. Refresh and loadSearchResults reset it to 1; load-more
     * advances it and steps it back when the request fails.
     */
    public int pageIndex=1;
    public PublishAdapter resultAdapter;
    public RecyclerView recyclerView;
    public  final int pageSize =100;
    public ConstraintLayout emptyLayout,publishLayout;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout historyLayout;

    public AVLoadingIndicatorView loadingView;

    @Override
    public void initEvents() {
        // Shown here and hidden only in the loadSearchResults callbacks, so it stays visible until
        // the first keyword search answers.
        loadingView.show();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh always restarts at page 1 with the current input text, and setNewData
                // below replaces the list rather than appending to it.
                pageIndex=1;
                HttpGetMessage.getInstance().publishHall(2, "3", pageIndex + "", searchInput.getText().toString(), "10", "", "", "", null,
                        new ModelCallback<PulishListBean>() {
                            @Override
                            public void onSuccess(PulishListBean pulishListBean) {
                                refreshLayout.finishRefresh(100);
                                // Shows the empty view for an empty first page and hides it
                                // when records arrive.
                                if (pulishListBean.getData().getRecords().size()==0){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }else {
                                    emptyLayout.setVisibility(View.GONE);
                                }

                                 resultAdapter.setNewData(pulishListBean.getData().getRecords());
                                 resultAdapter.notifyDataSetChanged();
                                 // Compares what the adapter now holds with the server total. With
                                 // a total of 25, holding 20 keeps load-more enabled, while
                                 // holding 25 or more marks that no more data exists.
                                 if (resultAdapter.getData().size()>=pulishListBean.getData().getTotal()){

                                    layout.finishLoadMoreWithNoMoreData();
                                }else {
                                    layout.finishLoadMore();
                                }

                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // pageIndex was already set to 1, so unlike load-more there is
                                // nothing to roll back here.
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
           public void onLoadMore(RefreshLayout layout) {
               // Advanced before the request so the next page is asked for; the error handlers
               // undo this so that a retry asks for the same page again.
               pageIndex++;
               HttpGetMessage.getInstance().publishHall(2, "3", pageIndex + "", searchInput.getText().toString(), "10", "", "", "", null,
                   new ModelCallback<PulishListBean>() {
                       @Override
                       public void onSuccess(PulishListBean pulishListBean) {
                           refreshLayout.finishRefresh(100);
                           // Shows the empty view only when both the new page and the existing
                           // list are empty; an empty later page leaves the earlier results
                           // visible.
                           if (pulishListBean.getData().getRecords().size()==0 && resultAdapter.getData().size()==0){
                               emptyLayout.setVisibility(View.VISIBLE);
                           }

                           resultAdapter.addData(pulishListBean.getData().getRecords());
                           resultAdapter.notifyDataSetChanged();
                           // Same completion check as refresh, now against the appended list. For
                           // example, a total of 25 with 25 records held ends paging.
                           if (resultAdapter.getData().size()>=pulishListBean.getData().getTotal()){

                               layout.finishLoadMoreWithNoMoreData();
                           }else {
                               layout.finishLoadMore();
                           }
                       }

                       @Override
                       public void onError(String msg) {
                           // Undoes the increment. For example, a failed request for page 3 leaves
                           // pageIndex at 2, so the next pull asks for page 3 again.
                           pageIndex--;
                           ToastUtil.toastLongMessage(msg);
                           refreshLayout.finishLoadMore(false);
                       }

                       @Override
                       public void onFailure(String msg) {
                           pageIndex--;
                           ToastUtil.toastLongMessage(msg);
                           refreshLayout.finishLoadMore(false);
                       }
                   });
           }
       });
    } 

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        // Enter animation; the cancel button plays the matching exit animation after finish().
        overridePendingTransition(R.anim.bottom_in,R.anim.bottom_silent);
        userId=ShareUtils.getString(LetterSearchActivity.this, ConstantUtil.USER_ID,"");
        // The user id read just above becomes part of the history key, separating the history of
        // each stored id.
        historyManager = new SearchHistoryManager(this,"letter"+userId);
        //初始化控件
        searchRecordsLayout = findViewById(R.id.fl_search_records);
        searchInput = findViewById(R.id.edit_query);
        clearSearchIcon = findViewById(R.id.iv_clear_search);
        historyContent = findViewById(R.id.ll_history_content);
        clearAllButton = findViewById(R.id.clear_all_records);
        searchIcon = findViewById(R.id.iv_search);
        arrowMoreIcon = findViewById(R.id.iv_arrow_more);
        expandText = findViewById(R.id.tv_is_expand);
        expandLayout = findViewById(R.id.lin_is_expand);

        //初始化默认收起状态
        searchRecordsLayout.setLimit(true);
        emptyLayout=findViewById(R.id.ctl_not_val);
        refreshLayout=findViewById(R.id.bottom);
        loadingView=findViewById(R.id.loading_view);
        publishLayout=findViewById(R.id.constraintLayout_publish);
        cancelText = findViewById(R.id.tv_search_cancel);
        historyLayout=findViewById(R.id.lin_search_history);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
            }

        });
        //加载搜索记录
        loadHistory();
        // The adapter built here starts from the list held at this moment. The loadHistory result,
        // delivered later on the main thread, is pushed in through setData.
        initTagViews();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. loadSearchResults and refresh replace its data, and load-more appends to
        // it.
        resultAdapter = new PublishAdapter(new ArrayList<>());
        recyclerView.setAdapter(resultAdapter);
        //设置适配器
    }


    /**
     * Used for a fresh keyword search. If records come back, it shows the result panel and
     * replaces the adapter data; if none do, it shows the empty panel. Either way it hides the
     * history panel. The loading indicator is hidden on every outcome, including errors.
     */
    public final void loadSearchResults() {
        // Sends the current input text, starting again from the first page.
        pageIndex=1;
        HttpGetMessage.getInstance().publishHall(2, "3", pageIndex + "", searchInput.getText().toString(), "10", "", "", "", null,
                new ModelCallback<PulishListBean>() {
                    @Override
                    public void onSuccess(PulishListBean pulishListBean) {
                        if (pulishListBean.getData().getRecords().size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                            publishLayout.setVisibility(View.GONE);
                            historyLayout.setVisibility(View.GONE);
                            loadingView.hide();
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                            publishLayout.setVisibility(View.VISIBLE);
                            historyLayout.setVisibility(View.GONE);
                            resultAdapter.setNewData(pulishListBean.getData().getRecords());
                            resultAdapter.notifyDataSetChanged();
                            loadingView.hide();
                        }


                    }

                    @Override
                    public void onError(String msg) {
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

    /**
     * Wires the history tags, the expand toggle, the clear buttons and the search input. It needs
     * historyManager and the views from initViews, since it also registers the history change
     * listener.
     */
    public final void initTagViews() {
        // 设置适配器
        tagAdapter = new TagAdapter<String>(historyList ){

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates its own TextView with attachToRoot false, so the TagFlowLayout
                // adds it itself.
                final TextView tv = (TextView) LayoutInflater.from(LetterSearchActivity.this)
                        .inflate(R.layout.tv_history,
                                searchRecordsLayout,
                                false);
                tv.setText(s);
                return tv;
            }

        };
        searchRecordsLayout.setAdapter(tagAdapter);
        searchRecordsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Puts the tag text into the input and moves the cursor to the end. Searching from
                // a tag does not save the text to history again.
                searchInput.setText("");
                searchInput.setText(historyList.get(position));
                searchInput.setSelection(searchInput.length());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                loadSearchResults();
            }
        });
        // position indexes historyList, so the dialog deletes the entry behind the pressed tag as
        // that list stands when confirm is clicked.
        searchRecordsLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                String msg ="确定要删除该条历史记录?";
                showDeleteDialog(deleteOneId,msg,position);
            }
        });

        //根据收起展开需求，设置是否显示展开更多布局
        searchRecordsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only ever makes the expand row visible; the toggle below handles collapsing
                // through setLimit.
                boolean hasMore = searchRecordsLayout.isOverflow();
                Log.d("moreArrow--", searchRecordsLayout.b() + "---" + hasMore);
                if (hasMore) {
                    expandLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The label text doubles as the state. While it reads 展开 the tags are limited, so a click
        // lifts the limit. notifyDataChanged re-lays out the tags under the new limit.
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击展开更多，切换展开和收起的状态
                if (expandText.getText().toString().equals("展开")) {
                    //改变TagFlowLayout显示为展开
                    searchRecordsLayout.setLimit(false);
                    tagAdapter.notifyDataChanged();
                    //修改TextView文字为“收起”
                    expandText.setText("收起");
                    // 箭头指向上方
                    arrowMoreIcon.setImageResource(R.drawable.icon_top);
                } else {
                    // 收起全部标签
                    searchRecordsLayout.setLimit(true);
                    tagAdapter.notifyDataChanged();
                    // 修改按钮文字为“展开”
                    expandText.setText("展开");
                    // 箭头指向下方
                    arrowMoreIcon.setImageResource(R.drawable.icon_arrow);
                }
            }
        });

        // 点击清空全部时，弹出确认删除对话框
        clearAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String msg ="确认删除全部搜索历史？";
                // The clear-all type never reads position, so 0 is passed.
                showDeleteDialog(deleteAllId,msg,0);

            }

        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input brings back the clear icon and the history panel that a search
                // hides.
                clearSearchIcon.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.VISIBLE);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions fall through without effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String targetStr = searchInput.getText().toString();
                    if (!TextUtils.isEmpty(targetStr)) {
                        // History is saved only when a user id is stored; the search itself still
                        // runs without one.
                        if (!userId.equals("")){
                            historyManager.saveHistory(targetStr);
                        }
                        // Hides the tag list while results load; on success, loadSearchResults
                        // also hides the surrounding history panel.
                        historyContent.setVisibility(View.GONE);
                        loadSearchResults();
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // still runs.
                return false;
            }
        });
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only empties the field; results already on screen stay until the next search.
               searchInput.setText("");
               clearSearchIcon.setVisibility(View.GONE);
            }
        });

        // Whenever the manager reports a change, history is re-read. This is how saves, dialog
        // deletes and clear-all reach the tags.
        historyManager.setHistoryListener(new SearchHistoryManager.SearchHistoryListener() {
            @Override
            public void onHistoryChanged() {
                loadHistory();
            }
        });
    }

    /**
     * Reads up to 100 entries on an io scheduler and applies them on the main thread, where the
     * views may be touched.
     */
    public final void loadHistory() {
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(historyManager.getHistory(100));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<List<String>>() {
            @Override
            public void accept(List<String> data) throws Exception {
                // Clears the old list before swapping in the new reference. A null or empty result
                // hides the history content.
                historyList.clear();
                historyList=data;
                if (historyList == null || historyList.size() == 0) {
                    historyContent.setVisibility(View.GONE);
                } else {
                    historyContent.setVisibility(View.VISIBLE);
                }
                // tagAdapter stays null until initTagViews has run.
                if (tagAdapter != null ) {
                    tagAdapter.setData(historyList);
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * Builds a new dialog on each call with the given message. deleteType chooses what confirm
     * does, and position is read only for deleteOneId.
     */
    public final void showDeleteDialog(final int deleteType, String  msg, final int position) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_clear_history, null);
        clearDialog = new Dialog(this, R.style.no_animation_dialog);
        clearDialog.setContentView(view);

        clearDialog.getWindow().setGravity(Gravity.CENTER);
        // 调整Dialog大小
        WindowManager.LayoutParams params = clearDialog.getWindow().getAttributes();
        // Three quarters of the screen width, multiplied before dividing in integer arithmetic:
        // 1080 px gives 3240 / 4 = 810.
        params.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        clearDialog.getWindow().setAttributes(params);
        TextView deleteRecord = view.findViewById(R.id.tv_delete_record);
        deleteRecord.setText(msg);
        Button cancelButton =view.findViewById(R.id.btn_cancel);

        Button confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(deleteType==deleteAllId){
                    // Clearing everything also returns the tag area to its collapsed limit.
                    searchRecordsLayout.setLimit(true);
                    historyManager.clearHistory();
                }else if (deleteType==deleteOneId){
                    // Looks up the text at confirm time from the current historyList; the
                    // manager's change listener then reloads the tags.
                    historyManager.deleteHistory(historyList.get(position));
                }
                clearDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                clearDialog.dismiss();
            }
        });
        clearDialog.show();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_search;
    }
    @Override
    public void onDestroy() {
        // Shuts the history manager before the base class teardown; this needs the instance that
        // initViews created.
        historyManager.close();
        historyManager.release();
        super.onDestroy();
    }

}
