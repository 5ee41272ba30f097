/*
 * Lists industry chains in a paged, refreshable list, with a search entry that opens
 * SearchMonitorActivity. initViews binds the views and attaches an empty IndustryAdapter.
 * initEvents then shows the loading indicator, fetches the page held in page, and registers the
 * pull-to-refresh and load-more handlers. All three requests ask the same endpoint for 24 items
 * per page and share the page counter and the adapter: refresh sets the counter to 1 and replaces
 * the items, while load-more advances it and appends. Load-more is closed once the adapter holds
 * at least the reported total.
 */
package com.talrivan.chain.ui.activity.industry;

import android.content.Intent;
import android.view.View;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class AddMonitorIndyActivity extends BaseActivity {
    public IndustryAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public AVLoadingIndicatorView loadingView;
    public ConstraintLayout noIndustryLayout;
    public TextView queryText;
    public ImageView backView;

    /**
     * One-based number of the last page requested, sent as a string in each request; refresh sets
     * it to 1, load-more raises it by one and lowers it again if the request fails.
     */
    public int page = 1;

    /**
     * Dereferences views assigned in initViews, so that method must already have run or the first
     * call on loadingView throws NullPointerException.
     */
    @Override
    public void initEvents() {
        loadingView.show();
        loadFirstPage();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from 1 means the next load-more asks for page 2 of the freshly
                // replaced list.
                page = 1;
                HttpGetMessage.getInstance().getInduChainSearchPageList("",
                        page + "", "24", "", new ModelCallback<InduChainPageBean>() {
                            @Override
                            public void onSuccess(InduChainPageBean beans) {
                                // Ends the refresh animation after a 100 ms delay; this is called
                                // before the result is applied to the adapter.
                                refreshLayout.finishRefresh(100);
                                // An empty result shows the no-industry layout and clears the
                                // items the adapter held.
                                if (beans.getData().getDataList().size() == 0) {
                                    noIndustryLayout.setVisibility(View.VISIBLE);
                                    adapter.setNewData(beans.getData().getDataList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    noIndustryLayout.setVisibility(View.GONE);
                                    adapter.setNewData(beans.getData().getDataList());
                                    adapter.notifyDataSetChanged();
                                    loadingView.hide();
                                }
                                // The replaced list may already hold the whole total, so the
                                // refresh result also decides whether load-more stays enabled.
                                if(adapter.getData().size() >= beans.getData().getTotal()) {
                                    refreshlayout.finishLoadMoreWithNoMoreData();
                                }else {
                                    refreshlayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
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
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request is sent. The value is restored when the request
                // ends in onError or onFailure.
                page++;
                HttpGetMessage.getInstance().getInduChainSearchPageList("",
                        page + "", "24", "", new ModelCallback<InduChainPageBean>() {
                            @Override
                            public void onSuccess(InduChainPageBean beans) {
                                refreshLayout.finishRefresh(100);
                                // An empty page appends nothing, but it still reaches the total
                                // check below.
                                if (beans.getData().getDataList().size() != 0) {
                                    adapter.addData(beans.getData().getDataList());
                                    adapter.notifyDataSetChanged();
                                }
                                // Worked case with a total of 50 and 24 per page: after page 1 the
                                // adapter holds 24, so load-more stays open; page 2 brings it to
                                // 48, still below 50; page 3 brings it to 50, which reaches the
                                // total and disables further loading.
                                if(adapter.getData().size() >= beans.getData().getTotal()) {
                                    refreshlayout.finishLoadMoreWithNoMoreData();

                                }else {
                                    refreshlayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Undoes the increment made in onLoadMore, so the next attempt
                                // asks for the same page again.
                                page--;
                                ToastUtil.toastLongMessage(error);
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String message) {
                                page--;
                                ToastUtil.toastLongMessage(message);
                                refreshLayout.finishLoadMore(false);
                            }
                        });
            }
        });
    }

    @Override
    public void initViews() {
        backView = findViewById(R.id.iv_back);
        queryText = findViewById(R.id.tv_query);
        noIndustryLayout = findViewById(R.id.ctl_no_industry);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; loadFirstPage and the refresh handler replace its list through
        // setNewData, while load-more appends through addData.
        adapter = new IndustryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        RxViewUtil.RxViewOnclick(backView, () -> back());
        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen without finishing this one, so it stays on the back
                // stack.
                Intent intent = new Intent(AddMonitorIndyActivity.this, SearchMonitorActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the page held in the page field, which is 1 on first use, and shows it. Unlike the
     * refresh handler, an empty result leaves the adapter's items as they are. The load-more state
     * is not changed here.
     */
    public final void loadFirstPage() {
        loadingView.show();
        HttpGetMessage.getInstance().getInduChainSearchPageList("",
                page + "", "24", "", new ModelCallback<InduChainPageBean>() {
                    @Override
                    public void onSuccess(InduChainPageBean beans) {
                        if (beans.getData().getDataList().size() == 0) {
                            noIndustryLayout.setVisibility(View.VISIBLE);
                            loadingView.hide();
                        } else {
                            noIndustryLayout.setVisibility(View.GONE);
                            adapter.setNewData(beans.getData().getDataList());
                            adapter.notifyDataSetChanged();
                            // The loading indicator is hidden here and in the empty branch.
                            // The error and failure paths hide it as well.
                            loadingView.hide();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        loadingView.hide();
                    }
                });
    }

    /**
     * Finishing returns the user to whichever screen is below this one on the back stack.
     */
    private void back() {
        finish();
    }

    /**
     * Nothing is read from the launching intent.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in initViews.
        return R.layout.activity_add_monitor;
    }
}
