/*
 * Shows the privacy consent text with two tappable spans that open the privacy page and the
 * agreement page. Cancel closes the screen; confirm records consent and moves on to HomeActivity.
 * An update check runs first, unless an update dialog is already showing or the update was
 * cancelled.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.util.AppUpdater;

/**
 * Description:隐私政策
 */
public class PrivacyActivity extends BaseActivity {
    public TextView agreementText;
    public Button cancelButton;
    public Button confirmButton;

    @Override
    public void initEvents() {
        if (!AppUpdater.dialogShowing && !AppUpdater.cancelled) {
            AppUpdater.getInstance().checkUpdate(this, false);
        }
        // The span offsets below count characters from the start of this string, which includes
        // the app name. Any change to app_name, or to the text before the links, changes which
        // characters become clickable.
        String msg = "感谢您选择" + getResources().getString(R.string.app_name) + "APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:" +
                "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; " +
                "2. 约定我们的限制责任、免责条款; " +
                "3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服或发邮件与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";
        SpannableString spannableString = new SpannableString(msg);
        // Both spans open a page under BASE_H5, with the suffix secret here and agree in the
        // second span. Each is drawn in the quanxian color without an underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(PrivacyActivity.this, ConstantUtil.BASE_H5 + "secret");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.quanxian));
                ds.setUnderlineText(false);
            }
        }, 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(PrivacyActivity.this, ConstantUtil.BASE_H5 + "agree");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.quanxian));
                ds.setUnderlineText(false);
            }
        }, 70, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it the text
        // would show in color but would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableString);
        RxViewUtil.RxViewOnclick(cancelButton, this::exit);
        RxViewUtil.RxViewOnclick(confirmButton, this::agreePrivacy);
    }

    @Override
    public void initViews() {
        agreementText = findViewById(R.id.pri_text_msg);
        cancelButton = findViewById(R.id.pri_cancle);
        confirmButton = findViewById(R.id.pri_confirm);
    }

    private void exit() {
        finish();
    }

    private void agreePrivacy() {
        // The consent flag is stored before the Application setup call and before HomeActivity
        // starts. finish() then keeps this screen out of the back stack.
        ShareUtils.putBoolean(this, ConstantUtil.PRIVACY, true);
        //初始化Bugly参数
        Application.setBuglyPre();
        Intent intent = new Intent(PrivacyActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
