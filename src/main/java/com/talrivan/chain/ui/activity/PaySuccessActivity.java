/*
 * Shows the receipt for a membership purchase. It reads "paytype" and "orderid" from the launching
 * intent; "1" looks the order up with wxPayOrder, any other value with aliPayOradr. Both callbacks
 * fill the same fields: a membership message, the price in two-decimal form, the trade number and
 * the creation time. Before either lookup, it also tells an open web page to refresh its VIP
 * state, and server errors are shown as toasts.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AliPayBean;
import com.tencent.qcloud.tuicore.bean.WxPayOrdarBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.text.DecimalFormat;

/**
 * 描述：
 * 会员支付成功页面
 */
public class PaySuccessActivity extends BaseActivity {


    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnButton;
    public TextView payTypeView;
    public TextView titleCenterView;
    public TextView payMoneyView;
    public TextView payNumView;
    public TextView payTimeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initEvents() {

        titleView.setText("支付成功");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnButton, () -> {
            closeActivity();
        });

        // Both extras come from the launching intent; paytype is compared with "1" right after, so
        // any caller must set it.
        String paytype = getIntent().getStringExtra("paytype");
        String orderid = getIntent().getStringExtra("orderid");
        // Runs updateVip in the shared web view when one is set, before the order lookup returns.
        if (WebViewActivity.mWebView != null) {
            WebViewActivity.mWebView.loadUrl("javascript:updateVip()");
        }
        if (paytype.equals("1")) {
            payTypeView.setText("微信支付");
            HttpGetMessage.getInstance().wxPayOrder(orderid, new ModelCallback<WxPayOrdarBean>() {
                @Override
                public void onSuccess(WxPayOrdarBean model) {
                    // Only this branch clears the shared order id; the other lookup leaves
                    // ConstantUtil.WXORDERID as it was.
                    ConstantUtil.WXORDERID = "";
                    // A meal name containing "个人" gets the congratulation text, and any other name
                    // gets the message about configuring enterprise VIP accounts on the web side.
                    if (model.getData().getMealName().contains("个人")) {
                        titleCenterView.setText("恭喜成为"+model.getData().getMealName()+"会员");
                    }else {
                        titleCenterView.setText("请登录WEB端：用户中心配置企业VIP成员账号");
                    }
                    // The "0.00" pattern always shows two decimals, so 99 becomes "99.00" and 12.5
                    // becomes "12.50".
                    DecimalFormat df = new DecimalFormat("0.00");
                    String res = df.format(model.getData().getPrice());
                    payMoneyView.setText(res);
                    payNumView.setText(model.getData().getOutTradeNo());
                    payTimeView.setText(model.getData().getCreateTime());

                }

                // When a lookup errors, only a toast appears, and the text fields keep their
                // layout defaults.
                @Override
                public void onError(String error_msg) {
                    ToastUtil.toastLongMessage(error_msg);
                }

                @Override
                public void onFailure(String e) {
                    ToastUtil.toastLongMessage(e);
                }
            });
        } else {
            payTypeView.setText("支付宝支付");
            // Fills the same views in the same way as the first branch, but does not touch the
            // shared order id.
            HttpGetMessage.getInstance().aliPayOradr(orderid, new ModelCallback<AliPayBean>() {
                @Override
                public void onSuccess(AliPayBean model) {
                    if (model.getData().getMealName().contains("个人")) {
                        titleCenterView.setText("恭喜成为"+model.getData().getMealName()+"会员");
                    }else {
                        titleCenterView.setText("请登录WEB端：用户中心配置企业VIP成员账号");
                    }
                    DecimalFormat df = new DecimalFormat("0.00");
                    String res = df.format(model.getData().getPrice());
                    payMoneyView.setText(res);
                    payNumView.setText(model.getData().getOutTradeNo());
                    payTimeView.setText(model.getData().getCreateTime());
                }

                @Override
                public void onError(String error_msg) {
                    ToastUtil.toastLongMessage(error_msg);
                }

                @Override
                public void onFailure(String e) {
                    ToastUtil.toastLongMessage(e);
                }
            });
        }
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        payTypeView = findViewById(R.id.pay_type);
        titleCenterView = findViewById(R.id.title_center);
        payMoneyView = findViewById(R.id.pay_money);
        payNumView = findViewById(R.id.pay_num);
        payTimeView = findViewById(R.id.pay_time);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Unlike PaySucActivity, this closes only the current screen and leaves any other activity
     * open.
     */
    private void closeActivity() {
        finish();
    }
}
