/*
 * Confirms a login started by scanning a QR code. The "code" query value is taken from the "url"
 * intent extra, and a confirm request is sent as soon as events are set up. The login button then
 * commits the same code. A commit reply tagged "ok" shows success and closes the screen; one
 * tagged "ex" hides the confirm panel and shows the error panel. Back, close and the error panel's
 * button all return to QRActivity.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GmData;
import com.tencent.qcloud.tuicore.bean.ScanBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ScanLoginActivity extends BaseActivity {

    public ViewGroup topBar;
    public TextView titleView;
    public ImageView backButton;
    public TextView rightView;
    public Button loginButton;
    public NestedScrollView okScrollView;
    public NestedScrollView exScrollView;
    public TextView closeView;
    public Button errorLoginButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    /**
     * Each of these three helpers opens QRActivity and then finishes this screen, so the user
     * lands on QRActivity rather than on whatever was below.
     */
    private void backToQrFromConfirm() {
        startActivity(new Intent(this, QRActivity.class));
        finish();
    }

    private void backToQrFromClose() {
        startActivity(new Intent(this, QRActivity.class));
        finish();
    }

    private void backToQrFromError() {
        startActivity(new Intent(this, QRActivity.class));
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        rightView = findViewById(R.id.top_right);
        // The top bar's right-hand item is not used on this screen.
        rightView.setVisibility(View.GONE);
        loginButton = findViewById(R.id.pc_login);
        okScrollView = findViewById(R.id.scrollview_ok);
        exScrollView = findViewById(R.id.scrollview_ex);
        closeView = findViewById(R.id.pc_close);
        errorLoginButton = findViewById(R.id.pcerror_login);
    }

    @Override
    public void initEvents() {
        titleView.setText("登录确认");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> backToQrFromConfirm());
        RxViewUtil.RxViewOnclick(closeView, () -> backToQrFromClose());
        RxViewUtil.RxViewOnclick(errorLoginButton, () -> backToQrFromError());
        // Extracted once and captured by both requests, so confirm and commit send the same code.
        String queryValue = getQueryValue(getIntent().getStringExtra("url"), "code");
        // The reply to this call is not used; only errors and failures show a toast.
        HttpGetMessage.getInstance().confirmLoginQrCode(queryValue, new ModelCallback<ScanBean>() {
            @Override
            public void onSuccess(ScanBean scanBean) {
            }
            @Override
            public void onError(String str) {
                ToastUtil.toastLongMessage(str);
            }
            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

        });
        RxViewUtil.RxViewOnclick(loginButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The commit request body wraps the code.
                GmData gmData = new GmData(queryValue);
                HttpGetMessage.getInstance().commitLoginQrCode(gmData, new ModelCallback<ScanBean>() {
                    @Override
                    public void onSuccess(ScanBean scanBean) {
                        // A tag other than "ok" or "ex" leaves the screen unchanged.
                        if (scanBean.getData().getTag().equals("ok")) {
                            ToastUtil.toastLongMessage("登录成功");
                            finish();
                        } else if (scanBean.getData().getTag().equals("ex")) {
                            // Swapping panels exposes errorLoginButton, whose handler returns to
                            // QRActivity.
                            okScrollView.setVisibility(View.GONE);
                            exScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onError(String str) {
                        ToastUtil.toastLongMessage(str);
                    }
                    @Override
                    public void onFailure(String str) {
                        ToastUtil.toastLongMessage(str);
                    }
                });
            }
        });
    }

    /**
     * Parses the text after the first '?' as '&'-separated pairs and returns the value for key,
     * e.g. "p?a=1&code=AB12" with "code" gives "AB12". Without '?' the whole string is parsed. If
     * nothing matches, the result is "".
     */
    public String getQueryValue(String url, String key) {
        String[] split = url.substring(url.indexOf("?") + 1).split("\\&");
        String value = "";
        // Each part that contains key as text overwrites value, so the last such part decides the
        // result. The key and its "=" are removed by plain text replacement.
        for (String part : split) {
            if (part.contains(key)) {
                value = part.replace(key + "=", "");
            }
        }
        return value;
    }
}
