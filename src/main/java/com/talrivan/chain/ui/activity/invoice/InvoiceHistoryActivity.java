/*
 * Shows the user's invoice history as month groups, fetched ten records at a time and refreshed by
 * pull-to-refresh, load-more, filter changes and results from the details screen. Each fetch goes
 * through loadInvoiceHistory, which sends the shared params map, page and status list, then
 * regroups the response by month into groups, the list the adapter shows. Row actions from the
 * group adapter can open a bottom sheet with refund reasons, open the PDF viewer, or close the
 * screen. The filter dialog reports back through onFilter, which replaces the query and restarts
 * at page 1.
 */
package com.talrivan.chain.ui.activity.invoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ApplyRefundAdapter;
import app.invoice.InvoiceHistoryGroupAdapter;
import app.invoice.dialog.InvoiceFilterDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.ApplyRefundBean;
import com.tencent.qcloud.tuicore.bean.ApplyRefundDTO;
import com.tencent.qcloud.tuicore.bean.InvoiceHistoryBean;
import com.tencent.qcloud.tuicore.bean.InvoiceHistoryGroupBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class InvoiceHistoryActivity extends BaseActivity implements InvoiceHistoryGroupAdapter.GroupListener, InvoiceFilterDialog.FilterListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout notDataView;
    private TextView screenView;
    private InvoiceHistoryGroupAdapter adapter;
    /**
     * Query map sent with every list request; loadInvoiceHistory adds current and size to it, and
     * onFilter swaps in the dialog's map, so filter keys stay in force across paging until the
     * next filter.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * This is refilled from each response. A LinkedHashSet keeps one entry per month, in the order
     * the response lists them.
     */
    private HashSet<String> months = new LinkedHashSet<>();

    /**
     * Refund reasons shown in the bottom sheet, shared by createRefundReasons, selectReason and
     * submitRefund; selectedIndex indexes into this list.
     */
    private List<ApplyRefundBean> beans = new ArrayList<>();
    /**
     * Backing list of the group adapter; onChildClick and submitRefund index it with the adapter's
     * parent and child positions, so it must stay in step with what is displayed.
     */
    private ArrayList<InvoiceHistoryGroupBean> groups = new ArrayList<>();
    private ArrayList<InvoiceHistoryBean.DataDTO.RecordsDTO> records;
    private List<Integer> statusList = new ArrayList<>();
    /**
     * 1-based page to request: refresh, filter and refund success reset it to 1, load-more raises
     * it, and a failed request lowers it again.
     */
    private int page = 1;
    private int selectedIndex;
    private InvoiceFilterDialog popupPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_history;
    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        notDataView = findViewById(R.id.not_data_view);
        screenView = findViewById(R.id.screen);

        adapter = new InvoiceHistoryGroupAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewInstance(groups);
        recyclerView.setAdapter(adapter);
        adapter.setGroupListener(this);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        RxViewUtil.RxViewOnclick(screenView, this::onHeaderClick);
    }

    @Override
    public void initEvents() {
        loadInvoiceHistory();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadInvoiceHistory();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadInvoiceHistory();
    }

    /**
     * Swaps the list and the empty placeholder according to the adapter's data, and runs after
     * every reply, including failures.
     */
    private void updateEmptyView() {
        refreshLayout.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        notDataView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Refills the shared list with four new unselected reasons, so each time the sheet opens
     * nothing is preselected.
     */
    private List<ApplyRefundBean> createRefundReasons() {
        beans.clear();
        beans.add(new ApplyRefundBean("开票有误", false));
        beans.add(new ApplyRefundBean("销货退回", false));
        beans.add(new ApplyRefundBean("销售折让", false));
        beans.add(new ApplyRefundBean("应税服务终止", false));
        return beans;
    }

    /**
     * Size is fixed at 10 per page, and current is written into params right before each call, so
     * the page value always matches the request.
     */
    private void loadInvoiceHistory() {
        params.put("current", page);
        params.put("size", 10);

        HttpGetMessage.getInstance().getInvoiceHistoryList(params, statusList, new ModelCallback<InvoiceHistoryBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(InvoiceHistoryBean bean) {
                if (bean.getData() != null) {
                    // Page 1 replaces the groups, while later pages append to the groups already
                    // shown.
                    if (page == 1 && !groups.isEmpty()) {
                        groups.clear();
                    }

                    // months is rebuilt from this reply only. For example, records from months A,
                    // B, A give months [A, B].
                    if (!months.isEmpty()) {
                        months.clear();
                    }
                    for (InvoiceHistoryBean.DataDTO.RecordsDTO recordsDTO : bean.getData().getRecords()) {
                        months.add(recordsDTO.getGroupMonth());
                    }

                    // One group per month, holding that month's records
                    for (String month : months) {
                        InvoiceHistoryGroupBean group = new InvoiceHistoryGroupBean();
                        // Each group gets a new list. If one list were reused, all groups would
                        // share the same records.
                        records = new ArrayList<>();
                        group.setMouth(month);
                        for (InvoiceHistoryBean.DataDTO.RecordsDTO recordsDTO : bean.getData().getRecords()) {
                            if (month.equals(recordsDTO.getGroupMonth())) {
                                records.add(recordsDTO);
                            }
                        }
                        group.setList(records);
                        groups.add(group);
                    }
                    adapter.setList(groups);
                    adapter.notifyDataSetChanged();

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // With pages = 3, load-more stays enabled after pages 1 and 2 and is turned
                    // off once page 3 has loaded.
                    refreshLayout.setEnableLoadMore(page < bean.getData().getPages());
                }
                updateEmptyView();
            }

            @Override
            public void onError(String errMsg) {
                // Undoes the load-more increment: if loading page 3 fails, page returns to 2 and
                // the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(errMsg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                updateEmptyView();
            }

            @Override
            public void onFailure(String errMsg) {
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(errMsg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                updateEmptyView();
            }
        });
    }

    @Override
    public void onHeaderClick() {
        // The dialog is built once and reused on later clicks; onBackPressed also checks it.
        if (popupPresenter == null) {
            popupPresenter = new InvoiceFilterDialog(this);
            popupPresenter.setFilterListener(this);
        }
        popupPresenter.show();
    }

    @Override
    public void onChildClick(int parentPos, int position) {
        Intent intent = new Intent(this, InvoiceDetailsActivity.class);
        intent.putExtra("invoiceId", groups.get(parentPos).getList().get(position).getId());
        startActivityForResult(intent, 1001);
    }

    /**
     * Branches on the action label passed by the group adapter: the first label opens a
     * refund-reason bottom sheet, the second opens the record's PDF in ViewInvoiceActivity, and
     * the third finishes this screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onInnerAction(String action, int parentPos, int position) {
        if (action.equals("申请退票")) {
            View view = getLayoutInflater().inflate(R.layout.pop_invoice_back_describe, null, false);
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            dialog.setContentView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            EditText remark = view.findViewById(R.id.remark);
            TextView confirm = view.findViewById(R.id.btn_sure);
            beans = createRefundReasons();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // This local adapter and the local recyclerView shadow the fields of the same names,
            // which is why the PDF branch uses this.adapter.
            ApplyRefundAdapter adapter = new ApplyRefundAdapter();
            adapter.setNewInstance(beans);
            recyclerView.setAdapter(adapter);

            dialog.show();
            adapter.setOnReasonSelectListener((selected, position1) -> selectReason(adapter, confirm, selected, position1));
            // parentPos and position are captured here; submitRefund resolves them against groups
            // only when confirm is tapped.
            confirm.setOnClickListener(v -> submitRefund(parentPos, position, remark, dialog, v));
        } else if (action.equals("发票查看")) {
            InvoiceHistoryBean.DataDTO.RecordsDTO recordsDTO = this.adapter.getData().get(parentPos).getList().get(position);
            Intent intent = new Intent(this, ViewInvoiceActivity.class);
            intent.putExtra("url", recordsDTO.getPdfAddr());
            startActivity(intent);
        } else if (action.equals("重新开票")) {
            finish();
        }
    }

    /**
     * Single choice: tapping row 2 marks only index 2 selected, clears the others, and records 2
     * as selectedIndex for submitRefund.
     */
    private void selectReason(ApplyRefundAdapter adapter, TextView confirm, boolean selected, int position1) {
        selectedIndex = position1;
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setSelected(i == position1);
        }
        adapter.setList(beans);
        adapter.notifyDataSetChanged();
        confirm.setBackgroundResource(R.drawable.pay_bg);
    }

    /**
     * Does nothing until a reason is selected. It then sends invoice id, reason and remark, and
     * closes the sheet right after the request is issued without waiting for the reply.
     */
    private void submitRefund(int parentPos, int position, EditText remark, BottomSheetDialog dialog, View v) {
        if (beans.isEmpty()) {
            return;
        }
        boolean hasSelect = false;
        for (ApplyRefundBean bean : beans) {
            if (bean.isSelected()) {
                hasSelect = true;
                break;
            }
        }
        if (!hasSelect) return;

        String invoiceId = groups.get(parentPos).getList().get(position).getId();
        String reason = beans.get(selectedIndex).getContent();
        String remarkStr = remark.getText().toString();

        ApplyRefundDTO dto = new ApplyRefundDTO(invoiceId, reason, remarkStr);
        HttpGetMessage.getInstance().applyRefundInvoice(dto, new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> tPubBean) {
                // A reply can reach onSuccess and still be refused; only getSuccess() true reloads.
                if (tPubBean.getSuccess()) {
                    ToastUtil.toastLongMessage("取消成功");
                    page = 1;
                    loadInvoiceHistory();
                } else {
                    ToastUtil.toastLongMessage(tPubBean.getMsg());
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        dialog.dismiss();
    }

    /**
     * Stores the dialog's map and statuses as the new query and reloads from page 1; the map then
     * also receives current and size on each load.
     */
    @Override
    public void onFilter(Map<String, Object> params, List<Integer> status) {
        this.statusList = status;
        this.params = params;
        page = 1;

        loadInvoiceHistory();
    }

    @Override
    public void onBackPressed() {
        if (popupPresenter != null && popupPresenter.isShowing()) {
            popupPresenter.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 from the details screen closes this screen too; 1003 reloads the list from page 1;
        // any other result changes nothing.
        if (requestCode == 1001 && resultCode == 1002) {
            finish();
        } else if (requestCode == 1001 && resultCode == 1003){
            page = 1;
            loadInvoiceHistory();
        }

    }
}
