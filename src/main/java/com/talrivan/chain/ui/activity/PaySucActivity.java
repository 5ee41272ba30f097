/*
 * Shows the outcome of a payment and routes the user onward. On start it posts a PAY click event,
 * closes earlier purchase screens by name, then queries the server with the order id held in the
 * shared ConstantUtil.WXORDERID and shows either the success or the fail layout based on the first
 * returned record's pay status. On success it also calls into an open web page through JavaScript
 * and reports the paid amount to another endpoint. initEvents uses the views that initViews binds,
 * so those fields must be set before initEvents runs.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.ClickEvent;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.order.ManageOrdersActivity;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

/**
 * 描述：
 * 付款结果页面
 */
public class PaySucActivity extends BaseActivity {


    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnButton;
    public ConstraintLayout successLayout;
    public Button buyButton;
    public Button backNotButton;
    public ConstraintLayout failLayout;
    public Button buyFailButton;
    public Button backNotFailButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_suc;
    }

    @Override
    public void initEvents() {
        // The event is posted before the status query, so listeners hear of the payment whether
        // the server later reports success or failure.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PAY, null, ""));
        // Asks ActivityCollector to close the screens registered under these names, so Back does
        // not lead into the purchase flow again.
        ActivityCollector.finish("WebNewSpecialActivity");
        ActivityCollector.finish("NewSpecialActivity");
        titleView.setText("付款");
        intervalTop(topLayout);
        // Returning from the title bar also closes the screen registered as PayActivity, not just
        // this one.
        RxViewUtil.RxViewOnclick(returnButton, () -> {
            closeActivity();
        });
        // The query uses the static order id set elsewhere; if onError or onFailure fires, neither
        // layout is toggled and both keep their layout-file visibility.
        HttpGetMessage.getInstance().pageList(ConstantUtil.WXORDERID, new ModelCallback<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean model) {
                // The shared id is cleared once a response arrives, so a later visit to this
                // screen cannot query the same order again.
                ConstantUtil.WXORDERID = "";
                // Only the first record is checked, and an empty list goes to the fail branch; for
                // example, records whose first status is 8 show success, while a first status of 3
                // shows failure.
                if (!model.getData().getPage().getRecords().isEmpty() && (model.getData().getPage().getRecords().get(0).getPayStatus() == 2 || model.getData().getPage().getRecords().get(0).getPayStatus() == 8)) {//=2、=8 支付成功
                    ActivityCollector.finish("OrderActivity");
                    ActivityCollector.finish("PayActivity");
                    successLayout.setVisibility(View.VISIBLE);
                    failLayout.setVisibility(View.GONE);
                    // The static web view is null unless that page has set it; when present, its
                    // paySuc function gets ConstantUtil.PAY_STAFF as a quoted string argument.
                    if (WebViewActivity.mWebView != null) {
                        WebViewActivity.mWebView.loadUrl("javascript:paySuc('" + ConstantUtil.PAY_STAFF + "')");
                    }
                    // Reports the first record's pay price with type "6"; every callback is empty,
                    // so this call never changes the screen.
                    HttpGetMessage.getInstance().mediacust("6", model.getData().getPage().getRecords().get(0).getPayPrice(), "", new ModelCallback<AliLoginBean>() {

                        @Override
                        public void onSuccess(AliLoginBean model) {

                        }

                        @Override
                        public void onError(String error_msg) {

                        }

                        @Override
                        public void onFailure(String e) {

                        }
                    });
                } else {
                    successLayout.setVisibility(View.GONE);
                    failLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    @Override
    public void initViews() {

        // The buy_to view is not kept in a field; its click opens order management and leaves this
        // screen open underneath.
        RxViewUtil.RxViewOnclick(findViewById(R.id.buy_to), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                PaySucActivity.this.startActivity(new Intent(PaySucActivity.this, ManageOrdersActivity.class));
            }
        });

        topLayout = findViewById(R.id.top_layout);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        successLayout = findViewById(R.id.success);
        buyButton = findViewById(R.id.buy);
        backNotButton = findViewById(R.id.backnot);
        failLayout = findViewById(R.id.faile);
        buyFailButton = findViewById(R.id.buy_fail);
        backNotFailButton = findViewById(R.id.backnot_fail);

        // On the success layout, this button opens HomeActivity and closes this screen.
        RxViewUtil.RxViewOnclick(buyButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                PaySucActivity.this.startActivity(new Intent(PaySucActivity.this, HomeActivity.class));
                finish();
            }
        });

        // On the fail layout, this button also goes home, just as buyButton does on the success
        // layout.
        RxViewUtil.RxViewOnclick(backNotFailButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                PaySucActivity.this.startActivity(new Intent(PaySucActivity.this, HomeActivity.class));
                finish();
            }
        });

        // Only this screen is closed, so the user lands on whatever activity lies beneath it.
        RxViewUtil.RxViewOnclick(buyFailButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                finish();
            }
        });

        // Closes the whole purchase chain by registered name before closing itself.
        RxViewUtil.RxViewOnclick(backNotButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                ActivityCollector.finish("NewSpecialActivity");
                ActivityCollector.finish("OrderActivity");
                ActivityCollector.finish("PayActivity");
                finish();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Unlike the button handlers, this also closes PayActivity, so Back from the title bar skips
     * the payment screen.
     */
    private void closeActivity() {
        ActivityCollector.finish("PayActivity");
        finish();
    }
}
