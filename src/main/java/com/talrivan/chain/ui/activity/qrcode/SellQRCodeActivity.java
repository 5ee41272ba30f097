/*
 * Handles a scanned sales code by first fetching the seller's name and avatar, then acting on the
 * user's confirmation. handleIntent reads the code, "type" and "salesType" extras, and initEvents
 * sends the code to getSellersInfoBySellCode. On success it fills the shared group-QR layout and
 * stores sellerName. The confirm text then either returns the code to the caller, opens
 * SalesCodeActivity, or calls bindSeller, whose success message uses sellerName from the earlier
 * lookup.
 */
package com.talrivan.chain.ui.activity.qrcode;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.sales.SalesCodeActivity;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.SellQRBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

/**
 * 销售码扫码界面
 */
public class SellQRCodeActivity extends BaseActivity {

    private ImageView backImg;//返回
    private ImageView statusImg;//状态
    private TextView msgTV;//返回消息
    private Button okBtn;//确定按钮

    private LinearLayout tipLayout; //提示布局
    private LinearLayout addGroupLayout;//加群布局
    private TextView addGroupTv;//确定加群
    private ImageView groupLogoImg;//群图标
    private TextView groupNameTv;//群名称
    private ImageView footerBackImg;

    private String sellCode = "";
    private String spareText = "";//未使用

    /**
     * When 1, confirming returns the code to the calling activity instead of starting a
     * lookup-driven action.
     */
    private int type = 0;

    /**
     * Filled from the "salesType" extra; 2 forwards to SalesCodeActivity, and any other value
     * binds the seller.
     */
    private int saoSellCode = 0;

    /**
     * Written by the seller-info success callback and read by bindSeller to build its
     * congratulation text.
     */
    private String sellerName = "";

    @Override
    public int getLayoutId() {
        // Reuses the group QR layout, with the group name and logo views used for the seller's
        // text and avatar.
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void initViews() {
        backImg = findViewById(R.id.iv_back);
        statusImg = findViewById(R.id.iv_activate);
        msgTV = findViewById(R.id.tv_msg);
        okBtn = findViewById(R.id.btn_ok);
        tipLayout = findViewById(R.id.lin_tip);
        addGroupLayout = findViewById(R.id.lin_add_group);
        addGroupTv = findViewById(R.id.tv_add_group);
        groupLogoImg = findViewById(R.id.iv_group_logo);
        groupNameTv = findViewById(R.id.tv_group_name);
        footerBackImg = findViewById(R.id.img_back);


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
        addGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before salesType, so type 1 always returns RESULT_OK with the code even
                // when salesType is 2.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("sellCode", sellCode);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // Forwards the code under "saoSellCode" with salesType 2, then closes this screen
                // so only SalesCodeActivity remains.
                if (saoSellCode == 2) {
                    Intent intent = new Intent(SellQRCodeActivity.this, SalesCodeActivity.class);
                    intent.putExtra("saoSellCode", sellCode);
                    intent.putExtra("salesType", 2);
                    startActivity(intent);
                    finish();
                } else {
                    bindSeller();
                }
            }
        });
        footerBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void handleIntent(Intent intent) {
        sellCode = intent.getStringExtra("sellCode");
        type = intent.getIntExtra("type", 0);
        // Passing the field as the default keeps 0 when the extra is absent, which leads to the
        // bindSeller path.
        saoSellCode = intent.getIntExtra("salesType", saoSellCode);
        Log.i("qrcode", "salesType+++" + saoSellCode);
    }

    @Override
    public void initEvents() {
        // Relies on handleIntent having already stored sellCode.
        HttpGetMessage.getInstance().getSellersInfoBySellCode(sellCode, new ModelCallback<SellQRBean>() {
            @Override
            public void onSuccess(SellQRBean data) {
                // Switches from the tip view to the seller card, and relabels the confirm text as
                // "确定".
                tipLayout.setVisibility(View.GONE);
                addGroupLayout.setVisibility(View.VISIBLE);
                Glide.with(SellQRCodeActivity.this).load(data.getData().getAvatar()).into(groupLogoImg);
                sellerName = data.getData().getName();
                groupNameTv.setText(sellerName + "诚邀您成为他（她）的专属客户!");
                addGroupTv.setText("确定");

            }

            // Error switches to the tip view with the fail icon and the error text, which hides
            // the confirm control.
            @Override
            public void onError(String errorMsg) {
                tipLayout.setVisibility(View.VISIBLE);
                addGroupLayout.setVisibility(View.GONE);
                statusImg.setImageResource(R.drawable.icon_fail);
                msgTV.setText(errorMsg);
            }

            // Failure only toasts and does not change which layout part is visible.
            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    //扫码绑定销售码
    private void bindSeller() {
        // Sends the code with an empty second argument. Success and error both switch back to the
        // tip view and replace the seller card with the outcome.
        HttpGetMessage.getInstance().scanCodeBindSellCode(sellCode, "", new ModelCallback<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                tipLayout.setVisibility(View.VISIBLE);
                addGroupLayout.setVisibility(View.GONE);
                statusImg.setImageResource(R.drawable.icon_activate_success);
                msgTV.setText("恭喜您成为【" + sellerName + "】团队的一名销售精英");
            }

            @Override
            public void onError(String errorMsg) {
                tipLayout.setVisibility(View.VISIBLE);
                addGroupLayout.setVisibility(View.GONE);
                statusImg.setImageResource(R.drawable.icon_fail);
                msgTV.setText(errorMsg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }
}
