/*
 * Searches companies page by page, 20 per request, and shows the results in a list with
 * pull-to-refresh and load-more. The keyboard search action calls startSearch, pull-to-refresh
 * refetches the first page, and load-more appends the next one. All three paths send the current
 * query text and share pageNo, so each one either resets it, or advances it and rolls it back on
 * error. When a result list is null, the empty layout replaces the company list. groupId from the
 * launching intent is handed to the adapter in initViews, so it only takes effect if handleIntent
 * has already run by then.
 */
package com.talrivan.chain.ui.activity.group;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.home.adapter.CompanySearchAdapter2;
import app.util.UiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SearchMonitorCompanyActivity extends BaseActivity {
    public TextView cancelText;
    public ImageView backIcon;
    public EditText queryEdit;
    public ConstraintLayout companyListLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CompanySearchAdapter2 adapter;
    public AVLoadingIndicatorView loadingView;
    /**
     * Page number sent with every request. Refresh resets it to 1, load-more adds 1 before
     * sending, and startSearch resets it to 1 before sending.
     */
    public int pageNo = 1;
    public ArrayList<String> items = new ArrayList<>();
    public ConstraintLayout emptyLayout;
    public ImageView clearIcon;
    /**
     * Holds the "groupId" intent extra, which becomes null when the extra is absent. It keeps this
     * empty default only if handleIntent has not run.
     */
    public String groupId = "";

    /**
     * Finishes and then sets the exit animation, mirroring the bottom_in entry transition set in
     * initViews. The transition must follow finish() to apply to this exit.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void handleIntent(Intent intent) {
       groupId=intent.getStringExtra("groupId");
    }

    @Override
    public void initEvents() {
        // The clear icon follows the raw text, so even a query of only spaces shows it.
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empties the field. Results already shown stay in the list and no new
                // request is sent.
                queryEdit.setText("");
                clearIcon.setVisibility(View.GONE);
            }
        });
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the keyboard search action is handled, and returning false leaves the event
                // to default processing. The emptiness check trims the text, but the requests send
                // it untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(queryEdit.getText().toString().trim())) {
                        showToast("搜索内容不能为空");
                    } else {
                        loadingView.show();
                        startSearch();
                    }
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                //刷新
                pageNo = 1;
                // Fetches page 1 with the current query text, so editing the field and pulling to
                // refresh runs the new query.
                HttpGetMessage.getInstance().getCompanySearcPageList(queryEdit.getText().toString(), pageNo + "", "20", "APP", "Android", "", new ModelCallback<CompanySearchListBean>() {
                    @Override
                    public void onSuccess(CompanySearchListBean model) {
                        // Ends the refresh animation after a 100 ms delay.
                        refreshLayout.finishRefresh(100);
                        // A null list switches to the empty layout and leaves the adapter's
                        // previous data in place.
                        if (model.getData().getDataList() == null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            companyListLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            companyListLayout.setVisibility(View.VISIBLE);
                            adapter.setNewData(model.getData().getDataList());
                            adapter.notifyDataSetChanged();
                        }
                                    // Compares loaded items with the server total to set the
                                    // footer state. For example, total 45 with 20 loaded gives 20
                                    // < 45, so load-more stays enabled.
                                    if (adapter.getData().size() >= model.getData().getTotal()) {
                                        layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        //加载完成
                        refreshLayout.finishRefresh(false);//传入false表示刷新失败
                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtil.toastLongMessage(failure);
                        //加载完成
                        refreshLayout.finishRefresh(false);//传入false表示刷新失败
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advances before the request, so from page 1 this asks for page 2, items 21–40 at
                // 20 per page.
                pageNo++;
                HttpGetMessage.getInstance().getCompanySearcPageList(queryEdit.getText().toString(), pageNo + "", "20", "APP", "Android", "", new ModelCallback<CompanySearchListBean>() {
                    @Override
                    public void onSuccess(CompanySearchListBean model) {
                        refreshLayout.finishRefresh(100);
                        model.getData().getDataList();
                        // Appends this page after the rows already loaded instead of replacing
                        // them.
                        adapter.addData(model.getData().getDataList());
                        adapter.notifyDataSetChanged();
                        // With total 45, after page 3 the adapter holds 45 rows, and 45 >= 45
                        // marks no more data so the footer stops triggering.
                        if (adapter.getData().size() >= model.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Undoes the increment so the next load-more asks for the same page again.
                        pageNo--;
                        ToastUtil.toastLongMessage(error);
                        //加载完成
                        refreshLayout.finishLoadMore(false);//传入false表示加载失败
                    }

                    @Override
                    public void onFailure(String failure) {
                        // Same rollback as onError, so either kind of failure leaves pageNo at the
                        // last page that loaded.
                        pageNo--;
                        ToastUtil.toastLongMessage(failure);
                        //加载完成
                        refreshLayout.finishLoadMore(false);//传入false表示加载失败
                    }
                });
            }
        });
    }

    @Override
    public void initViews() {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        cancelText = (TextView) findViewById(R.id.tv_search_cancel);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        queryEdit = (EditText) findViewById(R.id.edit_query);
        companyListLayout = (ConstraintLayout) findViewById(R.id.ctl_company_list);
        // The refresh layout that drives both the refresh and load-more listeners has the id
        // "bottom".
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bottom);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        emptyLayout = (ConstraintLayout) findViewById(R.id.ctl_not_val);
        clearIcon = (ImageView) findViewById(R.id.iv_clear_search);
        UiUtil.enableFocusAndKeyboard(this, queryEdit);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled by startSearch or refresh.
        // setGroupId receives whatever groupId holds at this moment.
        adapter = new CompanySearchAdapter2(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setType(0);
        adapter.setGroupId(groupId);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Cancel goes through closeActivity so the bottom_out exit animation plays.
        RxViewUtil.RxViewOnclick(cancelText, () -> {
            closeActivity();
        });
    }

    /**
     * Resets pageNo to 1 and clears the no-more-data flag, so load-more works again after an
     * earlier query was exhausted. The first page replaces the adapter contents. Unlike refresh,
     * this does not compare against the total, so the footer stays enabled. Every callback hides
     * the loading view.
     */
    public final void startSearch() {
        loadingView.show();
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getCompanySearcPageList(queryEdit.getText().toString(), pageNo + "", "20", "APP", "Android", "", new ModelCallback<CompanySearchListBean>() {
            @Override
            public void onSuccess(CompanySearchListBean model) {
                // A null list shows the empty layout, and the adapter keeps its previous rows
                // underneath it.
                if (model.getData().getDataList() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    companyListLayout.setVisibility(View.GONE);
                    loadingView.hide();
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    companyListLayout.setVisibility(View.VISIBLE);
                    adapter.setNewData(model.getData().getDataList());
                    adapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String error) {
                // On error or failure the message is shown as a long toast, and the list and
                // pageNo stay as they were.
                ToastUtil.toastLongMessage(error);
                loadingView.hide();
            }

            @Override
            public void onFailure(String failure) {
                ToastUtil.toastLongMessage(failure);
                loadingView.hide();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_monitor_company;
    }
}
