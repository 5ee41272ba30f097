/*
 * Shows a paged list of saved invoice headers (headType 3), with pull-to-refresh, load-more and an
 * empty-state view. The shared pageIndex drives each request: initEvents rebuilds the request
 * parameters from it, refresh sets it to 1, load-more increments it, and a failed request rolls it
 * back. Each successful page replaces the list when pageIndex is 1 or is appended to it otherwise,
 * with default headers moved to the front. Deleting a header, setting a default, or returning
 * RESULT_OK from the create screen each reset to page 1 and reload.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.invoice.InvoiceHeadAdapter;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票抬头列表
 */
public class InvoiceHeadActivity extends BaseActivity implements InvoiceHeadAdapter.InvoiceHeadListener {

    public RecyclerView headList;
    public LinearLayout emptyView;
    public TextView addButton;
    public SmartRefreshLayout refreshLayout;
    public InvoiceHeadAdapter headAdapter;

    /**
     * The adapter is given this list, and initEvents changes it in place before handing it back
     * with setList.
     */
    public List<HaveHeaderBean.DataDTO.RecordsDTO> headers = new ArrayList<>();
    /**
     * Rebuilt from scratch before every request.
     */
    public Map<String, Object> requestParams = new HashMap<>();
    /**
     * Current 1-based page; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_head;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.smart_refresh);
        headList = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.not_data_view);
        addButton = findViewById(R.id.btn_add);
        headList.setLayoutManager(new LinearLayoutManager(this));
        headAdapter = new InvoiceHeadAdapter(this);
        headAdapter.setNewInstance(headers);
        headList.setAdapter(headAdapter);
        headAdapter.setListener(this);
        // Request code 1001 is matched in onActivityResult to reload after a header is created.
        RxViewUtil.RxViewOnclick(addButton,this::openCreateHead);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void openCreateHead() {
        Intent intent = new Intent(this, CreateHeadActivity.class);
        startActivityForResult(intent, 1001);
    }

    private void onRefresh(RefreshLayout refresh) {
        pageIndex = 1;
        initEvents();
    }

    private void onLoadMore(RefreshLayout refresh) {
        // Raised before the request so initEvents asks for the next page; finishAfterFailedRequest
        // undoes this on failure.
        pageIndex = pageIndex + 1;
        initEvents();
    }

    @Override
    public void initEvents() {
        // Clearing first keeps stale keys out; the page size is fixed at 10.
        if (requestParams.size() > 0) {
            requestParams.clear();
        }
        requestParams.put("size", 10);
        requestParams.put("current", pageIndex);
        requestParams.put("headType", 3);
        HttpGetMessage.getInstance().getHaveHeaderData(requestParams, new ModelCallback<HaveHeaderBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(HaveHeaderBean data) {
                LogUtil.log("requestHaveHeaderData data = " + data);
                // An unsuccessful response leaves the current list unchanged, ends the refresh or
                // load-more and refreshes the empty-state views.
                if (!data.isSuccess()) {
                    finishAfterFailedRequest();
                    applyEmptyState();
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1 && !headers.isEmpty()) {
                    headers.clear();
                }
                for (HaveHeaderBean.DataDTO.RecordsDTO record : data.getData().getRecords()) {
                    // A default record goes to index 0: first-page records A, B (default), C show
                    // as B, A, C. A default on a later page moves to the top of the whole list.
                    if (record.getIsDefault() == 1) {
                        headers.add(0, record);
                    } else {
                        headers.add(record);
                    }
                }
                headAdapter.setList(headers);
                headAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more stays enabled only while pages remain: with 3 pages, pages 1 and 2
                // allow more, and page 3 turns it off.
                refreshLayout.setEnableLoadMore(pageIndex < data.getData().getPages());
                applyEmptyState();
            }

            @Override
            public void onError(String err) {
                finishAfterFailedRequest();
                ToastUtil.toastLongMessage(err);
                applyEmptyState();
            }

            @Override
            public void onFailure(String err) {
                finishAfterFailedRequest();
                ToastUtil.toastLongMessage(err);
                applyEmptyState();
            }
        });
    }

    /**
     * Lowers pageIndex above 1 so a failed load-more asks for the same page again; for example, a
     * failure on page 3 goes back to 2, and the next load-more requests 3. Both refresh and
     * load-more are ended because either one may have started the request.
     */
    private void finishAfterFailedRequest() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public final void applyEmptyState() {
        // Emptiness is read from the adapter's data; when empty, the refresh layout is hidden and
        // the empty view shown, and the reverse otherwise.
        refreshLayout.setVisibility(headAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(headAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDelete(HaveHeaderBean.DataDTO.RecordsDTO data) {
        // The list reloads from page 1 only when the response reports success; a failed result
        // shows nothing.
        HttpGetMessage.getInstance().deleteHead(data.getId(), new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> data) {
                if (data.getSuccess()) {
                    ToastUtil.toastLongMessage("删除成功");
                    pageIndex = 1;
                    initEvents();
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastLongMessage(err);
            }

            @Override
            public void onFailure(String err) {
                ToastUtil.toastLongMessage(err);
            }
        });
    }

    @Override
    public void onSetDefault(HaveHeaderBean.DataDTO.RecordsDTO data) {
        // Sends the header's id with its header type.
        HttpGetMessage.getInstance().setHeadDefault(data.getId(), data.getHeaderType(), new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> data) {
                if (data.getSuccess()) {
                    ToastUtil.toastLongMessage("设置成功");
                    pageIndex = 1;
                    initEvents();
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastLongMessage(err);
            }

            @Override
            public void onFailure(String err) {
                ToastUtil.toastLongMessage(err);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the create screen, started with request code 1001, finished with
        // RESULT_OK.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            initEvents();
        }
    }
}
