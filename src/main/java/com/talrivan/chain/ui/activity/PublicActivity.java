/*
 * Lists the enterprises that have filled in the item named by the pubId extra, in pages of 10,
 * inside a pull-to-refresh layout. The first page loads in initEvents. Pulling down reloads from
 * page 1 and replaces the list, and pulling up advances the page and appends rows. The shared page
 * field holds the last page requested, and paging stops once the adapter's row count reaches the
 * server total.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.qcloud.tuicore.bean.FPublicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FillPublicAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Description:已填报界面
 */
public class PublicActivity extends BaseActivity {
    public TextView titleView;
    public ImageView returnButton;
    public ViewGroup topLayout;

    public SmartRefreshLayout refreshLayout; //智能刷新控件
    public RecyclerView recyclerView;
    public ConstraintLayout emptyView;
    public FillPublicAdapter adapter;


    public TextView titleCountView;

    /**
     * Read from the launching intent's pubId extra in initEvents and reused by every page request.
     * It becomes null if the extra is absent.
     */
    public String pubId = "";

    /**
     * Number of the most recent page requested, starting at 1. Refresh resets it to 1, load more
     * increments it, and a failed load more decrements it again.
     */
    public int page = 1;

    @Override
    public void initEvents() {
        titleView.setText("填报企业");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnButton, this::goBack);

        // Only this first load writes the server total into the count header. Refresh and load
        // more leave the header unchanged.
        pubId = getIntent().getStringExtra("pubId");
        //企业填报列表
        HttpGetMessage.getInstance().infoWritePublic(pubId, page, 10, new ModelCallback<FPublicBean>() {
            @Override
            public void onSuccess(FPublicBean resultBean) {
                // A null or empty record list shows the empty view and leaves the adapter
                // untouched.
                if (resultBean.getData().getRecords() != null && resultBean.getData().getRecords().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    adapter.setNewData(resultBean.getData().getRecords());
                    adapter.notifyDataSetChanged();
                    titleCountView.setText("已填报 " + resultBean.getData().getTotal());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String resultMessage) {
                // After a failed first load, the header shows a count of 0 and the empty view is
                // hidden.
                titleCountView.setText("已填报 " + 0);
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message) {
                titleCountView.setText("已填报 " + 0);
                emptyView.setVisibility(View.GONE);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, so the next load more asks for page 2.
                page = 1;
                //企业填报列表
                HttpGetMessage.getInstance().infoWritePublic(pubId, page, 10, new ModelCallback<FPublicBean>() {
                    @Override
                    public void onSuccess(FPublicBean resultBean) {
                        if (resultBean.getData().getRecords() != null && resultBean.getData().getRecords().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            adapter.setNewData(resultBean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page clears the existing rows, so the list matches
                            // the empty view shown with it.
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // Paging stops once adapter.getData() has as many entries as getTotal().
                        // Example: a total of 25 is reached after loads of 10, 10 and 5 rows, so
                        // the third load ends paging.
                        if (adapter.getData().size() >= resultBean.getData().getTotal()) {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshlayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(String resultMessage) {
                        ToastUtil.toastShortMessage(resultMessage);
                        // A failed refresh keeps the current rows on screen, reports the refresh
                        // as unsuccessful, and leaves page at 1.
                        refreshlayout.finishRefresh(false);

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastShortMessage(message);
                        refreshlayout.finishRefresh(false);
                    }
                });
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request so that the next page is asked for, and the
                // error callbacks step it back. Example: with page at 2, a load requests page 3;
                // if it fails, page returns to 2, and the next pull-up asks for page 3 again.
                page++;
                //企业填报列表
                HttpGetMessage.getInstance().infoWritePublic(pubId, page, 10, new ModelCallback<FPublicBean>() {
                    @Override
                    public void onSuccess(FPublicBean resultBean) {
                        if (resultBean.getData().getRecords() != null && resultBean.getData().getRecords().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            adapter.addData(resultBean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page appends nothing. The empty view shows only if no rows
                            // were loaded earlier.
                            emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        // This is the same stopping rule as refresh. With 10-row pages and a total
                        // of 12, the second load brings the list to 12 and ends paging; otherwise
                        // the footer just completes normally.
                        if (adapter.getData().size() >= resultBean.getData().getTotal()) {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshlayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(String resultMessage) {
                        page--;
                        ToastUtil.toastShortMessage(resultMessage);
                        refreshlayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        page--;
                        ToastUtil.toastShortMessage(message);
                        refreshlayout.finishLoadMore(false);
                    }
                });
            }
        });
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);

        refreshLayout = findViewById(R.id.smartlay);
        // The classic header and footer give the pull-down refresh and pull-up load-more gestures
        // their visible indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//刷新头
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));//加载尾
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.not_search);
        adapter = new FillPublicAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        titleCountView = findViewById(R.id.title);
    }

    private void goBack() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_public;
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
