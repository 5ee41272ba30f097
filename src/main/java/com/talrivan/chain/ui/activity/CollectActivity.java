/*
 * Shows the signed-in user's collected industry chains as a paged list, 10 records per page,
 * newest first. onResume and pull-to-refresh both load page 1 and replace the list, store the
 * server total and show it in the title. Load-more appends the next page. The page counter, the
 * total and the adapter's data are shared by all these callbacks. Tapping a row opens a web page
 * for that chain. Tapping its follow area sends a cancel request, removes the row, lowers the
 * count and triggers a refresh. Every request uses the userId and tenantId read in initEvents.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.UserCollectBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.ChainCollectAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CollectActivity extends BaseActivity {

    public ViewGroup topTit;
    public TextView t;
    public ImageView r;

    public SmartRefreshLayout sm;
    public RecyclerView recy;
    public ChainCollectAdapter adapter;
    public TextView title;
    public ConstraintLayout layout;
    /**
     * One-based number of the last page requested. Refresh and onResume reset it to 1 and
     * load-more raises it. A failed load-more lowers it again, so the next attempt asks for the
     * same page.
     */
    public int page = 1;
    /**
     * Boxed and set by the success callbacks of onResume and refresh. The removal handler counts
     * down from this value.
     */
    public Integer total;
    /**
     * Read from stored preferences in initEvents and reused by every list request below.
     */
    public String userId;
    public String tenantId;
    /**
     * Written by the row-click handler with the tapped row's industry code.
     */
    public String industryCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initViews() {

        topTit=(ViewGroup)findViewById(R.id.top_tit);

        t=(TextView)findViewById(R.id.top_title);
        r=(ImageView)findViewById(R.id.top_return);
        sm = (SmartRefreshLayout)findViewById(R.id.bottom);
        sm.setRefreshHeader(new ClassicsHeader(this));
        sm.setRefreshFooter(new ClassicsFooter(this));
        recy = (RecyclerView)findViewById(R.id.list_recyc);
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data and is filled by setNewData when the first page arrives.
        adapter = new ChainCollectAdapter(null);
        recy.setAdapter(adapter);
        title = (TextView)findViewById(R.id.title);
        // Empty-state view: shown when a load returns nothing or the count falls to zero, hidden
        // otherwise.
        layout = findViewById(R.id.not_search);




    }

    @Override
    public void initEvents() {

        t.setText("我的收藏");
        intervalTop(topTit);
        RxViewUtil.RxViewOnclick(r, this::goBack);


        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");


        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 is requested again, so a load-more after this refresh asks for page 2.
                page = 1;
                HttpGetMessage.getInstance().usercollectinduchain(tenantId, userId, "createTime desc", page, 10, new ModelCallback<UserCollectBean>() {
                    @Override
                    public void onSuccess(UserCollectBean bean) {
                        // An empty result reveals the not_search layout. The title and total are
                        // updated to the server value.
                        if (bean.getData().getTotal() == 0) {
                            layout.setVisibility(View.VISIBLE);
                        } else {
                            layout.setVisibility(View.GONE);
                        }
                        total = bean.getData().getTotal();
                        title.setText(bean.getData().getTotal() + "条产业链");
                        adapter.setNewData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        sm.finishRefresh(100);

                        // Compares rows held with the server total. For example, with a total of
                        // 23, page 1 gives 10 rows and load-more stays open. After pages 2 and 3
                        // there are 23 rows, so it is marked as having no more data.
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }


                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        // Ends the refresh animation as failed and leaves the current rows in
                        // place.
                        sm.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);
                        sm.finishRefresh(false);
                    }
                });
            }
        });

        sm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request and lowered again in both failure callbacks.
                page++;
                HttpGetMessage.getInstance().usercollectinduchain(tenantId, userId, "createTime desc", page, 10, new ModelCallback<UserCollectBean>() {
                    @Override
                    public void onSuccess(UserCollectBean bean) {
                        // Appends this page after the rows already shown and does not replace
                        // them.
                        adapter.addData(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() >= bean.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }


                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                        // Undoes the increment above, so the page that failed is requested again.
                        page--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                switch (view.getId()) {

                    case R.id.layout:


                        // The adapter's data is untyped here, so the item at position i is cast to
                        // a record bean.
                        industryCode = ((UserCollectBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(i)).getIndustryCode();
                        TypegdBean typegdBean = new TypegdBean(((UserCollectBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(i)).getIndustryCode(), 0);


                        // The tapped chain's code and 0 are serialized as JSON and then
                        // Base64-encoded with NO_WRAP. That keeps the value on one line so it can
                        // be sent as the webCode query parameter. The final URL is BASE_H5 +
                        // "industry?webCode=" + the encoded text.
                        String code = new Gson().toJson(typegdBean);
                        String e = Base64.encodeToString(code.getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(CollectActivity.this, WebViewActivity.class);
                        String url_more = ConstantUtil.BASE_H5 + "industry";
                        intent.putExtra("url", url_more + "?webCode=" + e);

                        startActivity(intent);


                        break;

                    case R.id.follow_layout:
                        // The record object is captured here, so the success callback removes this
                        // same object even if row positions change while the request is running.
                        UserCollectBean.DataBean.RecordsBean recordsBean = (UserCollectBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(i);
                        // Sends the record's code, name, counts and creator name. Success is
                        // handled as removal of the row from the list.
                        HttpGetMessage.getInstance().saveorcancel(recordsBean.getIndustryCode(), recordsBean.getName(), recordsBean.getTotalNodeCnt(), recordsBean.getTotalCompanyCnt(), recordsBean.getCreateUserName(), "1", "", new ModelCallback<MsgBean>() {
                            @Override
                            public void onSuccess(MsgBean bean) {
                                // Counts down from the total set by the last reload. Reaching 0 reveals
                                // the empty layout.
                                title.setText((total = (total - 1)) + "条产业链");
                                if (total==0){
                                    layout.setVisibility(View.VISIBLE);
                                }
                                // Removes the row by object equality, not by index.
                                baseQuickAdapter.getData().remove(recordsBean);
                                baseQuickAdapter.notifyDataSetChanged();
                                // The server's pages have shifted by one, so the list is refreshed
                                // from page 1 and a later load-more skips no record.
                                sm.autoRefresh();


                            }

                            @Override
                            public void onError(String error) {
                                // On error the list, title and count are left unchanged.
                                ToastUtil.toastLongMessage(error);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                        });
                        break;
                    default:
                        break;


                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, for example after closing the web
        // view opened from a row. This reloads page 1.
        page = 1;
        HttpGetMessage.getInstance().usercollectinduchain(tenantId, userId, "createTime desc", page, 10, new ModelCallback<UserCollectBean>() {
            @Override
            public void onSuccess(UserCollectBean bean) {
                // Uses the size of the returned records to decide the empty state, while the
                // refresh path uses the server total.
                if (bean.getData().getRecords().size() == 0) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                adapter.setNewData(bean.getData().getRecords());
                adapter.notifyDataSetChanged();
                // Total is assigned here and on refresh; the title shows the same server value.
                total = bean.getData().getTotal();
                title.setText(bean.getData().getTotal() + "条产业链");
                if (adapter.getData().size() >= bean.getData().getTotal()) {
                    // This callback gets no RefreshLayout argument, so the load-more state is set
                    // on sm directly.
                    sm.finishLoadMoreWithNoMoreData();
                } else {
                    // A no-more state left from pages loaded before is cleared with it.
                    sm.setNoMoreData(false);
                    sm.finishLoadMore();
                }


            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);

            }
        });
    }


    /**
     * Bound to the return icon in initEvents through RxViewUtil.
     */
    private void goBack() {
        this.finish();
    }

    /**
     * Reads nothing from the incoming intent.
     */
    @Override
    public void handleIntent(Intent intent) {

    }
}
