/*
 * Shows a paged list of industry dynamics that can be filtered by a monitored industry and by a
 * dynamic type, each chosen from a dropdown overlay. handleIntent stores the list type, initViews
 * binds the views and starts fetching both filter lists, and initEvents requests the first page
 * and registers the pull-to-refresh and load-more handlers. Every list request reads the shared
 * pageIndex, industryId and dynamicTypeId fields with a fixed page size of "10". Choosing a filter
 * resets pageIndex to 1 and reloads through loadDynamics, which relies on the views bound in
 * initViews. The request callbacks either fill the list or switch to an empty-state layout whose
 * tip text depends on a status value in the response.
 */
package com.talrivan.chain.ui.activity.dynamics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.DynamicTypeListBean;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.event.ClickEvent;
import app.home.adapter.IndustrialDynamicAdapter;
import app.adapter.monitor.MonitorIndustryAdapter;
import app.adapter.monitor.MonitorTypeAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class IndustrialDynActivity extends BaseActivity {

    /**
     * The page number sent with each list request. Refresh and filter changes set it to 1, and
     * load more raises it before its request and lowers it again if that request fails.
     */
    private int pageIndex = 1;
    private RecyclerView sortRecycler;
    private RecyclerView industryRecycler;
    private IndustrialDynamicAdapter industryAdapter;
    private RelativeLayout selectLayout;
    /**
     * Feeds the industry dropdown. loadMonitorIndustries fills it and its click listener sets
     * industryId.
     */
    private MonitorIndustryAdapter chainAdapter;
    private RecyclerView typeRecycler;

    private RelativeLayout typeSelectLayout;
    private MonitorTypeAdapter typeAdapter;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView loadingView;
    private TextView tipText;
    private TextView tipDetailText;
    private ImageView backIcon;
    private ConstraintLayout noDynamicsLayout;

    private TextView chainText;
    private ImageView chainIcon;
    private TextView dynTypeText;
    private ImageView dynTypeIcon;

    /**
     * The overlay that holds the industry dropdown. Its visibility is the open or closed state
     * that selectLayout's click handler checks.
     */
    private ConstraintLayout sortLayoutGray;
    /**
     * The overlay that holds the type dropdown. typeSelectLayout toggles it in the same way.
     */
    private ConstraintLayout typeLayoutGray;
    private ConstraintLayout industrialListLayout;
    private ImageView searchIcon;

    /**
     * This comes from the "type" intent extra and is sent with every list request.
     */
    private int type = 0;
    /**
     * The selected industry id, sent with every list request. The industry dropdown's onSelect
     * replaces it.
     */
    private String industryId = "";
    /**
     * The selected dynamic type code, sent with every list request. The type dropdown's onSelect
     * replaces it.
     */
    private String dynamicTypeId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_industrial_dyn;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Defaults to 0 when the extra is absent. The event posted next goes to any subscriber on
        // the default EventBus.
        type = intent.getIntExtra("type", 0);
        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.INDU_DYN_ISREAD, null, ""));
    }

    @Override
    public void initViews() {
        backIcon = findViewById(R.id.iv_back);
        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        industryRecycler = findViewById(R.id.recycler_industrial);
        refreshLayout = findViewById(R.id.smartlay);
        loadingView = findViewById(R.id.loading_view);
        tipText = findViewById(R.id.tv_tip);
        tipDetailText = findViewById(R.id.tv_tip_detail);
        chainText = findViewById(R.id.tv_indu_chain);
        chainIcon = findViewById(R.id.iv_indu_chain);
        dynTypeText = findViewById(R.id.tv_dyn_type);
        dynTypeIcon = findViewById(R.id.iv_dyn_type);
        sortLayoutGray = findViewById(R.id.sort_layout_gary);
        sortRecycler = findViewById(R.id.sort_reyc);
        selectLayout = findViewById(R.id.rel_select);
        industrialListLayout = findViewById(R.id.ctl_industrial_list);
        typeLayoutGray = findViewById(R.id.sort_typelayout_gary);
        typeRecycler = findViewById(R.id.sort_type_reyc);
        typeSelectLayout = findViewById(R.id.rel_type);
        searchIcon = findViewById(R.id.iv_search);

        // The header and footer enable the pull-to-refresh and load-more gestures whose listeners
        // are registered in initEvents.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        industryRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. setNewData replaces its rows on the first page and on refresh, and addData
        // appends each further page.
        industryAdapter = new IndustrialDynamicAdapter(new ArrayList<>());
        industryRecycler.setAdapter(industryAdapter);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dropdown overlays are hidden before the search screen opens, so they are
                // closed when the user returns.
                sortLayoutGray.setVisibility(View.GONE);
                typeLayoutGray.setVisibility(View.GONE);
                Intent intent = new Intent(IndustrialDynActivity.this, SearchIndustrDynActivity.class);
                startActivity(intent);
            }
        });
        sortRecycler.setLayoutManager(new LinearLayoutManager(this));
        chainAdapter = new MonitorIndustryAdapter(new ArrayList<>());
        sortRecycler.setAdapter(chainAdapter);
        loadMonitorIndustries();
        chainAdapter.setClickListener(new MonitorIndustryAdapter.IndustryClickListener() {
            @Override
            public void onSelect(String industryId, String industryName) {//选择
                IndustrialDynActivity.this.industryId = industryId;
                // Names longer than seven characters are cut to the first seven plus "...". A
                // ten-character name shows as its first seven characters and the ellipsis, while a
                // seven-character name shows in full.
                if (industryName.length() > 7) {
                    chainText.setText(industryName.substring(0, 7) + "...");
                } else {
                    chainText.setText(industryName);
                }

                // Passes the chosen id to the adapter and redraws every row so the selection mark
                // moves to the new row.
                chainAdapter.setSelectedMonitorId(industryId);
                chainAdapter.notifyDataSetChanged();
                // Goes back to page 1 so loadDynamics replaces the list with the first page for
                // the new filter, rather than fetching a later page under it.
                pageIndex = 1;
                loadDynamics(type);
                // Closes the overlay and restores the grey text and down arrow, giving the header
                // its closed look.
                sortLayoutGray.setVisibility(View.GONE);
                chainText.setTextColor(getResources().getColor(R.color.home_color_not));
                chainIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the industry dropdown. Opening it switches to the highlight color and up
                // arrow, and closing it restores grey and the down arrow.
                if (sortLayoutGray.getVisibility() == View.VISIBLE) {
                    sortLayoutGray.setVisibility(View.GONE);
                    chainText.setTextColor(getResources().getColor(R.color.home_color_not));
                    chainIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortLayoutGray.setVisibility(View.VISIBLE);
                    chainText.setTextColor(getResources().getColor(R.color.city_30));
                    chainIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }

                // The type dropdown is closed on every click here, so opening one filter never
                // leaves the other open.
                typeLayoutGray.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));


            }
        });
        // A click that reaches the overlay closes the dropdown and leaves industryId unchanged.
        sortLayoutGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLayoutGray.setVisibility(View.GONE);
                chainText.setTextColor(getResources().getColor(R.color.home_color_not));
                chainIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });

        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new MonitorTypeAdapter(new ArrayList<>());
        typeRecycler.setAdapter(typeAdapter);
        loadDynamicTypes();
        typeAdapter.setClickListener(new MonitorTypeAdapter.TypeClickListener() {
            @Override
            public void onSelect(String typeCode, String typeName) {
                // Unlike the industry name, the type name is shown in full with no truncation.
                dynamicTypeId = typeCode;
                dynTypeText.setText(typeName);
                typeAdapter.setSelectedCode(typeCode);
                typeAdapter.notifyDataSetChanged();
                pageIndex = 1;
                loadDynamics(type);
                typeLayoutGray.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
        typeSelectLayout.setOnClickListener(new View.OnClickListener() {//点击动态类型的地方
            @Override
            public void onClick(View v) {
                if (typeLayoutGray.getVisibility() == View.VISIBLE) {//如果点开的话，在点击就是要关闭，要变字体的颜色
                    typeLayoutGray.setVisibility(View.GONE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                    dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    typeLayoutGray.setVisibility(View.VISIBLE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.city_30));
                    dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }

                // Opening or closing the type dropdown also closes the industry dropdown,
                // mirroring selectLayout.
                sortLayoutGray.setVisibility(View.GONE);
                chainText.setTextColor(getResources().getColor(R.color.home_color_not));
                chainIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
        // Closes the type dropdown on a click that reaches its overlay and keeps dynamicTypeId as
        // it was.
        typeLayoutGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeLayoutGray.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });

    }

    private void loadDynamicTypes() {//加载动态类型 这里是请求接口的
        // On success an entry with an empty code and a fixed label is inserted at index 0 of the
        // server list before it is appended, so it appears first in the dropdown. The one-element
        // temporary list only holds that entry. On error or failure only a toast appears, and the
        // dropdown stays empty.
        HttpGetMessage.getInstance().getDynamicTypeList(new ModelCallback<DynamicTypeListBean>() {
            @Override
            public void onSuccess(DynamicTypeListBean data) {
                ArrayList<DynamicTypeListBean.DataBean> list = new ArrayList<>();
                list.add(new DynamicTypeListBean.DataBean("", "全部"));
                data.getData().add(0, list.get(0));
                typeAdapter.addData(data.getData());
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String error) {//失败
                ToastUtil.toastLongMessage(error);
            }
        });
    }

    @Override
    public void initEvents() {
        // Requests the first page with the current filters. Every later list request comes from
        // the listeners below or from a filter change.
        loadDynamics(type);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新的时候
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1 and replaces the list instead of appending
                // to it.
                pageIndex = 1;
                HttpGetMessage.getInstance().getIndustryLisPageList(type, pageIndex
                        + "", "10",
                        industryId, dynamicTypeId, "", new ModelCallback<HomeInduDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeInduDynamicListBean data) {
                                // Ends the refresh animation after a 100 ms delay.
                                refreshLayout.finishRefresh(100);
                                // A non-null status means the empty-state layout is shown instead
                                // of the list. The values 1, 2 and 3 each set their own tip title
                                // and detail.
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
                                // The returned records replace the adapter contents, even when the
                                // empty-state layout is showing.
                                industryAdapter.setNewData(data.getData().getRecords());
                                industryAdapter.notifyDataSetChanged();

                                // Compares the rows loaded with the server total. For example,
                                // with a total of 25 and a page size of 10, the 10 rows after a
                                // refresh leave load more enabled. After the third page, 25 rows
                                // are loaded, 25 ≥ 25 holds, and the footer switches to its
                                // no-more-data state.
                                if (industryAdapter.getData().size() >= data.getData().getTotal()) {
                                    refreshlayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshlayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // Ends the refresh as failed, and the list keeps its previous
                                // rows.
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                                refreshLayout.finishRefresh(false);
                            }
                        });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raises the page before the request, so after page 1 the request asks for "2".
                pageIndex++;
                HttpGetMessage.getInstance().getIndustryLisPageList(type, pageIndex + "", "10",
                        industryId, dynamicTypeId, "", new ModelCallback<HomeInduDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeInduDynamicListBean data) {
                                refreshLayout.finishRefresh(100);
                                data.getData().getRecords();
                                // Appends the new records after the existing rows. The total check
                                // below then decides whether more pages remain.
                                industryAdapter.addData(data.getData().getRecords());
                                industryAdapter.notifyDataSetChanged();
                                if (industryAdapter.getData().size() >= data.getData().getTotal()) {
                                    refreshlayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshlayout.finishLoadMore();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // Undoes the increment so the next load-more asks for the same
                                // page again instead of skipping it.
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                                // Same rollback as onError, so a network failure also leaves
                                // pageIndex on the last page that loaded.
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        });

            }
        });
    }
    /**
     * Loads page pageIndex with the current filters and replaces the list. The loading indicator
     * shows first and is hidden again in the success, error and failure callbacks. Callers pass
     * the type field, and pageIndex must already be set, which is why both onSelect handlers reset
     * it to 1 before calling.
     */
    private void loadDynamics(int type) {
        loadingView.show();

        HttpGetMessage.getInstance().getIndustryLisPageList(type, pageIndex + "", "10", industryId,
                dynamicTypeId, "", new ModelCallback<HomeInduDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeInduDynamicListBean data) {
                        // Status values 1, 2 and 3 pick the same tip texts as the refresh handler,
                        // so both paths show matching empty states.
                        if (data.getData().getStatus() != null) {//有状态时显示无动态的提示页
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

                        // Replaces rather than appends, so a filter change never mixes rows from
                        // the old filter with the new ones.
                        industryAdapter.setNewData(data.getData().getRecords());
                        industryAdapter.notifyDataSetChanged();
                        loadingView.hide();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);
                        loadingView.hide();
                    }
                });
    }

    //获取已监测的产业，用于产业筛选
    private void loadMonitorIndustries() {
        // Follows the same pattern as loadDynamicTypes. An entry with an empty id and a fixed
        // label goes to the head of the server list before it reaches chainAdapter, and errors
        // only show a toast.
        HttpGetMessage.getInstance().getMonitorList("", new ModelCallback<MyIndustryListBean>() {
            @Override
            public void onSuccess(MyIndustryListBean data) {
                ArrayList<MyIndustryListBean.DataBean> list = new ArrayList<>();
                list.add(new MyIndustryListBean.DataBean("", "全部"));
                data.getData().add(0, list.get(0));
                chainAdapter.addData(data.getData());
                chainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });
    }

}
