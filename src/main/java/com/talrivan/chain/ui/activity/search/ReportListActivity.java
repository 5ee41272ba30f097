/*
 * Shows one industry chain's research reports as a paged list of 20 per request, with
 * pull-to-refresh, load-more and a sort dropdown. The first load, refresh and load-more all call
 * getReportSearchPageList with the same shared state: pageNumber, currentDate, industryChainId and
 * sortId. The chain name and id come from the launching intent and must be set before initViews
 * runs, since the title is built there. Picking a sort option stores its id, resets paging to page
 * 1 and reloads the list through loadReports. Error code "0" from a signed-out user opens one-key
 * login instead of a toast.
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

import app.adapter.SortAdapter;
import app.home.adapter.ReportAdapter;
import app.util.LoginHelper;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportListActivity extends BaseActivity {

    public TextView titleView, queryButton;
    public ImageView backButton;
    public ConstraintLayout emptyStateLayout;

    // 当前日期、产业链ID、产业链名称
    public String currentDate, industryChainId, chainName;
    // 分页参数
    public int pageNumber = 1;

    public ConstraintLayout listLayout;
    public LinearLayout sortLayout;
    public RecyclerView sortRecyclerView;
    public ConstraintLayout sortMaskLayout;
    public TextView sortTextView;
    public ImageView sortArrow;
    public ArrayList<SearchSortBean> sortList;
    public SortAdapter sortAdapter;
    /**
     * An empty sort id is sent as is and matches the first sort entry, so the list starts in that
     * entry's order until the user picks another.
     */
    public String sortId = "";
    @Override
    public void handleIntent(Intent intent) {
        // Both extras are null when the launcher omits them; a null chainName then shows as
        // "null-研报" in the title, because Java string concatenation turns null into "null".
        chainName = intent.getStringExtra("name");
        industryChainId = intent.getStringExtra("industryChainId");
    }
    public ReportAdapter listAdapter;
    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;
    public AVLoadingIndicatorView loadingView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_report_list;
    }
    @Override
    public void initViews() {
        // Initialize current date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is fixed once here, so every page request in this screen uses the same date,
        // even if the activity stays open past midnight.
        currentDate = dateFormat.format(new Date(System.currentTimeMillis()));

        // Initialize views
        titleView = findViewById(R.id.tv_title);
        // This reads chainName, so it relies on handleIntent having already run.
        titleView.setText(chainName + "-研报");
        queryButton = findViewById(R.id.tv_query);
        backButton = findViewById(R.id.iv_back);
        emptyStateLayout = findViewById(R.id.ctl_not_val);
        refreshLayout = findViewById(R.id.bottom);

        sortLayout = findViewById(R.id.lin_sort_report);
        sortRecyclerView = findViewById(R.id.sort_report_recy);
        sortMaskLayout = findViewById(R.id.sort_report_gary);
        sortTextView = findViewById(R.id.text_sort_report);
        sortArrow = findViewById(R.id.iv_sort_report);
        loadingView = findViewById((R.id.loading_view));
        listLayout = findViewById(R.id.ctl_report_list);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ReportAdapter(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        // Set action listeners
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportListActivity.this, SearchReportListActivity.class);
                intent.putExtra("industryChainId", industryChainId);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask's visibility is what marks the dropdown as open: when it is shown, a
                // click hides it and restores the grey text and down arrow; otherwise the click
                // opens it and switches to the highlight colour and up arrow.
                if (sortMaskLayout.getVisibility() == View.VISIBLE) {
                    sortMaskLayout.setVisibility(View.GONE);
                    sortTextView.setTextColor(getResources().getColor(R.color.home_color_not));
                    sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortMaskLayout.setVisibility(View.VISIBLE);
                    sortTextView.setTextColor(getResources().getColor(R.color.city_30));
                    sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }

            }
        });
        // A tap on the dim area outside the options closes the dropdown and leaves sortId
        // unchanged, so nothing is reloaded.
        sortMaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortMaskLayout.setVisibility(View.GONE);
                sortTextView.setTextColor(getResources().getColor(R.color.home_color_not));
                sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
        // This must run after sortRecyclerView and the other sort views are found, because
        // initSortList binds its adapter to them.
        initSortList();
    }

    @Override
    public void initEvents() {
        // The first load runs before the refresh and load-more listeners are set, using the
        // initial pageNumber of 1.
        loadReports();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh always starts over from page 1 and replaces the adapter's data instead
                // of adding to it.
                pageNumber=1;
                HttpGetMessage.getInstance().getReportSearchPageList("",pageNumber+"","20",currentDate,industryChainId,sortId,new ModelCallback<ReportSearchPageBean>() {
                    @Override
                    public void onSuccess(ReportSearchPageBean successResponse) {
                        refreshLayout.finishRefresh(100);
                        // A null list switches to the empty state, and the adapter keeps whatever
                        // rows it already held.
                        if(successResponse.getData().getDataList()==null){
                            emptyStateLayout.setVisibility(View.VISIBLE);
                            listLayout.setVisibility(View.GONE);
                        }else {
                            emptyStateLayout.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            listAdapter.setNewData(successResponse.getData().getDataList());
                            listAdapter.notifyDataSetChanged();
                            loadingView.hide();
                        }
                        // The footer state comes from comparing the rows held against the server
                        // total, for example 20 rows against a total of 45 leaves load-more
                        // enabled.
                        if(listAdapter.getData().size()>=successResponse.getData().getTotal()){
                            layout.finishLoadMoreWithNoMoreData();
                        }else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String errorResponse) {
                        ToastUtil.toastLongMessage(errorResponse);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String errorResponse) {
                        ToastUtil.toastLongMessage(errorResponse);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before the request. It is rolled back on error or
                // failure.
                pageNumber++;
                HttpGetMessage.getInstance().getReportSearchPageList("",pageNumber+"","20",currentDate,industryChainId,sortId,new ModelCallback<ReportSearchPageBean>() {
                    @Override
                    public void onSuccess(ReportSearchPageBean successResponse) {
                        refreshLayout.finishRefresh(100);
                        successResponse.getData().getDataList();
                        // Each further page is added to the end of the existing rows. With a total
                        // of 45, pages 2 and 3 bring the count to 40 and then 45, and the second
                        // check turns on the no-more-data footer.
                        listAdapter.addData(successResponse.getData().getDataList());
                        listAdapter.notifyDataSetChanged();
                        if(listAdapter.getData().size()>=successResponse.getData().getTotal()){
                            layout.finishLoadMoreWithNoMoreData();
                        }else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String errorResponse) {
                        // Undoing the increment means the next pull asks for the same page again.
                        // For example, a failed request for page 3 puts pageNumber back to 2, so
                        // the retry requests 3 once more.
                        pageNumber--;
                        refreshLayout.finishLoadMore(false);
                        // The code "0" shows no toast. It only opens one-key login when no user id
                        // is stored, so with a stored id the error goes silent.
                        if(errorResponse.equals("0")){
                            String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID,"");
                            if(userId.equals("")){
                                LoginHelper.showOneKeyLogin(ReportListActivity.this, true);
                                return;
                            }
                        }else {
                            ToastUtil.toastLongMessage(errorResponse);
                        }
                    }

                    @Override
                    public void onFailure(String errorResponse) {
                        pageNumber--;
                        refreshLayout.finishLoadMore(false);
                        ToastUtil.toastLongMessage(errorResponse);
                    }
                });
            }
        });
    }


    /**
     * Loads the page at the current pageNumber and replaces the list with it. It is used for the
     * first load and after a sort change, both times with pageNumber set to 1. It hides the
     * loading view on every outcome, but shows sortLayout only after a non-null list, and it
     * leaves the refresh footer state alone.
     */
    public final void loadReports() {
        loadingView.show();
        HttpGetMessage.getInstance().getReportSearchPageList("",pageNumber+"","20",currentDate,industryChainId,sortId,new ModelCallback<ReportSearchPageBean>() {
            @Override
            public void onSuccess(ReportSearchPageBean successResponse) {
                if(successResponse.getData().getDataList()==null){
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    loadingView.hide();
                }else {
                    emptyStateLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    sortLayout.setVisibility(View.VISIBLE);

                    listAdapter.setNewData(successResponse.getData().getDataList());
                    listAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String errorResponse) {
                loadingView.hide();
                // This follows the same "0" handling as load-more: with no stored user id it opens
                // one-key login and returns, with a stored id nothing is shown, and any other
                // message appears as a toast.
                if(errorResponse.equals("0")){
                    String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID,"");
                    if(userId.equals("")){
                        LoginHelper.showOneKeyLogin(ReportListActivity.this, true);
                        return;
                    }
                }else {
                    ToastUtil.toastLongMessage(errorResponse);
                }
            }

            @Override
            public void onFailure(String errorResponse) {
                ToastUtil.toastLongMessage(errorResponse);
                loadingView.hide();
            }
        });

    }

    /**
     * Builds the three fixed sort options. The first has an empty sort id, and the other two send
     * "asc" and "desc" for ascending and descending publish time.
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
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Position i indexes sortList directly, because the adapter was built on that same
                // list.
                sortId = sortList.get(i).getSortId();
                sortTextView.setText(sortList.get(i).getSortName());
                // The adapter is given the selected id and then redrawn so that the row for the
                // chosen option can show its selected state.
                sortAdapter.setSelectedSortId(sortList.get(i).getSortId());
                sortAdapter.notifyDataSetChanged();
                // 新排序从第一页重新加载
                pageNumber = 1;
                // This clears any no-more-data state left by an earlier load-more, so paging works
                // again for the new order.
                refreshLayout.setNoMoreData(false);
                loadReports();
                // After the reload starts, the dropdown closes and its header goes back to the
                // grey text and down arrow, the same as the mask-tap path.
                sortMaskLayout.setVisibility(View.GONE);
                sortTextView.setTextColor(getResources().getColor(R.color.home_color_not));
                sortArrow.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
    }

}
