/*
 * Shows a paged feed of industry updates, built the same way as the company feed: a repository
 * load first, then direct network calls on refresh and load-more, all sharing pageIndex and one
 * adapter with a page size of 10. A loading indicator wraps the repository load. The empty-state
 * layout depends only on whether the response carries a status, and each status value picks its
 * own headline and detail text. Click events for this tab, login and a successful industry monitor
 * reset to page 1 and reload.
 */
package app.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.home.adapter.IndustrialDynamicAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import app.home.data.HomeDataRepository;
import app.util.CallbackUtil;
import app.util.ResultCallback;

import java.util.ArrayList;

public class IndustrialDynamicFragment extends BaseFragment {
    /**
     * One-based page number. It is reset to 1 by refresh and the handled click events, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    public int pageIndex = 1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView tipText;
    public TextView tipDetailText;
    public AVLoadingIndicatorView loadingView;
    public IndustrialDynamicAdapter industrialAdapter;
    public ConstraintLayout noDynamicsLayout, industrialListLayout;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_industrial_dyn;
    }

    @Override
    public void lazyInit(View view) {
        initPageView(view);
        initPageData();
    }

    public final void initPageView(View view) {
        noDynamicsLayout = view.findViewById(R.id.ctl_no_dynamics);
        recyclerView = view.findViewById(R.id.recycler_industrial);
        refreshLayout = view.findViewById(R.id.smartlay);
        // loadCachedData calls show and hide on this view, so the lookup has to find it in
        // fragment_industrial_dyn.
        loadingView = view.findViewById(R.id.loading_view);

        tipText = view.findViewById(R.id.tv_tip);
        tipDetailText = view.findViewById(R.id.tv_tip_detail);
        industrialListLayout = view.findViewById(R.id.ctl_industrial_list);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty. The repository load and refresh replace its list, and
        // load-more appends to it.
        industrialAdapter = new IndustrialDynamicAdapter(new ArrayList<>());
        recyclerView.setAdapter(industrialAdapter);
    }

    /**
     * 通过数据仓库加载当前页的产业动态
     */
    public final void loadCachedData() {
        // The indicator is shown before the request, and both callbacks hide it first. It
        // therefore comes down on an error and also when the result is not the expected bean type.
        loadingView.show();
        HomeDataRepository.getInstance(getContext())
                .fetchIndustryDynamic(pageIndex, 10, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        loadingView.hide();
                        if (result instanceof HomeInduDynamicListBean) {
                            HomeInduDynamicListBean bean = (HomeInduDynamicListBean) result;

                            // Unlike the company feed, the record list is not checked here. Any
                            // non-null status shows the empty layout, and a status other than 1, 2
                            // or 3 keeps whatever tip texts were set before.
                            if (bean.getData().getStatus() != null) {
                                noDynamicsLayout.setVisibility(View.VISIBLE);
                                industrialListLayout.setVisibility(View.GONE);
                                if (bean.getData().getStatus() == 1) {
                                    tipText.setText("您还没有监测任何产业");
                                    tipDetailText.setText("监测产业后，可以在这里及时收到已监测产业的动态");
                                } else if (bean.getData().getStatus() == 2) {
                                    tipText.setText("您监测的产业暂无动态");
                                    tipDetailText.setText("监测更多产业后，可在这里及时收到动态");
                                } else if (bean.getData().getStatus() == 3) {
                                    tipText.setText("暂未找到相关动态");
                                    tipDetailText.setText("您可以修改筛选条件重新查询~");
                                }
                            } else {
                                noDynamicsLayout.setVisibility(View.GONE);
                                industrialListLayout.setVisibility(View.VISIBLE);
                            }
                            // The records go to the adapter even when the empty layout is showing,
                            // so the adapter matches the latest response.
                            industrialAdapter.setNewData(bean.getData().getRecords());
                            industrialAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingView.hide();
                        // The indicator is already hidden; the error goes to CallbackUtil with
                        // this callback, and the views keep their previous state.
                        CallbackUtil.deliverResult(this, errorMsg);
                    }
                });
    }


    public final void initPageData() {

        loadCachedData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh requests page 1 straight from HttpGetMessage. Only the pull header shows
                // progress here, not the loading indicator.
                pageIndex = 1;
                HttpGetMessage.getInstance().industryDynamicList("" + pageIndex, "" + 10,
                        new ModelCallback<HomeInduDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeInduDynamicListBean data) {
                                refreshLayout.finishRefresh(100);
                                if (data.getData().getStatus() != null) {
                                    noDynamicsLayout.setVisibility(View.VISIBLE);
                                    industrialListLayout.setVisibility(View.GONE);
                                    if (data.getData().getStatus() == 1) {
                                        tipText.setText("您还没有监测任何产业");
                                        tipDetailText.setText("监测产业后，可以在这里及时收到已监测产业的动态");
                                    } else if (data.getData().getStatus() == 2) {
                                        tipText.setText("您监测的产业暂无动态");
                                        tipDetailText.setText("监测更多产业后，可在这里及时收到动态");
                                    } else if (data.getData().getStatus() == 3) {
                                        tipText.setText("暂未找到相关动态");
                                        tipDetailText.setText("您可以修改筛选条件重新查询~");
                                    }

                                } else {
                                    noDynamicsLayout.setVisibility(View.GONE);
                                    industrialListLayout.setVisibility(View.VISIBLE);
                                }
                                industrialAdapter.setNewData(data.getData().getRecords());
                                industrialAdapter.notifyDataSetChanged();
                                // Example: 10 items with a total of 10 closes the footer, while a
                                // total of 18 reopens load-more for page 2. This also reopens a
                                // footer that an earlier load-more had closed.
                                if (industrialAdapter.getData().size() >= data.getData().getTotal()) {
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                                // A failed refresh keeps the old items and leaves pageIndex at 1.
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                                refreshLayout.finishRefresh(false);
                            }
                        }
                );
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request so that the next page is fetched. Both failure
                // callbacks lower it again.
                pageIndex++;
                HttpGetMessage.getInstance().industryDynamicList("" + pageIndex, "" + 10,
                        new ModelCallback<HomeInduDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeInduDynamicListBean data) {
                                refreshLayout.finishRefresh(100);
                                // Null records add nothing, but the adapter is still notified and
                                // the total check still decides the footer state.
                                if (data.getData().getRecords() != null) {
                                    data.getData().getRecords().size();
                                    industrialAdapter.addData(data.getData().getRecords());
                                }
                                industrialAdapter.notifyDataSetChanged();

                                // Example: 20 items held against a total of 20 ends paging, while
                                // a total of 35 allows page 3.
                                if (industrialAdapter.getData().size() >= data.getData().getTotal()) {
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String message) {
                                // Rolls back from, say, 3 to 2, so that the retry asks for page 3
                                // again instead of skipping it.
                                pageIndex--;
                                ToastUtil.toastLongMessage(message);
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                pageIndex--;
                                ToastUtil.toastLongMessage(errorMsg);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                );
            }
        });
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // A successful industry monitor also reloads, so the newly monitored industry's updates
        // show from page 1. All three events use the repository path, which shows the loading
        // indicator but not the pull header.
        if (event.type == ClickEvent.EventType.INDUSTRIAL_DYN
                || event.type == ClickEvent.EventType.LOGIN_OK
                || event.type == ClickEvent.EventType.MONITOR_INDU_SUCCESS) {
            pageIndex = 1;
            loadCachedData();
        }
    }
}
