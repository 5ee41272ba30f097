package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.qrcode.ActivateQRCodeActivity;
import com.talrivan.chain.ui.activity.qrcode.GroupQRCodeActivity;
import com.talrivan.chain.ui.activity.qrcode.QRErrorActivity;
import com.talrivan.chain.ui.activity.qrcode.SellQRCodeActivity;
import com.tencent.qcloud.tuicore.bean.GroupQRBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import scanner.ScannerView;

/**
 * 扫一扫: reads a QR code and opens the screen for its kind. The app's own codes name their kind
 * in the "type" parameter (group, cdkey, personal, vcard); a sales link carries "sellCode"; any
 * other link with a "code" is a web login. Anything else is an unreadable code.
 */
public class QRActivity extends BaseActivity {
    public ScannerView scannerView;
    public ImageView backButton;

    /** 2 when SalesCodeActivity opened the scanner to bind a seller; passed on with the code. */
    private int salesType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void handleIntent(Intent intent) {
        salesType = intent.getIntExtra("salesType", 0);
    }

    @Override
    public void initViews() {
        scannerView = findViewById(R.id.qr_scanner);
        backButton = findViewById(R.id.top_return);
    }

    @Override
    public void initEvents() {
        RxViewUtil.RxViewOnclick(backButton, this::finish);
        scannerView.setOnScannedListener(this::onScanned);
    }

    public void onScanned(String text) {
        Uri uri = Uri.parse(text);
        if (!uri.isHierarchical() || uri.getQuery() == null) {
            open(new Intent(this, QRErrorActivity.class));
            return;
        }
        String type = uri.getQueryParameter("type");
        String code = uri.getQueryParameter("code");
        String sellCode = uri.getQueryParameter("sellCode");
        if (sellCode != null) {
            Intent intent = new Intent(this, SellQRCodeActivity.class);
            intent.putExtra("sellCode", sellCode);
            intent.putExtra("salesType", salesType);
            open(intent);
        } else if (code == null) {
            open(new Intent(this, QRErrorActivity.class));
        } else if ("group".equals(type)) {
            verifyGroup(code, uri.getQueryParameter("deadline"));
        } else if ("cdkey".equals(type)) {
            Intent intent = new Intent(this, ActivateQRCodeActivity.class);
            intent.putExtra("code", code);
            open(intent);
        } else if ("personal".equals(type)) {
            Intent intent = new Intent(this, SCardActivity.class);
            intent.putExtra("userid", code);
            open(intent);
        } else if ("vcard".equals(type)) {
            WebViewActivity.start(this, text);
            finish();
        } else {
            Intent intent = new Intent(this, ScanLoginActivity.class);
            intent.putExtra("url", text);
            open(intent);
        }
    }

    /**
     * The server checks a group code before the join page shows it. Code 13012 and every refusal
     * show the server's message instead.
     */
    private void verifyGroup(String code, String deadline) {
        String userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        HttpGetMessage.getInstance().verifyGroupQRCode(deadline, code, userId, new ModelCallback<GroupQRBean>() {
            @Override
            public void onSuccess(GroupQRBean data) {
                Intent intent = new Intent(QRActivity.this, GroupQRCodeActivity.class);
                if (data.getCode() == 13012) {
                    intent.putExtra("msg", data.getMsg());
                } else {
                    intent.putExtra("type", 1);
                    intent.putExtra("code", code);
                    intent.putExtra("deadline", deadline);
                    intent.putExtra("groupName", data.getData().getGroupName());
                    intent.putExtra("avator", data.getData().getAvator());
                    intent.putExtra("peopleNum", data.getData().getPeopleNum());
                }
                open(intent);
            }

            @Override
            public void onError(String msg) {
                refused(msg);
            }

            @Override
            public void onFailure(String msg) {
                refused(msg);
            }
        });
    }

    private void refused(String msg) {
        Intent intent = new Intent(this, GroupQRCodeActivity.class);
        intent.putExtra("msg", msg);
        open(intent);
    }

    /** Opens the screen for the code; the scanner closes, as ScanLoginActivity reopens it. */
    private void open(Intent intent) {
        startActivity(intent);
        finish();
    }
}
