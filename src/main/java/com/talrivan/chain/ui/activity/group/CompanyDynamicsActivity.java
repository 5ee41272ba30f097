/*
 * Shows a paged list of dynamics for one company, identified by the companyId and companyName
 * intent extras. handleIntent stores the id in a one-element list that every request sends.
 * initViews wires up the list, the refresh header and the footer. initEvents shows the loading
 * view, fetches the first page and installs the pull-to-refresh and load-more listeners. The three
 * requests share the page counter and the adapter: refresh resets the page to 1 and replaces the
 * adapter data, while load-more advances it and appends. Pages are requested ten items at a time,
 * and load-more closes once the adapter holds at least the server-reported total.
 */
package com.talrivan.chain.ui.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.dynamics.SearchGroupDynActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter.v4.CompanyDynamicAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 公司动态跳转到的界面
 */
public class CompanyDynamicsActivity extends BaseActivity {
    private ImageView backImage;
    private ConstraintLayout noDynamicsLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout groupListLayout;
    private CompanyDynamicAdapter adapter;
    private AVLoadingIndicatorView loadingView;
    private TextView tipText;
    private TextView tipDetailText;
    private TextView titleText;
    private LinearLayout selectLayout;
    private ImageView searchImage;

    private String companyName;
    private String companyId;
    /**
     * One-based page number sent with each request; refresh sets it back to 1 and load-more
     * increments it, rolling back on error so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Company id list passed to every request; it holds the id added in handleIntent, which is
     * null if the intent had no companyId extra.
     */
    private ArrayList<String> companyIds = new ArrayList<>();

    @Override
    public void handleIntent(Intent data) {
        companyName = data.getStringExtra("companyName");
        companyId = data.getStringExtra("companyId");
        companyIds.add(companyId);
    }

    @Override
    public void initEvents() {
        // Stays visible until the first request answers; only loadDynamics hides it, in its
        // success callback and in both failure callbacks.
        loadingView.show();
        loadDynamics();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting before the request makes refresh always fetch the first page, whatever
                // page load-more had reached.
                page = 1;
                HttpGetMessage.getInstance().getCompanyDynamicList(page + "", "10", companyIds, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean helpSell) {
                        refreshLayout.finishRefresh(100);
                        // An empty first page shows the empty-state layout. A non-empty page
                        // hides it again.
                        if (helpSell.getData().getRecords().size() == 0) {
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDynamicsLayout.setVisibility(View.GONE);
                        }
                        // Replaces rather than appends, so rows from previously loaded pages are
                        // dropped.
                        adapter.setNewData(helpSell.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // Compares the loaded count with the server total. With a total of 25, the
                        // first page gives 10 < 25, so load-more stays open; after pages 2 and 3
                        // the adapter holds 25 >= 25 and the footer switches to no more data.
                        if (adapter.getData().size() >= helpSell.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        // Passing false ends the refresh animation as failed; the list keeps its
                        // old rows and page stays 1.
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
            public void onLoadMore(RefreshLayout layout) {
                // Incremented before the request so the callback needs no record of which page it
                // asked for; onError and onFailure undo it.
                page++;
                HttpGetMessage.getInstance().getCompanyDynamicList(page + "", "10", companyIds, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean helpSell) {
                        refreshLayout.finishRefresh(100);
                        if (helpSell.getData().getRecords().size() == 0) {
                        }
                        // Appends the new page after the existing rows.
                        adapter.addData(helpSell.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() >= helpSell.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Rolls back the increment so the next load-more retries this page instead
                        // of skipping it.
                        page--;
                        ToastUtil.toastLongMessage(message);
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
        backImage = (ImageView) findViewById(R.id.iv_back);
        noDynamicsLayout = (ConstraintLayout) findViewById(R.id.ctl_no_dynamics);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_group);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartlay);
        groupListLayout = (ConstraintLayout) findViewById(R.id.ctl_group_list);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        tipText = (TextView) this.findViewById(R.id.tv_tip);
        tipDetailText = (TextView) this.findViewById(R.id.tv_tip_detail);
        titleText = (TextView) this.findViewById(R.id.tv_title);
        // Depends on handleIntent having run before initViews; otherwise companyName is still null
        // here.
        titleText.setText(companyName);
        selectLayout = (LinearLayout) findViewById(R.id.lin_select);
        searchImage = (ImageView) findViewById(R.id.iv_search);

        // Both the filter bar and the search icon are hidden on this screen, so the search click
        // listener set below does not fire while the icon stays hidden.
        selectLayout.setVisibility(View.GONE);
        searchImage.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows come only from loadDynamics and from the refresh and load-more
        // callbacks.
        adapter = new CompanyDynamicAdapter(new ArrayList());
        recyclerView.setAdapter(adapter);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyDynamicsActivity.this, SearchGroupDynActivity.class);
                startActivity(intent);
            }
        });
    }

    // 加载当前页的企业动态，无数据时显示空状态提示
    private void loadDynamics() {
        // Uses the current page value, which is 1 when this is called from initEvents.
        HttpGetMessage.getInstance().getCompanyDynamicList(page + "", "10", companyIds, new ModelCallback<HomeGroupDynamicListBean>() {
            @Override
            public void onSuccess(HomeGroupDynamicListBean helpSell) {
                if (helpSell.getData().getRecords().size() == 0) {
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    // Chooses the empty-state text by whether the launching intent carried a title
                    // extra. Without it, the tip refers to the companies the user monitors; with
                    // it, a generic message is shown and the detail line is hidden.
                    if (getIntent().getStringExtra("title") == null) {
                        tipText.setText("您监测的企业暂无动态");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                    } else {
                        tipText.setText("暂无任何企业动态");
                        tipDetailText.setVisibility(View.GONE);
                    }
                }
                // The null check avoids unboxing a missing status. When status is 2, the
                // empty-state layout is shown with its own text even if records came back, and
                // because this check runs after the record check, its text overrides the text set
                // above.
                if (helpSell.getData().getStatus() != null && helpSell.getData().getStatus() == 2) {
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    tipText.setText("您监测的企业暂无动态");
                    tipDetailText.setText("监测企业后，及时收到企业动态哟~     ");
                }
                // Runs after the empty-state checks, and the adapter receives the records even
                // when the list is empty.
                adapter.setNewData(helpSell.getData().getRecords());
                adapter.notifyDataSetChanged();
                loadingView.hide();
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_dyn;
    }

}
