/*
 * Shows a confirmation page for a contract draft. It displays the number passed in, colors part of
 * the tip text, and offers a preview. The preview button forwards the "contractId" and the number
 * to ContractPreviewActivity under the "contractNO" key that screen reads. Both the back button
 * and the back icon post a key "1" refresh event and a key "3" finish event on EventBus before
 * closing this screen.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

import app.event.KeyValue;

import org.greenrobot.eventbus.EventBus;

public class ContractsaActivity extends BaseActivity {

    public TextView  contractNumberView;
    public Button    previewButton;
    public Button    backButton;
    public TextView  tipTextView;
    public ImageView backIcon;
    public String    contractId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractsa;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        // If this extra is missing, the label is still shown, followed by the text "null" from
        // string concatenation.
        String contractNumber = getIntent().getStringExtra("contractNumber");
        contractId = getIntent().getStringExtra("contractId");
        contractNumberView.setText("合同编号：" + contractNumber);
        // 合同预览
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ContractsaActivity.this, ContractPreviewActivity.class);
                i.putExtra("contractId", contractId);
                i.putExtra("contractNO", contractNumber);
                startActivity(i);
            }
        });

        // 返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postRefreshAndFinishEvents();
                finish();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postRefreshAndFinishEvents();
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        backIcon = findViewById(R.id.iv_back);
        contractNumberView = findViewById(R.id.bianhao);
        previewButton = findViewById(R.id.bt_yulan);
        backButton = findViewById(R.id.btn_back);
        tipTextView = findViewById(R.id.tv_tip);
        applyTipStyle();
    }

    /**
     * Posts the key "1" refresh event first and then key "3". ContractDetailsActivity's subscriber
     * listens only for key "2", so neither post reloads that screen.
     */
    public final void postRefreshAndFinishEvents() {
        EventBus.getDefault().post(new KeyValue("1", "refreshContract"));
        EventBus.getDefault().post(new KeyValue("3", "finish"));
    }

    // 配置字体不同颜色
    public final void applyTipStyle() {
        SpannableString spannableString = new SpannableString("当前为【合同草稿】可预览：转为正式合同后具有法律效力，落款章有效");
        // Character offsets 3 to 9, end exclusive, cover "【合同草稿】", the bracketed draft label. That
        // label takes the given color while the rest keeps the view's own color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D485C")), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTextView.setText(spannableString);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false without reaching super.onKeyDown, while every other key gets
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
