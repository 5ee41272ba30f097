/*
 * Shows the user's monitored industries, switching between an empty-state layout and the list,
 * search, manage and add controls depending on whether the server's monitor list is empty.
 * loadMonitorList fills the list on every onResume and again when a MONITOR_INDU_SUCCESS or
 * CANCEL_MONITOR_INDU click event arrives. Pull-to-refresh fetches the same list on its own path.
 * After a non-empty load, checkDynamicRead sets the dynamics marker text. loadingView is shown
 * once in initEvents and hidden by every outcome of loadMonitorList.
 */
package com.talrivan.chain.ui.activity.industry;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.dynamics.IndustrialDynActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter.monitor.MyMonitorAdapter;
import app.event.ClickEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class
MyIndustryActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public LinearLayout dynamicsLayout;
    public TextView managerButton;
    /**
     * Dynamics marker: VISIBLE when getDynamicIsRead reports true, GONE when false, and INVISIBLE
     * after an INDU_DYN_ISREAD event.
     */
    public TextView hasDynText;

    /**
     * Empty-state layout; loadMonitorList always sets it to the opposite visibility of
     * industryListLayout.
     */
    public ConstraintLayout noIndustryLayout;
    public ConstraintLayout industryListLayout;
    public TextView addIndustryButton;

    public SmartRefreshLayout refreshLayout;

    //搜索框布局
    public RelativeLayout searchLayout;

    public AVLoadingIndicatorView loadingView;

    /**
     * Starts empty and is replaced wholesale by setNewData on each load, since the monitor list
     * comes back in one request with no paging.
     */
    public MyMonitorAdapter adapter;


    public TextView addMonitorButton;
    public TextView queryButton;



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_industry;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Binds views, installs the refresh header and footer, attaches the empty adapter and wires
     * navigation; the callbacks in initEvents and loadMonitorList use the fields assigned here.
     */
    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        dynamicsLayout = findViewById(R.id.lin_dyn);
        refreshLayout = findViewById(R.id.bottom);
        noIndustryLayout = findViewById(R.id.ctl_no_industry);
        industryListLayout = findViewById(R.id.ctl_industry_list);
        addIndustryButton = findViewById(R.id.tv_add_industry);
        loadingView = findViewById(R.id.loading_view);
        addMonitorButton = findViewById(R.id.tv_add_montior);
        queryButton = findViewById(R.id.tv_query);
        managerButton =  findViewById(R.id.tv_manger);
        hasDynText = findViewById(R.id.tv_has_dyn);
        searchLayout = findViewById(R.id.group_search_lay);


        //刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)); //传入 Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)); //传入 Footer


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyMonitorAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        RxViewUtil.RxViewOnclick(backButton, this::exitActivity);

        // The manager button uses a plain click listener, while the other navigation controls go
        // through RxViewUtil.
        managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyIndustryActivity.this,MangerIndustryActivity.class);
                startActivity(intent);
            }
        });

        RxViewUtil.RxViewOnclick(queryButton, this::openSearchActivity);
        RxViewUtil.RxViewOnclick(addMonitorButton, this::openAddMonitorActivity);
        // Both add buttons lead to AddMonitorIndyActivity, one through openAddIndustryActivity and
        // one through openAddMonitorActivity.
        RxViewUtil.RxViewOnclick(addIndustryButton, this::openAddIndustryActivity);
        RxViewUtil.RxViewOnclick(dynamicsLayout, this::openIndustrialDynActivity);



    }

    @Override
    public void initEvents() {

        // The spinner is hidden only inside loadMonitorList's callbacks, so the first onResume
        // load is what clears it.
        loadingView.show();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Same request as loadMonitorList with an empty first argument, but this path only
                // updates the adapter and shows the empty layout on an empty result; it does not
                // hide that layout, toggle the other controls or run checkDynamicRead.
                HttpGetMessage.getInstance().getMonitorList("", new ModelCallback<MyIndustryListBean>() {
                    @Override
                    public void onSuccess(MyIndustryListBean response) {
                        // finishRefresh(100) ends the header animation after a 100 ms delay.
                        refreshLayout.finishRefresh(100);

                        if (response.getData().size() == 0) {
                            noIndustryLayout.setVisibility(View.VISIBLE);
                        }

                        adapter.setNewData(response.getData());
                        adapter.notifyDataSetChanged();

                        // Sets the load-more footer state by comparing the adapter's row count
                        // with the size of the returned list.
                        if (adapter.getData().size() >= response.getData().size()){
                            layout.finishLoadMoreWithNoMoreData();

                        }

                        else {
                            layout.finishLoadMore();

                        }

                    }
                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        // finishRefresh(false) ends the header in its failed state, and the toast
                        // shows the server's message.
                        refreshLayout.finishRefresh(false);

                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        refreshLayout.finishRefresh(false);

                    }
                });



            }
        });

    }

    private void exitActivity() {
        finish(); // 退出当前Activity
    }

    private void openSearchActivity() {
        // 创建跳转到SearchMyIndustryActivity的Intent对象
        Intent intent = new Intent(this, SearchMyIndustryActivity.class);
        // 启动SearchMyIndustryActivity
        startActivity(intent);
    }

    private void openAddMonitorActivity() {
        // 创建跳转到AddMonitorIndyActivity的Intent对象
        Intent intent = new Intent(this, AddMonitorIndyActivity.class);
        // 启动AddMonitorIndyActivity
        startActivity(intent);
    }

    private void openAddIndustryActivity() {

        // 创建跳转到AddMonitorIndyActivity的Intent对象
        Intent intent = new Intent(this, AddMonitorIndyActivity.class);
        // 启动AddMonitorIndyActivity
        startActivity(intent);
    }



    private void openIndustrialDynActivity() {
        Intent intent = new Intent(MyIndustryActivity.this, IndustrialDynActivity.class);
        // The dynamics screen reads the "type" extra, and this screen always sends 1.
        intent.putExtra("type", 1);

        startActivity(intent);

    }

    @Override
    public void onClickEvent(ClickEvent event) {
        // super runs first so the base class still handles every event before the cases below.
        super.onClickEvent(event);

        if (event.type == ClickEvent.EventType.MONITOR_INDU_SUCCESS) {
            // A follow made on another screen reloads the list so the new industry shows here.
            loadMonitorList();
        }

        if (event.type == ClickEvent.EventType.INDU_DYN_ISREAD) {
            hasDynText.setVisibility(View.INVISIBLE);
        }
        //取消关注产业通知列表
        if (event.type == ClickEvent.EventType.CANCEL_MONITOR_INDU){
            loadMonitorList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the manager, add or search screens
        // when the user returns.
        loadMonitorList();
    }

    /**
     * Shows hasDynText when the server's boolean is true and removes it from layout (GONE) when
     * false. Error and failure leave the marker as it was.
     */
    public final void checkDynamicRead() {
        //是否已读动态检查
        HttpGetMessage.getInstance().getDynamicIsRead(new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean response) {
                if (response.isData()) {
                    hasDynText.setVisibility(View.VISIBLE);
                } else {
                    hasDynText.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 关注列表
     */
    public final void loadMonitorList() {
        // On an empty list, every control except the empty-state layout is hidden, and the adapter
        // keeps its old rows behind the hidden list layout. On a non-empty list, the controls are
        // restored, the rows are replaced and checkDynamicRead is triggered. Error and failure
        // only toast and hide the spinner, so the views keep their previous visibility.
        HttpGetMessage.getInstance().getMonitorList("", new ModelCallback<MyIndustryListBean>() {
            @Override
            public void onSuccess(MyIndustryListBean response) {

                if (response.getData().size() == 0) {
                    noIndustryLayout.setVisibility(View.VISIBLE);
                    industryListLayout.setVisibility(View.GONE);
                    dynamicsLayout.setVisibility(View.GONE);
                    managerButton.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    addMonitorButton.setVisibility(View.GONE);
                    loadingView.hide();
                } else {
                    noIndustryLayout.setVisibility(View.GONE);
                    industryListLayout.setVisibility(View.VISIBLE);
                    dynamicsLayout.setVisibility(View.VISIBLE);
                    managerButton.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    addMonitorButton.setVisibility(View.VISIBLE);
                    adapter.setNewData(response.getData());
                    adapter.notifyDataSetChanged();

                    loadingView.hide();

                    //检查有无已读产业动态
                    checkDynamicRead();


                }
            }
            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
                // The spinner is hidden here too, otherwise a failed first load would leave it
                // spinning.
                loadingView.hide();

            }
            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
                loadingView.hide();

            }
        });

    }

}
