/*
 * Searches industry chains by keyword and lists the results in pages of 24. A pull-to-refresh
 * restarts at page 1, and load-more appends the next page. pageIndex is the shared cursor:
 * loadSearchResults and refresh reset it to 1, while load-more increments it before the request
 * and decrements it on error or failure so a retry asks for the same page. A search starts only
 * from the keyboard's search action with non-blank text, and every request reads the current text
 * of searchEdit. The screen slides in from the bottom and slides out on cancel.
 */
package com.talrivan.chain.ui.activity.industry;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.home.adapter.IndustryAdapter;
import app.util.UiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SearchMonitorActivity extends BaseActivity  {
    public TextView cancelButton;

    public EditText searchEdit;
    public RecyclerView recyclerView;
    public IndustryAdapter adapter;


    public ConstraintLayout noAddIndustryLayout;

    public ImageView clearButton;

    public SmartRefreshLayout refreshLayout;

    public AVLoadingIndicatorView loadingView;


    /**
     * A 1-based page number, sent as a string. Example: a search sends "1", the next load-more
     * sends "2", and if that load-more fails the value drops back to 1.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_monitor;
    }

    @Override
    public void initViews() {
        // Called at the start of initViews so the entry transition uses bottom_in for this screen
        // and bottom_silent for the one beneath.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

        cancelButton = findViewById(R.id.tv_search_cancel);

        searchEdit = findViewById(R.id.edit_query);

        noAddIndustryLayout = findViewById(R.id.ctl_no_add_industry);

        clearButton = findViewById(R.id.iv_clear_search);

        refreshLayout = findViewById(R.id.bottom);

        loadingView = findViewById(R.id.loading_view);


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new IndustryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        UiUtil.enableFocusAndKeyboard(this, searchEdit);
        RxViewUtil.RxViewOnclick(cancelButton, this::closeActivity);

    }

    private void closeActivity() {
        finish(); // 退出当前Activity
        // Called right after finish() so the exit transition is bottom_out instead of the default.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);

    }

    @Override
    public void initEvents() {

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear icon tracks whether the box holds any text; a single space still
                // counts as text here.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                }else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged, which hides the icon as well; the
                // results list is left unchanged.
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);

            }
        });

        //键盘回车事件监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // The blank check trims the text, so whitespace-only input shows the toast,
                    // but the request itself sends the untrimmed text.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {

                        showToast("搜索内容不能为空");

                    }

                    else {

                        loadingView.show();

                        loadSearchResults();

                    }

                }
                // Returning false lets the default editor-action handling still run.
                return false;
            }
        });



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageIndex = 1;
                // Refresh re-sends the current box text at page 1 with the fixed page size "24"
                // and an empty last argument.
                HttpGetMessage.getInstance().getInduChainSearchPageList(searchEdit.getText().toString(), pageIndex + "", "24", "", new ModelCallback<InduChainPageBean>() {
                    @Override
                    public void onSuccess(InduChainPageBean response) {
                        refreshLayout.finishRefresh(100);

                        // A null data list shows the empty-state layout but keeps the previous
                        // rows in the adapter.
                        if (response.getData().getDataList() == null) {
                            noAddIndustryLayout.setVisibility(View.VISIBLE);
                        }

                        else {
                            noAddIndustryLayout.setVisibility(View.GONE);
                            adapter.setNewData(response.getData().getDataList());
                            adapter.notifyDataSetChanged();

                            loadingView.hide();


                        }

                        // Example with total 30: the first page gives 24 rows, 24 < 30 keeps
                        // load-more open, the next page appends 6, and 30 >= 30 marks no more
                        // data.
                        if (adapter.getData().size() >= response.getData().getTotal()){
                            layout.finishLoadMoreWithNoMoreData();

                        }

                        else {
                            layout.finishLoadMore();

                        }

                    }
                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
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
            public void onLoadMore(RefreshLayout layout) {
                pageIndex++;
                HttpGetMessage.getInstance().getInduChainSearchPageList(searchEdit.getText().toString(), pageIndex + "", "24", "", new ModelCallback<InduChainPageBean>() {
                    @Override
                    public void onSuccess(InduChainPageBean response) {
                        // The footer itself is finished by the count check below.
                        refreshLayout.finishRefresh(100);
                        // A null page appends nothing, and the count check below still runs
                        // against the server total.
                        if (response.getData().getDataList() != null){
                            adapter.addData(response.getData().getDataList());
                            adapter.notifyDataSetChanged();

                        }


                        if (adapter.getData().size() >= response.getData().getTotal()){
                            layout.finishLoadMoreWithNoMoreData();

                        }

                        else {
                            layout.finishLoadMore();

                        }

                    }
                    @Override
                    public void onError(String error) {
                        // Rolls the cursor back so the next load-more asks for the same page
                        // again.
                        pageIndex--;
                        ToastUtil.toastLongMessage(error);
                        refreshLayout.finishLoadMore(false);

                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        pageIndex--;
                        ToastUtil.toastLongMessage(errorMsg);
                        refreshLayout.finishLoadMore(false);

                    }
                });
            }
        });

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Shows the spinner, restarts at page 1 and replaces the rows rather than appending them. The
     * IME handler also shows the spinner before calling this method, which is harmless.
     */
    public final void loadSearchResults() {
        loadingView.show();
        // 新的搜索从第一页开始
        pageIndex = 1;
        HttpGetMessage.getInstance().getInduChainSearchPageList(searchEdit.getText().toString(), pageIndex + "", "24", "", new ModelCallback<InduChainPageBean>() {
            @Override
            public void onSuccess(InduChainPageBean response) {
                if (response.getData().getDataList() == null) {
                    noAddIndustryLayout.setVisibility(View.VISIBLE);
                    loadingView.hide();
                }

                else {
                    noAddIndustryLayout.setVisibility(View.GONE);
                    adapter.setNewData(response.getData().getDataList());
                    adapter.notifyDataSetChanged();

                    loadingView.hide();


                }

                // Same end-of-data rule as refresh, so a new search clears any earlier no-more-data state.
                if (adapter.getData().size() >= response.getData().getTotal()){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                else {
                    // No load-more is in progress here, so only the flag is cleared and no footer
                    // is finished.
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onError(String error) {
                // On error the previous results stay in the list, and only the spinner is cleared.
                ToastUtil.toastLongMessage(error);
                loadingView.hide();


            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
                loadingView.hide();


            }
        });
    }
}
