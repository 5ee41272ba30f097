/*
 * Shows one contract fetched by its id, switches its status badges and action buttons by the
 * status the server returns, and routes each action onward. initEvents reads the "contractId"
 * extra and calls loadContractDetails, whose callback fills in the number, the two party names and
 * the order list, and stores contractNo for the preview screens. Confirming calls submitToFormal,
 * which on success posts a key "1" refresh event and reloads the details. Reapplying checks for
 * orders before it opens SelectOrderActivity. An EventBus KeyValue with key "2" also reloads the
 * same contractId.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ContraDetailsBean;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.ToFormalBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.cart.adapter.ContractDetailAdapter;
import app.event.KeyValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ContractDetailsActivity extends BaseActivity {

    public ImageView pendingImage;
    public ImageView finishedImage;
    public ImageView signedImage;
    public TextView  contractNumberView;
    public TextView  buyerNameView;
    public TextView  sellerNameView;
    public RecyclerView detailRecyclerView;
    public ContractDetailAdapter detailAdapter;
    public Button cancelButton;
    public Button confirmButton;
    public Button contractButton;
    public Button reapplyButton;
    public TextView previewTextView;
    /**
     * Read from the intent in initEvents and reused by every request and every screen opened from
     * here.
     */
    public String  contractId;
    /**
     * Set only by a successful loadContractDetails, so the preview screens receive whatever number
     * the last load stored.
     */
    public String  contractNo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_details;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        // loadContractDetails sets views from its callback, so the views bound in initViews must
        // exist by the time the response arrives.
        contractId = getIntent().getStringExtra("contractId");
        loadContractDetails(contractId);
    }

    @Override
    public void initViews() {
        // 预览
        previewTextView = findViewById(R.id.yulan);
        // 合同编码
        contractNumberView = findViewById(R.id.tex_hetong);
        // 采购商
        buyerNameView = findViewById(R.id.text_name);
        // 供应商
        sellerNameView = findViewById(R.id.text_y_name);
        // 生效中
        pendingImage = findViewById(R.id.image_sheng);
        // 已终止
        finishedImage = findViewById(R.id.fei);
        // 待确认
        signedImage = findViewById(R.id.image_dai);
        // 废弃合同
        cancelButton = findViewById(R.id.dia_cancle);
        // 确认生效
        confirmButton = findViewById(R.id.dia_confirm);
        // 查看合同
        contractButton = findViewById(R.id.bt_contarct);
        // 重新申请
        reapplyButton = findViewById(R.id.bt_reapply);
        //详情
        detailRecyclerView = findViewById(R.id.rv_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        detailRecyclerView.setLayoutManager(linearLayoutManager);
        detailAdapter = new ContractDetailAdapter();
        detailRecyclerView.setAdapter(detailAdapter);
        // Opens the same preview as contractButton; the two differ only in which status shows
        // them.
        previewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContractDetailsActivity.this, ContractPreviewActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("contractNO", contractNo);
                startActivity(intent);
            }
        });

        // 作废合同
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContractDetailsActivity.this, DiscardActivity.class);
                intent.putExtra("contractId", contractId);
                startActivity(intent);
            }
        });

        // 确认生效
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitToFormal();
            }
        });

        //查看合同
        contractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContractDetailsActivity.this, ContractPreviewActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("contractNO", contractNo);
                startActivity(intent);
            }
        });

        // 重新申请合同
        reapplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderSelection();
            }
        });
    }

    // 加载合同详情
    public void loadContractDetails(String contractId) {
        // Each successful response sets every badge and button visibility again, so this can be
        // called repeatedly after a status change, as submitToFormal and onRefreshEvent do.
        HttpGetMessage.getInstance().getContractManage(contractId, new ModelCallback<ContraDetailsBean>() {
            @Override
            public void onSuccess(ContraDetailsBean contraDetailsBean) {
                if (contraDetailsBean != null) {
                    ContraDetailsBean.DataBean data = contraDetailsBean.getData();
                    String contractNumber = data.getContractNumber();
                    contractNo = data.getContractNumber();
                    int status = data.getStatus();
                    // Status 1 shows the to-be-confirmed badge with the discard, confirm and
                    // preview controls. Status 2 shows the in-force badge with only the
                    // view-contract button. Status 3 shows the terminated badge with only the
                    // reapply button. Any other value leaves the visibilities as they were.
                    if (status == 1) {
                        pendingImage.setVisibility(View.GONE);
                        finishedImage.setVisibility(View.GONE);
                        signedImage.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.VISIBLE);
                        reapplyButton.setVisibility(View.GONE);
                        contractButton.setVisibility(View.GONE);
                        previewTextView.setVisibility(View.VISIBLE);
                    } else if (status == 2) {
                        pendingImage.setVisibility(View.VISIBLE);
                        finishedImage.setVisibility(View.GONE);
                        signedImage.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.GONE);
                        reapplyButton.setVisibility(View.GONE);
                        contractButton.setVisibility(View.VISIBLE);
                        previewTextView.setVisibility(View.GONE);
                    } else if (status == 3) {
                        pendingImage.setVisibility(View.GONE);
                        finishedImage.setVisibility(View.VISIBLE);
                        signedImage.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.GONE);
                        reapplyButton.setVisibility(View.VISIBLE);
                        contractButton.setVisibility(View.GONE);
                        previewTextView.setVisibility(View.GONE);
                    }
                    String buyerName = data.getBuyerName();
                    String sellerName = data.getSellerName();
                    contractNumberView.setText(contractNumber);
                    buyerNameView.setText(buyerName);
                    sellerNameView.setText(sellerName);
                    List<ContraDetailsBean.DataBean.OrdersBean> orders = data.getOrders();
                    // Hands the order list to the adapter exactly as the server returned it.
                    detailAdapter.setList(orders);
                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    // 重新申请合同
    public void requestOrderSelection() {
        // Asks the server for orders before leaving. With at least one order it opens
        // SelectOrderActivity and finishes this screen, so going back does not return here. With a
        // null or empty list it stays and shows a toast saying there are no related orders.
        HttpGetMessage.getInstance().contractOrder(new ModelCallback<CreateOreBean>() {
            @Override
            public void onSuccess(CreateOreBean createOreBean) {
                List<CreateOreBean.DataBean> createOre = createOreBean.getData();
                if (createOre != null && createOre.size() > 0) {
                    Intent intent = new Intent(ContractDetailsActivity.this, SelectOrderActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast("您当前无相关订单");
                }
            }

            @Override
            public void onError(String s) {
                // Both error paths show the server's message text unchanged.
                showToast(s);
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
            }
        });
    }

    /**
     * Posts key "1" for other subscribers. onRefreshEvent here reacts only to key "2", so this
     * post does not reload this screen by itself.
     */
    public final void postRefreshEvent() {
        EventBus.getDefault().post(new KeyValue("1", "refreshContract"));
    }

    // 转终版
    public final void submitToFormal() {
        // Sends the contract id with an empty second value to turn the draft into the formal
        // contract.
        ToFormalBean toFormalBean = new ToFormalBean(contractId, "");
        HttpGetMessage.getInstance().toFormal(toFormalBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {

                // Only a success flag of true triggers the refresh post and the reload. The
                // buttons change only through that reload, because nothing here sets visibilities
                // directly.
                if (msgBean.getSuccess()) {
                    postRefreshEvent();
                    loadContractDetails(contractId);
                } else {
                    ToastUtil.toastShortMessage("请求失败");
                }

            }

            @Override
            public void onError(String s) {
                ToastUtil.toastShortMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastShortMessage(s);
            }
        });
    }

    // 收到刷新通知时重新加载详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(KeyValue eventData) {
        // Delivered on the main thread (ThreadMode.MAIN); any key other than "2" is ignored.
        if (eventData != null && eventData.getKey().equals("2")) {
            loadContractDetails(contractId);
        }
    }
}
