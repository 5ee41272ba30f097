/*
 * Shows a fixed scan-failure message with the fail icon on the activation layout. It needs no
 * Intent data and makes no request. Both the OK button and the back image only close the screen.
 */
package com.talrivan.chain.ui.activity.qrcode;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

/**
 * 扫码失败界面
 */
public class QRErrorActivity extends BaseActivity {

    private ImageView backImg;//返回
    private ImageView statusImg;//状态
    private TextView msgTV;//返回消息
    private Button okBtn;//确定按钮

    @Override
    public int getLayoutId() {
        // Reuses the activation screen's layout, so the view ids below are the same ones
        // ActivateQRCodeActivity uses.
        return R.layout.activity_activate_qrcode;
    }

    @Override
    public void initViews() {
        statusImg = findViewById(R.id.iv_activate);
        msgTV = findViewById(R.id.tv_msg);
        okBtn = findViewById(R.id.btn_ok);
        backImg = findViewById(R.id.iv_back);

        // Sets the fail state here in code because this screen has no server response to set it
        // from.
        statusImg.setImageResource(R.drawable.icon_fail);
        msgTV.setText("扫码失败，请稍后重试");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {

    }
}
