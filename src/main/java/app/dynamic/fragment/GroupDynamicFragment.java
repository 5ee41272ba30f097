/*
 * Shows a paged feed of company updates in a pull-to-refresh list, and switches between the list
 * layout and an empty-state layout that carries tip texts. On lazy init it binds the views, loads
 * the current page through HomeDataRepository, and then installs refresh and load-more listeners
 * that call HttpGetMessage directly with a page size of 10. Every path shares pageIndex and the
 * adapter: the first load and a refresh replace the adapter's list, and load-more appends to it. A
 * click event for this tab or a completed login resets to page 1 and reruns the repository load.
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
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.home.adapter.GroupDynamicAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import app.home.data.HomeDataRepository;
import app.util.CallbackUtil;
import app.util.ResultCallback;

import java.util.ArrayList;

public class GroupDynamicFragment extends BaseFragment {
    /**
     * One-based page number sent with every request. Refresh and the handled click events set it
     * back to 1, load-more advances it, and it is stepped back when a load-more request errors or
     * fails.
     */
    public int pageIndex = 1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView tipText;
    public TextView tipDetailText;
    public GroupDynamicAdapter groupAdapter;
    public ConstraintLayout noDynamicsLayout, groupListLayout;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_group_dyn;
    }

    @Override
    public void lazyInit(View view) {
        // The views must be bound before initPageData runs, because the first load and both
        // listeners read the fields that initPageView sets.
        initPageView(view);
        initPageData();
    }

    public final void initPageView(View view) {
        noDynamicsLayout = view.findViewById(R.id.ctl_no_dynamics);
        recyclerView = view.findViewById(R.id.recycler_group);
        refreshLayout = view.findViewById(R.id.smartlay);
        groupListLayout = view.findViewById(R.id.ctl_group_list);
        tipText = view.findViewById(R.id.tv_tip);
        tipDetailText = view.findViewById(R.id.tv_tip_detail);

        // The header and footer are built from getActivity(), so this only works while the
        // fragment is attached to an activity.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list, and every later response either swaps or extends
        // that list.
        groupAdapter = new GroupDynamicAdapter(new ArrayList<>());
        recyclerView.setAdapter(groupAdapter);
    }

    /**
     * 通过数据仓库加载当前页的企业动态
     */
    public final void loadCachedData() {
        // Asks the repository for pageIndex with a page size of 10. The result arrives untyped,
        // and anything that is not a HomeGroupDynamicListBean is dropped with no change to the
        // views.
        HomeDataRepository.getInstance(getContext())
                .fetchGroupDynamic(pageIndex, 10, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof HomeGroupDynamicListBean) {
                            HomeGroupDynamicListBean bean = (HomeGroupDynamicListBean) result;
                            // A null record list shows the empty layout. An empty but non-null
                            // list shows the list layout, as on refresh.
                            if (bean.getData().getRecords() == null) {
                                noDynamicsLayout.setVisibility(View.VISIBLE);
                                groupListLayout.setVisibility(View.GONE);
                            } else {
                                noDynamicsLayout.setVisibility(View.GONE);
                                groupListLayout.setVisibility(View.VISIBLE);
                            }
                            // A non-null status overrides the visibility chosen from the record
                            // list above. Statuses 1, 2 and 3 each show the empty layout with
                            // their own headline and the same detail text. Any other non-null
                            // status keeps the records-based visibility and leaves the tip texts
                            // as they were.
                            if (bean.getData().getStatus() != null) {
                                if (bean.getData().getStatus() == 1) {
                                    noDynamicsLayout.setVisibility(View.VISIBLE);
                                    groupListLayout.setVisibility(View.GONE);
                                    tipText.setText("未监测任何企业");
                                    tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                                } else if (bean.getData().getStatus() == 2) {
                                    noDynamicsLayout.setVisibility(View.VISIBLE);
                                    groupListLayout.setVisibility(View.GONE);
                                    tipText.setText("您监测的企业暂无动态");
                                    tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                                } else if (bean.getData().getStatus() == 3) {
                                    noDynamicsLayout.setVisibility(View.VISIBLE);
                                    groupListLayout.setVisibility(View.GONE);
                                    tipText.setText("根据筛选条件，未找到企业动态");
                                    tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                                }
                            } else {
                                // With no status the list layout is shown even when records were
                                // null, so records null plus status null ends on the list layout,
                                // not the empty one.
                                noDynamicsLayout.setVisibility(View.GONE);
                                groupListLayout.setVisibility(View.VISIBLE);
                            }

                            // Runs for every bean, whichever layout was chosen, so the adapter
                            // follows the latest response. A null record list is passed on as it
                            // is.
                            groupAdapter.setNewData(bean.getData().getRecords());
                            groupAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Hands this callback and the message to CallbackUtil. Visibility and
                        // adapter contents stay as they were.
                        CallbackUtil.deliverResult(this, errorMsg);
                    }
                });
    }


    public final void initPageData() {

        loadCachedData();

        // Refresh bypasses the repository and requests page 1 from HttpGetMessage, with the page
        // and size sent as strings.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageIndex = 1;
                HttpGetMessage.getInstance().homeDynamicList("" + pageIndex, "" + 10,
                        new ModelCallback<HomeGroupDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeGroupDynamicListBean data) {
                                // Ends the header animation after a 100 ms delay before the views
                                // are updated.
                                refreshLayout.finishRefresh(100);
                                // As in loadCachedData, an empty non-null record list here still
                                // shows the list layout and is still passed to the adapter.
                                if (data.getData().getRecords() == null) {
                                    noDynamicsLayout.setVisibility(View.VISIBLE);
                                    groupListLayout.setVisibility(View.GONE);
                                } else {
                                    noDynamicsLayout.setVisibility(View.GONE);
                                    groupListLayout.setVisibility(View.VISIBLE);
                                }
                                if (data.getData().getStatus() != null) {
                                    if (data.getData().getStatus() == 1) {
                                        noDynamicsLayout.setVisibility(View.VISIBLE);
                                        groupListLayout.setVisibility(View.GONE);
                                        tipText.setText("未监测任何企业");
                                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                                    } else if (data.getData().getStatus() == 2) {
                                        noDynamicsLayout.setVisibility(View.VISIBLE);
                                        groupListLayout.setVisibility(View.GONE);
                                        tipText.setText("您监测的企业暂无动态");
                                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                                    } else if (data.getData().getStatus() == 3) {
                                        noDynamicsLayout.setVisibility(View.VISIBLE);
                                        groupListLayout.setVisibility(View.GONE);
                                        tipText.setText("根据筛选条件，未找到企业动态");
                                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                                    }

                                } else {
                                    noDynamicsLayout.setVisibility(View.GONE);
                                    groupListLayout.setVisibility(View.VISIBLE);
                                }
                                groupAdapter.setNewData(data.getData().getRecords());
                                groupAdapter.notifyDataSetChanged();

                                // Compares the number of items now held with the server's total.
                                // For example, 10 items with a total of 10 switches the footer to
                                // no-more-data, while 10 with a total of 25 reopens load-more.
                                // Because refresh runs this check too, it can re-enable a footer
                                // that an earlier load-more had closed.
                                if (groupAdapter.getData().size() >= data.getData().getTotal()) {
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                                // Marks the refresh as failed. pageIndex stays at 1 and the
                                // adapter keeps the items it held before.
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
                // Incremented before the request so the next page is asked for. Both failure
                // callbacks undo it.
                pageIndex++;
                HttpGetMessage.getInstance().homeDynamicList("" + pageIndex, "" + 10,
                        new ModelCallback<HomeGroupDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeGroupDynamicListBean data) {
                                // The load-more success path calls finishRefresh(100) here rather
                                // than finishLoadMore; the footer state is set below by the total
                                // check.
                                refreshLayout.finishRefresh(100);
                                // A null record list adds nothing, but the notify and the total
                                // check below still run.
                                if (data.getData().getRecords() != null) {
                                    data.getData().getRecords().size();
                                    groupAdapter.addData(data.getData().getRecords());
                                }
                                groupAdapter.notifyDataSetChanged();

                                // Example: after page 3 the adapter holds 30 items. A total of 30
                                // closes the footer with no more data, while a total of 45 calls
                                // finishLoadMore so the next pull requests page 4.
                                if (groupAdapter.getData().size() >= data.getData().getTotal()) {
                                    layout.finishLoadMoreWithNoMoreData();
                                } else {
                                    layout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                                // Rolls the page back, for example from 3 to 2, so that the next
                                // pull asks for page 3 again instead of skipping it.
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                                pageIndex--;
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
        // Both event types restart at page 1 through the repository path, not through the refresh
        // listener, so the refresh header is not shown and the footer state is not reset.
        if (event.type == ClickEvent.EventType.GROUP_DYN
                || event.type == ClickEvent.EventType.LOGIN_OK) {
            pageIndex = 1;
            loadCachedData();
        }
    }

}
