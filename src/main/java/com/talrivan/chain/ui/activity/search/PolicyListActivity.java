/*
 * Shows a paged list of policies for one industry chain, with pull-to-refresh, load-more and a
 * three-option publish-time sort. The chain id and display name arrive through the intent.
 * initViews looks up views, wires navigation and builds the sort menu. initEvents makes the first
 * request and attaches the refresh and load-more listeners. Every request goes through
 * HttpGetMessage.getPolicySearchPageList with the shared pageNo, sortId, currentDate and
 * industryChainId, so those fields act as the query state. A first load or a sort change replaces
 * the adapter's data from page 1, while load-more appends and rolls pageNo back on error.
 */
package com.talrivan.chain.ui.activity.search;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.SortAdapter;
import app.home.adapter.PolicyAdapter;
import app.util.LoginHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PolicyListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public PolicyAdapter policyAdapter;
    /**
     * Read from the intent extra of the same name, sent with every page request and forwarded to
     * the search screen opened from the query view.
     */
    public String industryChainId;
    /**
     * Used only to build the title, as the name followed by "-政策".
     */
    public String industryName;
    public ImageView backView;

    //等待动画
    public AVLoadingIndicatorView loadingView;
    /**
     * Shown instead of policyListLayout when a response carries a null data list.
     */
    public ConstraintLayout emptyLayout;

    public TextView queryView;
    public TextView titleView;

    public ConstraintLayout policyListLayout;

    public SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the last page requested; first loads, sort changes and refreshes reset
     * it to 1, and load-more increments it, then decrements it again if that request fails.
     */
    public int pageNo = 1;
    /**
     * Sort id sent with every request; it starts empty, matching the first sort option, and
     * becomes "asc" or "desc" when the user picks another option.
     */
    public String sortId = "";

    /**
     * Formatted once in initViews, so every request made during this activity's lifetime sends the
     * same day string, even if the activity stays open past midnight.
     */
    public String currentDate;

    //筛选相关
    public LinearLayout sortLayout;
    public TextView sortText;
    public ImageView sortIcon;
    /**
     * Overlay holding the sort options; its visibility is the open or closed state that the sort
     * header toggles on.
     */
    public ConstraintLayout sortMaskLayout;
    public RecyclerView sortRecyclerView;
    /**
     * The three options built by initSortList; positions reported by the sort adapter index into
     * this list.
     */
    public ArrayList<SearchSortBean> sortList;
    public SortAdapter sortAdapter;

    @Override
    public void handleIntent(Intent intent) {
        industryName = intent.getStringExtra("name");
        industryChainId = intent.getStringExtra("industryChainId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_list;
    }

    @Override
    public void initViews() {
        // The pattern is applied in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = sdf.format(new Date(System.currentTimeMillis()));

        emptyLayout = findViewById(R.id.ctl_not_val);
        refreshLayout = findViewById(R.id.bottom);

        loadingView = findViewById(R.id.loading_view);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(industryName + "-政策");
        queryView = findViewById(R.id.tv_query);

        backView = findViewById(R.id.iv_back);

        policyListLayout = findViewById(R.id.ctl_policy_list);

        sortLayout = findViewById(R.id.lin_sort_policy);
        sortText = findViewById(R.id.text_sort_policy);
        sortIcon = findViewById(R.id.iv_sort_policy);
        sortMaskLayout = findViewById(R.id.sort_policy_gary);
        sortRecyclerView = findViewById(R.id.sort_policy_recy);

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; data arrives later through setNewData or addData in the request callbacks.
        policyAdapter = new PolicyAdapter(new ArrayList<>());
        recyclerView.setAdapter(policyAdapter);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyListActivity.this.finish();
            }
        });

        queryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent policyIntent = new Intent(PolicyListActivity.this, SearchPolicyListActivity.class);
                // Only the chain id is forwarded; the search screen receives neither the industry
                // name nor the current sort.
                policyIntent.putExtra("industryChainId",industryChainId);
                PolicyListActivity.this.startActivity(policyIntent);
            }
        });

        // Must run after sortRecyclerView, sortText and sortIcon are looked up above, because the
        // option click handler uses them.
        initSortList();
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open menu is closed with grey text and a down icon; a closed one is opened
                // with highlighted text and an up icon.
                if (sortMaskLayout.getVisibility() == View.VISIBLE) {
                    sortMaskLayout.setVisibility(View.GONE);
                    sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                    sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortMaskLayout.setVisibility(View.VISIBLE);
                    sortText.setTextColor(getResources().getColor(R.color.city_30));
                    sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }
            }
        });

        // Tapping the overlay closes the menu and restores the header's closed look without
        // changing sortId.
        sortMaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortMaskLayout.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

    @Override
    public void initEvents() {
        // The first page is requested before the refresh and load-more listeners are attached.
        loadPolicyList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh always restarts from page 1 with the current sort.
                pageNo = 1;
                HttpGetMessage.getInstance().getPolicySearchPageList("", pageNo + "", "20", currentDate, industryChainId, sortId, new ModelCallback<PolicySearchPageBean>() {

                    @Override
                    public void onSuccess(PolicySearchPageBean policySearchPageBean) {
                        // Ends the refresh animation after a 100 ms delay.
                        refreshLayout.finishRefresh(100);
                        // A null list switches to the empty view; a non-null list, even an empty
                        // one, replaces the adapter data.
                        if (policySearchPageBean.getData().getDataList() == null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            policyListLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            policyListLayout.setVisibility(View.VISIBLE);
                            policyAdapter.setNewData(policySearchPageBean.getData().getDataList());
                            policyAdapter.notifyDataSetChanged();
                            loadingView.hide();
                        }
                        // Load-more is disabled once the adapter holds at least the server's
                        // total. With a total of 45 and pages of 20, 20 and 5 items, the counts
                        // after each page are 20, 40 and 45, and only the last reaches the total.
                        if (policyAdapter.getData().size() >= policySearchPageBean.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String errorCode) {
                        ToastUtil.toastLongMessage(errorCode);
                        // Passing false marks the refresh as failed; the list keeps its previous
                        // data and pageNo stays at 1.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        ToastUtil.toastLongMessage(errorCode);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advanced before the request so the call asks for the next page; both error paths
                // undo it.
                pageNo = pageNo + 1;
                HttpGetMessage.getInstance().getPolicySearchPageList("", pageNo + "", "20", currentDate, industryChainId, sortId, new ModelCallback<PolicySearchPageBean>() {

                    @Override
                    public void onSuccess(PolicySearchPageBean policySearchPageBean) {
                        refreshLayout.finishRefresh(100);
                        policySearchPageBean.getData().getDataList();
                        // Appends rather than replaces, so the adapter size grows page by page and
                        // is compared with the total below.
                        policyAdapter.addData(policySearchPageBean.getData().getDataList());
                        policyAdapter.notifyDataSetChanged();
                        if (policyAdapter.getData().size() >= policySearchPageBean.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String errorCode) {
                        // Undo the increment so the next load-more asks for the same page again.
                        pageNo--;
                        refreshLayout.finishLoadMore(false);
                        // An error code of "0" opens the one-key login only when no user id is
                        // stored and shows nothing otherwise; any other code is toasted.
                        if (errorCode.equals("0")) {
                            if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                LoginHelper.showOneKeyLogin(PolicyListActivity.this, true);
                            }
                        } else {
                            ToastUtil.toastLongMessage(errorCode);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        pageNo--;
                        refreshLayout.finishLoadMore(false);
                        ToastUtil.toastLongMessage(errorCode);
                    }
                });
            }
        });
    }

    /**
     * Shared first-load path, used at startup and after every sort change. It shows the loading
     * indicator, resets to page 1 and re-enables load-more, which an earlier last page may have
     * turned off, then replaces the list with the response.
     */
    public final void loadPolicyList() {
        loadingView.show();
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        HttpGetMessage.getInstance().getPolicySearchPageList("", pageNo + "", "20", currentDate, industryChainId, sortId, new ModelCallback<PolicySearchPageBean>() {

            @Override
            public void onSuccess(PolicySearchPageBean policySearchPageBean) {
                // Unlike refresh, this path does not compare against the total, so load-more stays
                // enabled until a later page reaches it.
                if (policySearchPageBean.getData().getDataList() == null) {
                    loadingView.hide();
                    emptyLayout.setVisibility(View.VISIBLE);
                    policyListLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    policyListLayout.setVisibility(View.VISIBLE);
                    policyAdapter.setNewData(policySearchPageBean.getData().getDataList());
                    policyAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String errorCode) {
                loadingView.hide();
                if (errorCode.equals("0")) {
                    if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                        LoginHelper.showOneKeyLogin(PolicyListActivity.this, true);
                    }
                } else {
                    ToastUtil.toastLongMessage(errorCode);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                ToastUtil.toastLongMessage(errorCode);
                loadingView.hide();
            }
        });
    }

    /**
     * Builds the sort menu: a neutral "排序" entry with an empty id, plus ascending and descending
     * publish-time entries with ids "asc" and "desc".
     */
    public final void initSortList() {
        sortList = new ArrayList<>();
        sortList.add(new SearchSortBean("排序", ""));
        sortList.add(new SearchSortBean("发布时间正序", "asc"));
        sortList.add(new SearchSortBean("发布时间倒序", "desc"));

        sortAdapter = new SortAdapter(sortList);
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sortRecyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selecting an entry stores its id, shows its name in the header, passes the id to
                // the adapter and redraws the rows, then reloads and closes the menu.
                sortId = sortList.get(position).getSortId();
                sortText.setText(sortList.get(position).getSortName());
                sortAdapter.setKeyword(sortList.get(position).getSortId());
                sortAdapter.notifyDataSetChanged();
                // loadPolicyList reads sortId, so sortId must be set before this call.
                loadPolicyList();
                sortMaskLayout.setVisibility(View.GONE);
                sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                sortIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }
}
