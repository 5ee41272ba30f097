/*
 * Shows the About screen: the app version from the fixed string "2.4.0", links to the user
 * agreement and privacy policy pages, and a manual update check. During initEvents it also asks
 * the server for the newest Android version and shows the versionLabel view only when that version
 * is higher than the local one. Views are found in initViews, which BaseActivity calls before
 * initEvents, so the listeners and texts set there already have their targets.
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
import com.tencent.qcloud.tuicore.bean.UpdataBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.util.AppUpdater;

public class AboutActivity extends BaseActivity {

    public ImageView aboutImage;
    public ViewGroup titleBar;
    public TextView titleText;
    public ImageView backButton;

    public TextView versionLabel;

    public TextView versionValue;
    public ConstraintLayout versionLayout;
    public ConstraintLayout dealLayout;
    public ConstraintLayout privateLayout;
    public TextView appVersionText;

    /**
     * Static accessor that returns the given instance's versionLabel; the update callback uses it
     * to show or hide that label.
     */
    public static TextView getSysVersionValue(AboutActivity instance) {
        return instance.versionLabel;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initViews() {
        aboutImage = findViewById(R.id.about_img);
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);

        versionLabel = findViewById(R.id.sys_version_value_tit);
        versionValue = findViewById(R.id.sys_version_value);
        versionLayout = findViewById(R.id.about_version);
        dealLayout = findViewById(R.id.about_deal);
        privateLayout = findViewById(R.id.about_private);

        appVersionText = findViewById(R.id.app_version);
    }

    @Override
    public void initEvents() {
        titleText.setText("关于我们");
        // Adds the status bar height to the title bar, because onCreate made the status bar
        // translucent and content starts under it.
        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(backButton, () -> {
            closeActivity();
        });

        HttpGetMessage.getInstance().Update(new ModelCallback<UpdataBean>() {
            @Override
            public void onSuccess(UpdataBean updataBean) {

                // Versions are compared as integers after dropping the dots, e.g. server "2.5.1"
                // becomes 251 and local "2.4.0" becomes 240; 240 < 251 shows the label, while an
                // equal or lower server version hides it.
                Integer serverAppVersion = Integer.valueOf(updataBean.getData().getAndroidNewVersion()
                        .replace(".", ""));

                Integer localVersion = Integer.valueOf("2.4.0"
                        .replace(".", ""));

                if (localVersion < serverAppVersion) {
                    getSysVersionValue(AboutActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getSysVersionValue(AboutActivity.this).setVisibility(View.GONE);
                }
            }

            // Errors and failures leave the label as it is.
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });

        // Same literal as in the update comparison above; both must change together when the
        // version changes.
        String localVersion = "2.4.0";

        versionValue.setText("版本" + localVersion);

        // A tap on the version row runs a full update check through AppUpdater with this activity
        // as context.
        RxViewUtil.RxViewOnclick(versionLayout, () -> {
            checkUpdate();
        });

        RxViewUtil.RxViewOnclick(dealLayout, () -> {
            openUserAgreement();
        });

        RxViewUtil.RxViewOnclick(privateLayout, () -> {
            openPrivacyPolicy();
        });

        appVersionText.setText("V" + localVersion  );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    private void closeActivity() {
        finish();
    }

    private void checkUpdate() {
        AppUpdater.getInstance().checkUpdate(AboutActivity.this, true);
    }

    private void openUserAgreement() {
        // Both pages are opened in WebViewActivity from paths under ConstantUtil.BASE_H5.
        WebViewActivity.start(this, ConstantUtil.BASE_H5 + "agree");
    }

    private void openPrivacyPolicy() {
        WebViewActivity.start(this, ConstantUtil.BASE_H5 + "secret");
    }
}
