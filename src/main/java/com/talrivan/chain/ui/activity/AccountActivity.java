/*
 * Shows the account and security screen with rows for identity verification, password, phone
 * number and logout; each row opens its own screen when tapped, except identity, whose handler
 * does nothing. Views are looked up in initViews and wired in initEvents. The shown phone and
 * verification status are read from ShareUtils preferences in onResume, so they are refreshed
 * every time the screen comes back to the foreground, including after one of the opened screens
 * closes.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class AccountActivity extends BaseActivity {

    public ViewGroup titleBar;
    public TextView titleText;
    public ImageView backButton;

    public ConstraintLayout identityLayout;
    public TextView identityValue;
    public ConstraintLayout passwordLayout;
    public ConstraintLayout phoneLayout;
    public TextView phoneValue;

    public ImageView identityArrow;

    public ConstraintLayout logoutLayout;

    /**
     * Last verification flag read in onResume; false before the first onResume and when nothing is
     * stored.
     */
    public boolean certified;

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        identityLayout = findViewById(R.id.account_identity);
        identityValue = findViewById(R.id.account_identity_value);
        passwordLayout = findViewById(R.id.account_pwd);
        phoneLayout = findViewById(R.id.account_phone);
        phoneValue = findViewById(R.id.account_phones);
        identityArrow = findViewById(R.id.account_identity_todo);
        logoutLayout = findViewById(R.id.account_logout);
    }

    @Override
    public void initEvents() {
        titleText.setText("账号与安全");
        intervalTop(titleBar);

        // The back arrow closes the screen with finish, which in BaseActivity also hides the soft
        // keyboard.
        RxViewUtil.RxViewOnclick(backButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                finish();
            }
        });

        RxViewUtil.RxViewOnclick(identityLayout, () -> {
            openIdentityVerify();
        });

        RxViewUtil.RxViewOnclick(passwordLayout, () -> {
            openPasswordSettings();
        });

        RxViewUtil.RxViewOnclick(phoneLayout, () -> {
            openPhoneSettings();
        });

        RxViewUtil.RxViewOnclick(logoutLayout, () -> {
            openLogout();
        });
    }

    @Override
    public int getLayoutId() {
        // A nonzero id, so BaseActivity sets this layout before initViews looks up its views.
        return R.layout.activity_account;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Missing keys fall back to false, so an account with nothing stored shows as not
        // verified.
        certified = ShareUtils.getBoolean(this,
                ConstantUtil.USER_ISCERT, false);
        boolean isAdmin = ShareUtils.getBoolean(this,
                ConstantUtil.USER_ISADMIN, false);

        // An absent phone gives the empty string, which fails the length check below and leaves
        // phoneValue unchanged.
        String phone = ShareUtils.getString(this,
                ConstantUtil.USER_PHONE, "");
        // Shown only for a stored phone of at least 11 characters. It keeps the first 3 and the 8th
        // to 11th characters, e.g. "13812345678" becomes "138****5678".
        if (phone.length() >= 11) {
            String encodePhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            phoneValue.setText(encodePhone);
        }

        // Verified accounts get the black "已认证" text and a hidden arrow whether or not they are
        // admins; only unverified accounts show "去认证" with the arrow.
        if (certified) {
            if (isAdmin) {
                identityValue.setText("已认证");
                identityValue.setTextColor(getResources().getColor(R.color.black));
                identityArrow.setVisibility(View.GONE);
            } else {
                identityValue.setText("已认证");
                identityValue.setTextColor(getResources().getColor(R.color.black));
                identityArrow.setVisibility(View.GONE);
            }
        } else {
            identityValue.setText("去认证");
            identityArrow.setVisibility(View.VISIBLE);
        }
    }


    private void openIdentityVerify() {
    }

    private void openPasswordSettings() {
        // Each target screen is started on top of this one; when it closes, onResume runs again
        // and re-reads the stored values.
        startActivity(new Intent(this, UserPwdActivity.class));
    }

    private void openPhoneSettings() {
        startActivity(new Intent(this, UserPhoneActivity.class));
    }

    private void openLogout() {
        // Opens LogOutActivity rather than logging out from here.
        startActivity(new Intent(this, LogOutActivity.class));
    }
}
