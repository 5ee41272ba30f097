/*
 * Shows the result of activating a scanned QR code. handleIntent stores the code from the "code"
 * extra, and initEvents sends it to HttpGetMessage.activateQRCode, so handleIntent must run first.
 * The callbacks then fill the status icon and message set up by initViews. Both the back image and
 * the OK button only close the screen.
 */
package com.talrivan.chain.ui.activity.qrcode;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.NewBuildGroupBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

/**
 * 激活二维码界面
 */
public class ActivateQRCodeActivity extends BaseActivity {

    private ImageView backImg;//返回
    private ImageView statusImg;//状态
    private TextView msgTV;//返回消息
    private Button okBtn;//确定按钮

    private String qrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activate_qrcode;
    }

    @Override
    public void initViews() {
        backImg = findViewById(R.id.iv_back);
        statusImg = findViewById(R.id.iv_activate);
        msgTV = findViewById(R.id.tv_msg);
        okBtn = findViewById(R.id.btn_ok);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initEvents() {
        // Relies on handleIntent having already stored qrCode. Success shows the success icon with
        // the server's message text, while failure shows the fail icon with the failure text.
        HttpGetMessage.getInstance().activateQRCode(qrCode, new ModelCallback<NewBuildGroupBean>() {
            @Override
            public void onSuccess(NewBuildGroupBean data) {
                statusImg.setImageResource(R.drawable.icon_activate_success);
                msgTV.setText(data.getMsg());
            }

            // An error only shows a toast and leaves the status icon and message as the layout
            // defines them.
            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onFailure(String msg) {
                statusImg.setImageResource(R.drawable.icon_fail);
                msgTV.setText(msg);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        // Stays null when the starting Intent has no "code" extra, and that null is then passed on
        // to the activation request.
        qrCode = intent.getStringExtra("code");
    }
}
