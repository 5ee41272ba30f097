/*
 * Shows one contract whose id comes in the "contractId" extra. initViews finds the text views and
 * immediately requests the contract, and the success callback fills in the contract number, both
 * party names and the order fields. The error and failure callbacks do nothing, so the views keep
 * what the layout gave them.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ContraDetailsBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import java.util.List;

public class BecomeActivity extends BaseActivity {

    public TextView contractText;
    public TextView buyerNameText;
    public TextView titleText;
    public TextView addressText;
    public TextView sellerNameText, amountText, createTimeText;
    public ImageView signImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_become;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 如果需要处理额外的 Intent 数据，可以在这里实现
    }

    @Override
    public void initEvents() {
        // 初始化事件（如果需要）
    }

    @Override
    public void initViews() {
        // 初始化视图
        signImage = findViewById(R.id.image_sheng);
        contractText = findViewById(R.id.text_hetong);
        buyerNameText = findViewById(R.id.text_name);
        sellerNameText = findViewById(R.id.text_y_name);
        titleText = findViewById(R.id.text_title);
        addressText = findViewById(R.id.text_di);
        createTimeText = findViewById(R.id.text_createe);
        amountText = findViewById(R.id.text_jine);

        // 加载合同信息
        String contractId = getIntent().getStringExtra("contractId"); // 获取合同ID
        // Sent from initViews, after the lookups above, because the callback writes straight into
        // those views.
        loadContract(contractId);
    }

    // 加载合同信息方法
    public void loadContract(String id) {
        HttpGetMessage instance = HttpGetMessage.getInstance();
        instance.getContractManage(id, new ModelCallback<ContraDetailsBean>() {
            @Override
            public void onSuccess(ContraDetailsBean contraDetailsBean) {
                if (contraDetailsBean != null) {
                    ContraDetailsBean.DataBean data = contraDetailsBean.getData();
                    String contractNumber = data.getContractNumber(); // 获取合同编号
                    String buyerName = data.getBuyerName(); // 获取买家姓名
                    String sellerName = data.getSellerName(); // 获取卖家姓名

                    // Shows the contract number returned for this contract.
                    contractText.setText(contractNumber);
                    buyerNameText.setText(buyerName);
                    sellerNameText.setText(sellerName);

                    // Each order writes into the same four views, so with several orders the last
                    // one's values remain; with a null list those views keep their layout values.
                    List<ContraDetailsBean.DataBean.OrdersBean> orders = data.getOrders(); // 获取订单列表
                    if (orders != null) {
                        for (int i = 0; i < orders.size(); i++) {
                            String productNames = orders.get(i).getProductNames(); // 获取商品名称
                            String price = orders.get(i).getPrice(); // 获取价格
                            String outTradeNo = orders.get(i).getOutTradeNo(); // 获取订单编号
                            String createTime = orders.get(i).getCreateTime(); // 获取创建时间

                            titleText.setText(productNames);
                            // The view held in addressText receives the order's out-trade number.
                            addressText.setText(outTradeNo);
                            amountText.setText(price);
                            createTimeText.setText(createTime);
                        }
                    }
                }
            }

            // Errors leave the screen unchanged, with no message shown.
            @Override
            public void onError(String message) {
                // 错误处理（如果需要）
            }

            @Override
            public void onFailure(String error) {
                // 处理失败（如果需要）
            }
        });
    }
}
