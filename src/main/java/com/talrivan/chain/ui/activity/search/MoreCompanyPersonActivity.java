/*
 * Shows one organisation's member list, with a search field whose keyword is sent to the server.
 * handleIntent reads companyId and personNum. initViews wires the list, a debounced TextWatcher
 * and the clear button, and initEvents loads the full list and sets up pull-to-refresh. Searches
 * and the clear button go through loadPersons, which disables the field and shows a spinner until
 * getUserListInContactByOrgId answers, then fills the adapter or shows the empty layout.
 */
package com.talrivan.chain.ui.activity.search;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.PersonListAdapter;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MoreCompanyPersonActivity extends BaseActivity {
    private ConstraintLayout emptyLayout;
    private ConstraintLayout personListLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView titleView;
    private ImageView backButton;
    private AVLoadingIndicatorView loadingView;
    private EditText searchInput;  // 搜索输入框

    /**
     * Used only for the title; 0 if the extra is missing.
     */
    private int personNum;
    private String companyId;
    private PersonListAdapter personAdapter;
    private ImageView clearButton;

    /**
     * Handler bound to the thread that builds the activity, used for the 500 ms debounce;
     * searchRunnable holds the pending search and is replaced on each change.
     */
    private Handler searchHandler = new Handler();  // 防抖Handler
    private Runnable searchRunnable;  // 防抖Runnable

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_person;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops any pending debounced search so loadPersons cannot run after the activity is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void handleIntent(Intent intent) {
        personNum = intent.getIntExtra("personNum",0);
        companyId = intent.getStringExtra("companyId");
    }

    @Override
    public void initViews() {
        emptyLayout = findViewById(R.id.ctl_not_val);
        personListLayout = findViewById(R.id.ctl_person_list);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.bottom);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        loadingView = findViewById(R.id.loading_view);
        searchInput = findViewById(R.id.edit_query); // 获取搜索输入框
        clearButton = findViewById(R.id.iv_clear_search);
        // Example: personNum 12 gives the title 企业成员(12).
        String title = "企业成员(" + personNum + ")";
        titleView.setText(title);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        personAdapter = new PersonListAdapter();
        recyclerView.setAdapter(personAdapter);

        RxViewUtil.RxViewOnclick(backButton, () -> {
            goBack();
        });

        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change cancels the pending search and schedules a new one 500 ms later, so
                // typing "ab" quickly produces one load for "ab" rather than two.
                if (searchRunnable != null) {
                    searchHandler.removeCallbacks(searchRunnable);
                }
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the timer fires, not when the search was scheduled,
                        // and trims it, so "  li " searches for "li"; the adapter gets the same
                        // keyword as the request.
                        personAdapter.setKeyword(searchInput.getText().toString().trim());
                        loadPersons(searchInput.getText().toString().trim());
                    }
                };
                searchHandler.postDelayed(searchRunnable, 500);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        searchInput.addTextChangedListener(searchWatcher);

        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button appears when the field is tapped, not when its text changes.
                clearButton.setVisibility(View.VISIBLE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the watcher, which schedules a debounced empty search;
                // the direct call below loads the full list at once.
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                loadPersons("");
            }
        });
    }

    private void goBack() {
        MoreCompanyPersonActivity.this.finish();
    }

    @Override
    public void initEvents() {
        // Initial load with an empty keyword, which requests the whole member list.
        loadPersons("");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // Refresh always sends an empty keyword, whatever is typed in the search field, and
               // replaces the adapter data with the reply.
               HttpGetMessage.getInstance().getUserListInContactByOrgId("",companyId,new ModelCallback<UserListByOrgIdBean>(){
                   @Override
                   public void onSuccess(UserListByOrgIdBean bean) {
                        // 更新适配器数据
                        personAdapter.setNewData(bean.getData());
                        personAdapter.notifyDataSetChanged();
                        // A null list, or an adapter holding at least as many items as the reply,
                        // ends loading with no more data; otherwise loading just finishes.
                        if (bean.getData() == null || personAdapter.getData().size() >= bean.getData().size()) {
                           refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                   }

                   @Override
                   public void onError(String error) {
                       ToastUtil.toastLongMessage(error);
                       MoreCompanyPersonActivity.this.refreshLayout.finishRefresh(false);
                   }

                   @Override
                   public void onFailure(String error) {
                       ToastUtil.toastLongMessage(error);
                       MoreCompanyPersonActivity.this.refreshLayout.finishRefresh(false);
                   }
               });
            }
        });
    }

    /**
     * Assigned in initViews; loadPersons needs this same instance to remove and re-add it.
     */
    private TextWatcher searchWatcher;

    private void loadPersons(String keyword){
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
        // The field stays disabled until one of the three callbacks re-enables it, so no new
        // search can be typed while a request is pending.
        searchInput.setEnabled(false); // 禁用输入框
        HttpGetMessage.getInstance().getUserListInContactByOrgId(keyword,companyId,new ModelCallback<UserListByOrgIdBean>(){
            @Override
            public void onSuccess(UserListByOrgIdBean bean) {
                searchInput.setEnabled(true); // 启用输入框
                // Removing before adding keeps the watcher registered exactly once whether or not
                // it was attached, so each keystroke schedules one search.
                searchInput.removeTextChangedListener(searchWatcher);
                searchInput.addTextChangedListener(searchWatcher);
                // The empty layout shows only for a non-null, empty list; a null list hides it and
                // is still passed to setNewData.
                if(bean.getData()!=null && bean.getData().size()==0){
                    emptyLayout.setVisibility(View.VISIBLE);
                }else{
                    emptyLayout.setVisibility(View.GONE);
                }
                personAdapter.setNewData(bean.getData());
                personAdapter.notifyDataSetChanged();
                loadingView.hide();
            }

            @Override
            public void onError(String error) {
                searchInput.setEnabled(true); // 启用输入框
                searchInput.removeTextChangedListener(searchWatcher);
                searchInput.addTextChangedListener(searchWatcher);
                ToastUtil.toastLongMessage(error);
                loadingView.hide();
                // On error the adapter is not cleared; the previous rows stay and the empty layout
                // is shown.
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String error) {
                searchInput.setEnabled(true); // 启用输入框
                searchInput.removeTextChangedListener(searchWatcher);
                searchInput.addTextChangedListener(searchWatcher);
                ToastUtil.toastLongMessage(error);
                loadingView.hide();
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
