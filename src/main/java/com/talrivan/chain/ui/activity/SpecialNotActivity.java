/*
 * Shows a fixed screen with a buy button and a back button. The buy button opens
 * WebViewActivity.extracted with the code "24-1". The back button and the top return icon both
 * close the screen. initViews binds the views and wires the two buttons. initEvents sets the fixed
 * title, applies intervalTop to the header and wires the return icon.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class SpecialNotActivity extends BaseActivity {
    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnButton;
    public Button buyButton,backButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialnot;
    }

    @Override
    public void initViews() {
        topLayout = (ViewGroup) findViewById(R.id.top_layout);
        titleView = (TextView) findViewById(R.id.top_title);
        returnButton = (ImageView) findViewById(R.id.top_return);
        buyButton = (Button) findViewById(R.id.buy);
        backButton = (Button) findViewById(R.id.backnot);
        RxViewUtil.RxViewOnclick(buyButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Passes the fixed code "24-1". finish() is not called, so this screen stays
                // underneath the one that opens.
                WebViewActivity.extracted(SpecialNotActivity.this, "24-1");
            }
        });
        RxViewUtil.RxViewOnclick(backButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                finish();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        titleView.setText("政企互通");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnButton, this::exitPage);
    }
    private void exitPage() {
        finish();
    }
}
