/*
 * Shows a searchable, pageable list of patents for one industry chain, with a per-user search
 * history and a date-sort menu. The query text, pageIndex, currentDate, industryChainId and the
 * two sort fields are shared state that every request reads. searchPatents starts a fresh page-1
 * search, pull-to-refresh reloads page 1, and load-more appends the next page of 20.
 * loadSearchHistory reads the history off the main thread into a tag flow, and the history
 * manager's change listener reloads it after each add, delete or clear. Picking a sort option sets
 * applyDateSort or publishDateSort and reruns the search.
 */
package com.talrivan.chain.ui.activity.search;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.search.SearchHistoryManager;
import app.home.adapter.PatentAdapter;
import app.home.adapter.SortAdapter;
import app.util.LoginHelper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description 搜索-专利
 *
 */
public class SearchPatentListActivity extends BaseActivity {
  public RecyclerView recyclerView;
  public PatentAdapter patentAdapter;
  public ConstraintLayout notValueLayout, patentListLayout, sortPatentMask;
  public SmartRefreshLayout refreshLayout;
  public AVLoadingIndicatorView loadingView;
  /**
   * One-based page number, sent as a string. Refresh and searchPatents reset it to 1, load-more
   * increments it, and a failed load-more decrements it again so a retry asks for the same page.
   */
  public int pageIndex = 1;
  /**
   * Delay in milliseconds passed to finishRefresh after a successful load.
   */
  public final int refreshDelay = 100;
  public ImageView clearSearchIcon, searchIcon, clearAllRecordsIcon;
  public EditText queryEdit;
  public TextView cancelButton, notSearchTitle, bottomTitle, expandText, sortPatentText;
  public TagFlowLayout searchRecordsFlow;
  public LinearLayout searchHistoryLayout, historyContent, expandLayout, sortPatentLayout;
  public SearchHistoryManager historyManager;
  /**
   * currentDate is set once in initViews as the device date in yyyy-MM-dd form and is sent
   * unchanged with every request while the activity lives. industryChainId comes from the
   * launching intent.
   */
  public String currentDate, industryChainId;
  public List<String> searchHistory = new ArrayList<>();
  public TagAdapter historyTagAdapter;
  /**
   * Mode codes for showClearDialog: clearAllType (0) wipes the whole history, and clearOneType (1)
   * deletes the entry at the passed index.
   */
  public int clearAllType = 0, clearOneType = 1;
  public Dialog clearDialog;
  public ImageView arrowMoreIcon, sortPatentArrow;
  public ArrayList<SearchSortBean> sortList;
  public SortAdapter sortAdapter;
  /**
   * Each sort field is "asc", "desc" or empty. After a sort pick at most one of the two is
   * non-empty, and both empty means the default order. An empty userId means no stored login, and
   * then searches are not added to history.
   */
  public String applyDateSort = "", publishDateSort = "", userId = "";
  public RecyclerView sortPatentRecycler;

  @Override
  public int getLayoutId() {
    return R.layout.activity_search_patent_list;
  }

  @Override
  public void handleIntent(Intent intent) {
    // Null if the extra is absent; it is passed to the request as it is.
    industryChainId = intent.getStringExtra("industryChainId");
  }

  @Override
  public void initEvents() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and its result replaces the adapter data instead of
        // appending to it.
        pageIndex = 1;
        HttpGetMessage.getInstance().getPatentSearchPageList(queryEdit.getText().toString(), "" + pageIndex, "20",
            currentDate, industryChainId, applyDateSort, publishDateSort, new ModelCallback<PatentSearchPageBean>() {
          @Override
          public void onSuccess(PatentSearchPageBean patentBean) {
            //接口调用成功时
            SearchPatentListActivity.this.refreshLayout.finishRefresh(refreshDelay);
            // A null list switches to the empty-state layout but leaves the old adapter data in
            // place underneath.
            if (patentBean.getData().getDataList() == null) {
              notValueLayout.setVisibility(View.VISIBLE);
              patentListLayout.setVisibility(View.GONE);
            } else {
              notValueLayout.setVisibility(View.GONE);
              patentListLayout.setVisibility(View.VISIBLE);
              patentAdapter.setNewData(patentBean.getData().getDataList());
              patentAdapter.notifyDataSetChanged();
              loadingView.hide();
            }

            // Compares loaded rows with the server total to decide whether load-more stays
            // available. For example, with total 45, after page 1 the count is 20 < 45, so
            // finishLoadMore; after page 3 it is 45 >= 45, so no more data.
            if (patentAdapter.getData().size() >= patentBean.getData().getTotal()) {
              refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
              refreshLayout.finishLoadMore();
            }

          }

          @Override
          public void onError(String error) {
            ToastUtil.toastLongMessage(error);
            // On either failure path the refresh is marked failed and the current list is kept.
            SearchPatentListActivity.this.refreshLayout.finishRefresh(false);
          }

          @Override
          public void onFailure(String error) {
            ToastUtil.toastLongMessage(error);
            SearchPatentListActivity.this.refreshLayout.finishRefresh(false);
          }
        });
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so it fetches the next page. After pages 1 and 2 have
        // loaded, this asks for page 3.
        pageIndex++;
        HttpGetMessage.getInstance().getPatentSearchPageList(queryEdit.getText().toString(), "" + pageIndex, "20",
            currentDate, industryChainId, applyDateSort, publishDateSort, new ModelCallback<PatentSearchPageBean>() {
          @Override
          public void onSuccess(PatentSearchPageBean patentBean) {
            //接口调用成功时
            SearchPatentListActivity.this.refreshLayout.finishRefresh(refreshDelay);
            // A null page leaves the list unchanged, but the completion check below still runs
            // against the total.
            if (patentBean.getData().getDataList() != null) {
              patentAdapter.addData(patentBean.getData().getDataList());
              patentAdapter.notifyDataSetChanged();
            }
            if (patentAdapter.getData().size() >= patentBean.getData().getTotal()) {
              refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
              refreshLayout.finishLoadMore();
            }
          }

          @Override
          public void onError(String error) {
            // Rolls back the increment so the next load-more asks for the same page again.
            pageIndex--;
            SearchPatentListActivity.this.refreshLayout.finishLoadMore(false);
            // Error "0" opens the one-key login only when no user id is stored. With a stored id
            // it returns silently, and no toast is shown.
            if (error.equals("0")) {
              if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                LoginHelper.showOneKeyLogin(SearchPatentListActivity.this, true);
              } else {
                return;
              }
            } else {
              ToastUtil.toastLongMessage(error);
            }
          }

          @Override
          public void onFailure(String error) {
            pageIndex--;
            ToastUtil.toastLongMessage(error);
            SearchPatentListActivity.this.refreshLayout.finishLoadMore(false);
          }
        });
      }
    });
  }

  @Override
  public void initViews() {
    //activity切换页面起效
    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    // The user id is part of the history key, so each account keeps its own history. With no login
    // the key is just "patentlist".
    userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
    String patentKey = "patentlist" + userId;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    historyManager = new SearchHistoryManager(this, patentKey);
    searchRecordsFlow = findViewById(R.id.fl_search_records);
    queryEdit = (EditText) findViewById(R.id.edit_query);
    patentListLayout = findViewById(R.id.ctl_patent_list);
    clearSearchIcon = (ImageView) findViewById(R.id.iv_clear_search);
    cancelButton = (TextView) findViewById(R.id.tv_search_cancel);
    historyContent = (LinearLayout) findViewById(R.id.ll_history_content);
    searchHistoryLayout = findViewById(R.id.lin_search_history);
    clearAllRecordsIcon = findViewById(R.id.clear_all_records);
    searchIcon = (ImageView) findViewById(R.id.iv_search);
    arrowMoreIcon = findViewById(R.id.iv_arrow_more);
    expandText = findViewById(R.id.tv_is_expand);
    expandLayout = findViewById(R.id.lin_is_expand);
    notSearchTitle = findViewById(R.id.not_search_txt);
    bottomTitle = findViewById(R.id.bottom_title);
    // The history flow starts in limited mode; the expand toggle below switches the limit off and
    // on.
    searchRecordsFlow.setLimit(true);
    // Today's date is computed once here and reused by every request, including later pages.
    currentDate = sdf.format(new Date(System.currentTimeMillis()));
    notValueLayout = findViewById(R.id.ctl_not_val);
    refreshLayout = findViewById(R.id.bottom);
    loadingView = findViewById(R.id.loading_view);
    sortPatentLayout = findViewById(R.id.lin_sort_patent);
    sortPatentText = findViewById(R.id.text_sort_patent);
    sortPatentArrow = findViewById(R.id.iv_sort_patent);
    sortPatentMask = findViewById(R.id.sort_patent_gary);
    sortPatentRecycler = findViewById(R.id.sort_patent_recy);
    recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    patentAdapter = new PatentAdapter(new ArrayList<>());

    recyclerView.setAdapter(patentAdapter);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
      }
    });
    // loadSearchHistory runs before setupSearchHistory creates historyTagAdapter. The async result
    // updates the adapter only if the adapter exists by then, and the visibility of historyContent
    // is set either way.
    loadSearchHistory();
    setupSearchHistory();
    initSortOptions();

    // A visible mask means the sort panel is open. A tap closes or opens the panel and sets the
    // label colour and arrow icon to match that state.
    sortPatentLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (sortPatentMask.getVisibility() == View.VISIBLE) {
          sortPatentMask.setVisibility(View.GONE);
          sortPatentText.setTextColor(SearchPatentListActivity.this.getResources().getColor(R.color.home_color_not));
          sortPatentArrow.setImageDrawable(SearchPatentListActivity.this.getResources().getDrawable(R.drawable.condition_down_grey));
        } else {
          sortPatentMask.setVisibility(View.VISIBLE);
          sortPatentText.setTextColor(SearchPatentListActivity.this.getResources().getColor(R.color.city_30));
          sortPatentArrow.setImageDrawable(SearchPatentListActivity.this.getResources().getDrawable(R.drawable.icon_filter_top));
        }
      }
    });
    // Tapping the dimmed mask closes the sort panel and restores the closed-state colour and
    // arrow.
    sortPatentMask.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        sortPatentMask.setVisibility(View.GONE);
        sortPatentText.setTextColor(SearchPatentListActivity.this.getResources().getColor(R.color.home_color_not));
        sortPatentArrow.setImageDrawable(SearchPatentListActivity.this.getResources().getDrawable(R.drawable.condition_down_grey));
      }
    });
  }

  @Override
  public void onDestroy() {
    // The history manager is closed and released before the base class tears the activity down.
    historyManager.close();
    historyManager.release();
    super.onDestroy();
  }

  /**
   * Runs a new search from page 1 with the current query, date, chain id and sort fields, showing
   * the loading indicator until a callback arrives.
   */
  public final void searchPatents() {
    loadingView.show();
    pageIndex = 1;
    // Clears the no-more-data flag so load-more works again after an earlier search ran out of
    // pages.
    refreshLayout.setNoMoreData(false);
    HttpGetMessage.getInstance().getPatentSearchPageList(queryEdit.getText().toString(), "" + pageIndex, "20",
        currentDate, industryChainId, applyDateSort, publishDateSort, new ModelCallback<PatentSearchPageBean>() {
      @Override
      public void onSuccess(PatentSearchPageBean patentBean) {
        // With no list, the results, history panel and sort bar are hidden. operateWord's type
        // picks the message: "stop" means the term is too broad, and "forbid" means it is blocked.
        // Any other type leaves the title texts as they were, and no operateWord gives the generic
        // not-found message.
        if (patentBean.getData().getDataList() == null) {
          notValueLayout.setVisibility(View.VISIBLE);
          patentListLayout.setVisibility(View.GONE);
          searchHistoryLayout.setVisibility(View.GONE);
          sortPatentLayout.setVisibility(View.GONE);
          loadingView.hide();
          if (patentBean.getData().getOperateWord() != null) {
            if (patentBean.getData().getOperateWord().getType().equals("stop")) {
              notSearchTitle.setText("您的搜索词太宽泛");
              bottomTitle.setText("建议更新一下搜索词重新搜索~");
            } else if (patentBean.getData().getOperateWord().getType().equals("forbid")) {
              notSearchTitle.setText("您的搜索词已被屏蔽");
              bottomTitle.setText("建议更新一下搜索词重新搜索~");
            }
          } else {
            notSearchTitle.setText("抱歉，没有找到相关内容");
            bottomTitle.setText("可尝试更换关键词重新搜索~");
          }
        } else {
          // With results, the list and sort bar are shown, the history panel is hidden, and the
          // adapter data is replaced with page 1.
          notValueLayout.setVisibility(View.GONE);
          patentListLayout.setVisibility(View.VISIBLE);
          searchHistoryLayout.setVisibility(View.GONE);
          sortPatentLayout.setVisibility(View.VISIBLE);
          patentAdapter.setNewData(patentBean.getData().getDataList());
          patentAdapter.notifyDataSetChanged();
          loadingView.hide();
        }
      }

      @Override
      public void onError(String error) {
        loadingView.hide();
        // Same login rule as load-more: error "0" with no stored user id opens login, and with one
        // it returns without a toast.
        if (error.equals("0")) {
          if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
            LoginHelper.showOneKeyLogin(SearchPatentListActivity.this, true);
          } else {
            return;
          }
        } else {
          ToastUtil.toastLongMessage(error);
        }
      }

      @Override
      public void onFailure(String error) {
        ToastUtil.toastLongMessage(error);
        loadingView.hide();
      }
    });
  }

  public final void setupSearchHistory() {
    // The adapter is built over the searchHistory list at this moment. Later loads hand it each
    // new list through setData.
    historyTagAdapter = new TagAdapter<String>(searchHistory) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(SearchPatentListActivity.this).inflate(R.layout.tv_history,
            searchRecordsFlow, false);
        tv.setText(s);
        return tv;
      }
    };
    searchRecordsFlow.setAdapter(historyTagAdapter);
    searchRecordsFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public void onTagClick(View view, int position, FlowLayout parent) {
        queryEdit.setText("");
        queryEdit.setText(searchHistory.get(position));
        // Puts the cursor after the filled-in history term.
        queryEdit.setSelection(queryEdit.length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(SearchPatentListActivity.this.getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
        // The adapter receives the chosen term before the request is sent.
        patentAdapter.setKeyword(searchHistory.get(position));
        searchPatents();
      }
    });
    // A long press asks to delete just that entry and passes its position to the dialog.
    searchRecordsFlow.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
      @Override
      public void onTagLongClick(View view, int i) {
        showClearDialog(clearOneType, "确定要删除该条历史记录?", i);
      }
    });
    // Runs on every layout pass of the flow. When both isOverflow and isFull are true, the expand
    // control is shown; when only isFull is true, it is hidden. When isFull is false, its
    // visibility is left unchanged.
    searchRecordsFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        boolean isOverflow = searchRecordsFlow.isOverflow();
        boolean isFull = searchRecordsFlow.b();
        Log.d("moreArrow--", isFull + "---" + isOverflow);
        if (isOverflow && isFull) {
          expandLayout.setVisibility(View.VISIBLE);
        } else if (isFull) {
          expandLayout.setVisibility(View.GONE);
        }
      }
    });
    expandLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The toggle reads its own label text. "展开" removes the limit so all tags show and
        // switches the label to "收起"; any other label restores the limit and the "展开" label.
        if (expandText.getText().toString().equals("展开")) {
          searchRecordsFlow.setLimit(false);
          historyTagAdapter.notifyDataChanged();
          expandText.setText("收起");
          arrowMoreIcon.setImageResource(R.drawable.icon_top);
        } else {
          searchRecordsFlow.setLimit(true);
          historyTagAdapter.notifyDataChanged();
          expandText.setText("展开");
          arrowMoreIcon.setImageResource(R.drawable.icon_arrow);
        }
      }
    });

    clearAllRecordsIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showClearDialog(clearAllType, "确认删除全部搜索历史？", 0);
      }
    });
    // Tapping the query field shows the clear icon and the history panel.
    queryEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clearSearchIcon.setVisibility(View.VISIBLE);
        searchHistoryLayout.setVisibility(View.VISIBLE);
      }
    });
    queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled. Returning false does not consume the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(SearchPatentListActivity.this.getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
          String content = queryEdit.getText().toString();
          // Only an empty string is rejected, so a query of just spaces still runs a search. The
          // untrimmed text is what goes into history, while the adapter keyword is trimmed.
          if (!TextUtils.isEmpty(content)) {
            if (!userId.equals("")) {
              historyManager.add(content);
            }
            historyContent.setVisibility(View.GONE);
            patentAdapter.setKeyword(queryEdit.getText().toString().trim());
            searchPatents();
          } else {
            showToast("搜索内容不能为空");
          }
        }
        return false;
      }
    });
    clearSearchIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        queryEdit.setText("");
        clearSearchIcon.setVisibility(View.GONE);
      }
    });
    // Every change in the history store reloads the list, which is how adds, deletes and clears
    // reach the screen.
    historyManager.setListener(new SearchHistoryManager.SearchHistoryListener() {
      @Override
      public void onChanged() {
        loadSearchHistory();
      }
    });
  }

  // 加载搜索历史
  public final void loadSearchHistory() {
    // Reads up to 100 history entries on an io thread and delivers them on the main thread, where
    // the views and the tag adapter are touched.
    Observable.create(new ObservableOnSubscribe<List<String>>() {
      @Override
      public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
        List<String> list = historyManager.getHistory(100);
        emitter.onNext(list);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
      @Override
      public void accept(List<String> list) throws Exception {
        // The previous list is emptied and then replaced by the new reference. A null or empty
        // result hides the history section, and the adapter is pointed at the new list.
        searchHistory.clear();
        searchHistory = list;
        if (searchHistory == null || searchHistory.size() == 0) {
          historyContent.setVisibility(View.GONE);
        } else {
          historyContent.setVisibility(View.VISIBLE);
        }
        if (historyTagAdapter != null) {
          historyTagAdapter.setData(searchHistory);
          historyTagAdapter.notifyDataChanged();
        }
      }
    });
  }

  /**
   * Builds the five sort options shown in the dropdown. The first is the default order with both
   * date sorts empty.
   */
  public final void initSortOptions() {
    sortList = new ArrayList<>();
    sortList.add(new SearchSortBean("综合排序", ""));
    sortList.add(new SearchSortBean("申请日期从早到晚", "asc"));
    sortList.add(new SearchSortBean("申请日期从晚到早", "desc"));
    sortList.add(new SearchSortBean("公开（公告）日从早到晚", "asc"));
    sortList.add(new SearchSortBean("公开（公告）日从晚到早", "desc"));
    sortAdapter = new SortAdapter(sortList);
    sortPatentRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    sortPatentRecycler.setAdapter(sortAdapter);
    sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The choice is matched by the option's display name, not by the bean's second field, so
        // each name must match one of the strings below exactly. For example, "申请日期从晚到早" gives
        // applyDateSort "desc" and publishDateSort "".
        sortPatentText.setTextColor(SearchPatentListActivity.this.getResources().getColor(R.color.sort_color));
        // The first option, "综合排序", matches no date branch, so both sort fields are cleared.
        if (sortList.get(i).getSortName().equals("申请日期从早到晚")) {
          publishDateSort = "";
          applyDateSort = "asc";
        } else if (sortList.get(i).getSortName().equals("申请日期从晚到早")) {
          publishDateSort = "";
          applyDateSort = "desc";
        } else if (sortList.get(i).getSortName().equals("公开（公告）日从早到晚")) {
          applyDateSort = "";
          publishDateSort = "asc";
        } else if (sortList.get(i).getSortName().equals("公开（公告）日从晚到早")) {
          applyDateSort = "";
          publishDateSort = "desc";
        } else {
          applyDateSort = "";
          publishDateSort = "";
        }

        // Marks the choice in the label and in the adapter, reruns the search from page 1 with the
        // new sort, then closes the panel in the closed-state style.
        sortPatentText.setText(sortList.get(i).getSortName());
        sortAdapter.setSortKey(sortList.get(i).getSortName());
        sortAdapter.notifyDataSetChanged();
        searchPatents();
        sortPatentMask.setVisibility(View.GONE);
        sortPatentText.setTextColor(SearchPatentListActivity.this.getResources().getColor(R.color.home_color_not));
        sortPatentArrow.setImageDrawable(SearchPatentListActivity.this.getResources().getDrawable(R.drawable.condition_down_grey));
      }
    });
  }

  // 显示清除对话框
  public final void showClearDialog(int type, String dialogtxt, int i) {
    // Builds a new dialog on each call and stores it in clearDialog so the button listeners can
    // dismiss it. type selects clear-all or delete-one, dialogtxt is the prompt, and i is the
    // history index used only for delete-one.
    View dialogView = LayoutInflater.from(SearchPatentListActivity.this).inflate(R.layout.dialog_clear_history,
        null);
    clearDialog = new Dialog(this, R.style.no_animation_dialog);
    clearDialog.setContentView(dialogView);
    clearDialog.getWindow().setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = clearDialog.getWindow().getAttributes();
    // The dialog is three quarters of the screen width; on a 1080 px wide screen it is 810 px.
    lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
    clearDialog.getWindow().setAttributes(lp);
    TextView deleteTitle = dialogView.findViewById(R.id.tv_delete_record);
    deleteTitle.setText(dialogtxt);
    Button clearDialogBtnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
    Button clearDialogBtnConfirm = (Button) dialogView.findViewById(R.id.btn_confirm);
    clearDialogBtnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clear-all also returns the flow to limited mode. Delete-one removes the entry by its
        // value at index i. In both cases the list on screen updates through the history change
        // listener.
        if (type == clearAllType) {
          searchRecordsFlow.setLimit(true);
          historyManager.clearAll();
        } else if (type == clearOneType) {
          historyManager.delete(searchHistory.get(i));
        }
        clearDialog.dismiss();
      }
    });
    clearDialogBtnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearDialog.dismiss();
      }
    });
    clearDialog.show();
  }
}
