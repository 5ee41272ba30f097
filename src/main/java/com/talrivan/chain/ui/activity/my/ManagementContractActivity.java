/*
 * Shows the user's contracts as a paged, pull-to-refresh list and sends each row action to another
 * screen or to a server call. Each reload from a button, pull, activity result or event sets
 * currentPage to 1 and calls loadContracts. That method's callback replaces or appends to the
 * shared records list, updates the adapter and closes the refresh or load-more state. Row actions
 * read records by adapter position: converting to formal goes through a confirm dialog and a
 * server call, while details, preview and voiding open other activities. Voiding is started for a
 * result so the list reloads on return, and a contract total of zero swaps this screen for
 * ManagemenActivity.
 */
package com.talrivan.chain.ui.activity.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.ContractManageBean;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.ToFormalBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.cart.adapter.ContractManageAdapter;
import app.event.KeyValue;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName ManagementContractActivity
 * @Description //合同管理
 */

public class ManagementContractActivity extends BaseActivity {

    private RecyclerView recyclerView;//合同列表
    private Button manageButton;//管理
    private Button refreshButton;//刷新
    private RelativeLayout emptyLayout;//空布局
    /**
     * The page the list is loaded up to. Load-more raises it before requesting and a failed
     * load-more lowers it back. loadContracts reads this field, not its argument, to decide
     * whether to clear records.
     */
    private int currentPage = 1;//当前页码
    /**
     * Only load-more assigns this, and always to 10; the other calls pass 10 directly.
     */
    private int pageSize;//每页多大
    /**
     * The adapter is given this list, so clearing or adding here followed by notifyDataSetChanged
     * changes the rows; positions from the row listeners index into it.
     */
    private List<ContractManageBean.DataBean.RecordsBean> records;
    private SmartRefreshLayout refreshLayout;
    private ContractManageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_management_contract;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.smartlay);
        manageButton = findViewById(R.id.manegem_but);
        emptyLayout = findViewById(R.id.rl_empty);
        refreshButton = findViewById(R.id.btn_refresh);
        // Both this button and a row's reapply action go through checkContractOrder, which opens
        // order selection only when orders exist.
        manageButton.setOnClickListener(view -> checkContractOrder());
        refreshButton.setOnClickListener(view -> {
            currentPage = 1;
            loadContracts(currentPage, 10);
        });
    }

    //转正点击弹窗
    private void showToFormalDialog(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dar_zhengshi,null,false);
        TextView diaMsg = view.findViewById(R.id.dia_text_msg);
        TextView textEffect = view.findViewById(R.id.text_effect);
        diaMsg.setTextColor(getResources().getColor(R.color.dialog_msg));
        textEffect.setTextColor(getResources().getColor(R.color.dialogeffect));
        diaMsg.setText("确认转为正式?");
        textEffect.setText("转正之后合同将正式生效，无法作废");
        Button diaCancle = view.findViewById(R.id.dia_cancle);
        Button diaConfirm = view.findViewById(R.id.dia_confirm);
        AlertDialog show = new AlertDialog.Builder(this).create();
        Window window = show.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        show.setView(view);
        show.show();
        // Width is 70% of the screen, e.g. 756 px on a 1080 px wide screen; -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the content.
        show.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), -2);
        // Cancel only dismisses; confirm hands the dialog to confirmToFormal, which dismisses it.
        RxViewUtil.RxViewOnclick(diaCancle, () -> {
            show.dismiss();
        });
        RxViewUtil.RxViewOnclick(diaConfirm, () -> {
            confirmToFormal(position,show);
        });
    }

    //转正
    private void confirmToFormal(int position,AlertDialog alertDia) {
        // The row is read by position when confirm is pressed, so the position must still index
        // records; the request carries that row's id and remark.
        ToFormalBean toFormalBean = new ToFormalBean(records.get(position).getId(),records.get(position).getRemark());
        HttpGetMessage.getInstance().toFormal(toFormalBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                // A true success flag reloads from page 1; a false one only shows a generic toast.
                if (msgBean.getSuccess()) {
                    currentPage = 1;
                    loadContracts(currentPage,10);
                } else {
                    ToastUtil.toastShortMessage("请求失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
        // The dialog closes as soon as the request is sent, not when its answer arrives.
        alertDia.dismiss();
    }

    @Override
    public void initEvents() {
        loadContracts(currentPage, 10);
        LinearLayoutManager manger = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manger);
        // The list and adapter are created once here; later loads only clear and refill this same
        // list.
        records = new ArrayList<>();
        adapter = new ContractManageAdapter((ArrayList<ContractManageBean.DataBean.RecordsBean>) records,ManagementContractActivity.this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        currentPage = 1;
                        loadContracts(currentPage, 10);
                    }
                });
        // Load-more advances the page first; if the request fails, the callback steps it back so
        // the next pull asks for the same page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        currentPage++;
                        pageSize = 10;
                        loadContracts(currentPage, pageSize);
                    }
                });
    }

    /**
     * Requests one page and merges it into records. When the field currentPage is 1 the list is
     * replaced; on later pages the new rows are appended.
     */
    public void loadContracts(int currentPage, int pageSize) {
        HttpGetMessage.getInstance().getContractManage(currentPage, pageSize, new ModelCallback<ContractManageBean>() {
            @Override
            public void onSuccess(ContractManageBean contractManageBean) {
                // A null response does nothing here, so any running refresh or load-more indicator
                // is left open.
                if (contractManageBean != null) {
                    ContractManageBean.DataBean data = contractManageBean.getData();
                    if (ManagementContractActivity.this.currentPage == 1) {
                        records.clear();
                    }
                    records.addAll(data.getRecords());
                    adapter.notifyDataSetChanged();
                    // A total of zero opens ManagemenActivity and finishes this one; the steps
                    // below still run on the finishing screen.
                    if (data.getTotal() == 0) {
                        openManagementAndFinish();
                    }
                    // Closes the refresh indicator after 100 ms, whichever of refresh or load-more
                    // started the request.
                    refreshLayout.finishRefresh(100);
                    // Example: a total of 23 with pages of 10 gives 10, 20, then 23 items. At 23
                    // the item count reaches the total, so load-more is closed as having no more
                    // data.
                    if (adapter.getItemCount() >= data.getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    //申请转正点击事件
                    adapter.setFormListener((view, position) -> showToFormalDialog(position));
                    //详情页跳转
                    adapter.setItemListener((view, position) -> {
                        String contractId = records.get(position).getId();
                        Intent intent = new Intent(ManagementContractActivity.this, ContractDetailsActivity.class);
                        intent.putExtra("contractId", contractId);
                        startActivity(intent);
                    });
                    //作废合同
                    adapter.setPrimaryListener((view, position) -> {
                        String contractId = records.get(position).getId();
                        Intent intent = new Intent(ManagementContractActivity.this, DiscardActivity.class);
                        intent.putExtra("contractId", contractId);
                        // Request code 10101 is checked in onActivityResult to reload once the
                        // void screen returns.
                        startActivityForResult(intent, 10101);
                    });
                    //预览合同
                    adapter.setPreviewListener((view, position) -> {
                        openContractPreview(records.get(position).getId(),records.get(position).getContractNumber());
                    });
                    //重新申请
                    adapter.setReapplyListener((view, position) -> {
                        checkContractOrder();
                    });
                }
            }

            @Override
            public void onError(String error) {
                // On a page-1 failure the refresh is marked failed. On a later page the page
                // number is stepped back, e.g. a failed page 3 leaves currentPage at 2, so the
                // next load-more asks for page 3 again.
                if (ManagementContractActivity.this.currentPage == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    ManagementContractActivity.this.currentPage--;
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onFailure(String msg) {
                // Same recovery as onError.
                if (ManagementContractActivity.this.currentPage == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    ManagementContractActivity.this.currentPage--;
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * Asks the server for the user's orders and opens SelectOrderActivity only if that list is
     * non-empty; a null or empty list shows a toast instead.
     */
    public void checkContractOrder() {
        HttpGetMessage.getInstance().contractOrder(new ModelCallback<CreateOreBean>() {
            @Override
            public void onSuccess(CreateOreBean createOreBean) {
                List<CreateOreBean.DataBean> data = createOreBean.getData();
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent(ManagementContractActivity.this, SelectOrderActivity.class);
                    startActivity(intent);
                } else {
                    showToast("您当前无相关订单");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void openContractPreview(String contractId,String contractNO) {
        Intent intent = new Intent(this, ContractPreviewActivity.class);
        intent.putExtra("contractId", contractId);//合同id
        intent.putExtra("contractNO", contractNO);//合同编号
        startActivity(intent);
    }

    /**
     * Starts the other screen, then finish() takes this one off the back stack.
     */
    private void openManagementAndFinish() {
        startActivity(new Intent(this, ManagemenActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever the void screen returns, whatever its resultCode, including when the
        // user backs out.
        if (requestCode == 10101) {
            currentPage = 1;
            loadContracts(currentPage, 10);
        }

    }

    /**
     * Delivered on the main thread, so the reload and its list updates start from the UI thread; a
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(KeyValue keyValue) {
        if (keyValue != null) {
            // Only key "1" reloads. Like the other reload paths, it resets currentPage to 1.
            if (keyValue.getKey().equals("1")) {
                currentPage = 1;
                loadContracts(currentPage, 10);
            }
        }
    }
}
