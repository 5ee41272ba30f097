/*
 * Settings screen that opens the account, recommend and about screens, two web pages, clears the
 * cache and logs the user out. initViews binds the views by id and initEvents attaches the click
 * handlers. onResume reads the latest Android version from the server and shows versionTitle only
 * when that version is newer than the built-in "2.4.0"; it also refreshes the cache-size text.
 * Logout goes through a confirm dialog, then dismissAndLogout, then logout2. logout2 signs out of
 * the chat SDK, clears UserInfo and notifies the server; every server outcome ends in LogoutUtil's
 * logout and finish().
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UpdataBean;
import com.tencent.qcloud.tuicore.bean.UserInfo;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.tencent.qcloud.tuicore.util.LogoutUtil;
import app.util.CacheUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 设置
 */
public class UserSetActivity extends BaseActivity {

    /**
     * View fields are set only in initViews; initEvents and onResume dereference them, so they
     * must not run before it.
     */
    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backButton;
    public ConstraintLayout recommendLayout;
    public ConstraintLayout accountLayout;
    public ConstraintLayout noticeLayout;
    public ConstraintLayout informationLayout;
    public ConstraintLayout thirdPartyLayout;
    public ConstraintLayout clearCacheLayout;
    public ConstraintLayout aboutLayout;

    public TextView cacheValue;
    public TextView versionValue;
    public Button logoutButton;
    public TextView versionTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_set;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initEvents() {
        titleView.setText("设置");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, () -> closeActivity());
        //点击账号和安全
        RxViewUtil.RxViewOnclick(accountLayout, () -> openAccountSettings());
        //点击通知设置
        RxViewUtil.RxViewOnclick(noticeLayout, () -> {

        });
        //点击推荐给朋友
        RxViewUtil.RxViewOnclick(recommendLayout, () -> openRecommend());

        //点击关于
        RxViewUtil.RxViewOnclick(aboutLayout, () -> openAbout());

        //点击个人信息收集清单
        RxViewUtil.RxViewOnclick(informationLayout, () -> openInfoCollection());

        //点击第三方SDK接入
        RxViewUtil.RxViewOnclick(thirdPartyLayout, () -> openThirdPartySdkList());
        //点击清除缓存
        RxViewUtil.RxViewOnclick(clearCacheLayout, () -> clearCache());
        //	点击退出登录
        RxViewUtil.RxViewOnclick(logoutButton, () -> onLogoutClick());
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        accountLayout = findViewById(R.id.account_set);
        noticeLayout = findViewById(R.id.notice_set);
        informationLayout = findViewById(R.id.Information_set);
        thirdPartyLayout = findViewById(R.id.third_set);

        clearCacheLayout = findViewById(R.id.clear_set);
        aboutLayout = findViewById(R.id.sys_about);
        versionValue = findViewById(R.id.sys_version_value);

        logoutButton = findViewById(R.id.logout);
        cacheValue = findViewById(R.id.sys_cache_value);
        versionTitle = findViewById(R.id.sys_version_value_tit);
        recommendLayout = findViewById(R.id.recommend_set);
    }


    /**
     * 关闭页面
     */
    private void closeActivity(){
        finish();
    }

    /**
     * 打开账号模块
     */
    private void openAccountSettings(){
        startActivity(new Intent(this, AccountActivity.class));
    }

    /**
     * 打开推荐模块
     */
    private void openRecommend(){
        startActivity(new Intent(this, RecommendActivity.class));
    }

    /**
     * 打开关于页面
     */
    private void openAbout(){
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * 区分个人信息收集清单
     */
    private void openInfoCollection(){
        // Both web rows build their URL by appending a path to ConstantUtil.BASE_H5 and differ
        // only in that path.
        WebViewActivity.start(this, ConstantUtil.BASE_H5 + "infoCollectionList");
    }

    /**
     * 第三方sdk接入
     */
    private void openThirdPartySdkList(){
        WebViewActivity.start(this, ConstantUtil.BASE_H5 + "SDKThird");
    }

    /**
     * Clears the cache only when there is something to clear. A null size or "0M" (CacheUtil's
     * text below 1 KB) does nothing and shows no toast. Any exception is only printed, so the
     * user gets no message.
     */
    private void clearCache() {
        try {
            String size = CacheUtil.getCacheSize(this);
            if (size == null || size.equals("0M")) {
            } else {
                CacheUtil.clearCache(this);
                ToastUtil.toastLongMessage("缓存清除成功");
                // Calling onResume directly repeats the refresh, so cacheValue shows the new size
                // at once; it also sends the version request again.
                onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *点击登出
     * */
    private void onLogoutClick() {
        showLogoutDialog();
    }

    /**
     * Builds the dialog from R.layout.dia_show and supplies only the message text; cancel just
     * dismisses, and confirm dismisses and then runs logout2.
     */
    public final void showLogoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_show, null, false);
        TextView dia_msg = view.findViewById(R.id.dia_text_msg);
        dia_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        dia_msg.setText("确定要退出登录吗?");
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog show = new AlertDialog.Builder(this).create();
        // The default window background is made transparent, so only the inflated view is drawn.
        show.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        show.setView(view);
        show.show();
        // Window width is 70% of the screen, so a 1080 px wide screen gives int (756.0) = 756. It
        // is set after show() so the dialog's own sizing during show does not replace it.
        show.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> show.dismiss());
        RxViewUtil.RxViewOnclick(dia_confirm, () -> dismissAndLogout(show));
    }

    /**
     * Dismissing first keeps the dialog from staying attached to the activity that logout2 then
     * finishes.
     */
    private void dismissAndLogout(AlertDialog dialog) {
        dialog.dismiss();
        logout2();
    }

    /**
     * 退出登录逻辑
     */
    public final void logout2() {
        // Chat SDK logout is asynchronous. Push accounts are unbound only on its onSuccess, and
        // onError does nothing, so a failed SDK logout leaves the push binding in place. The rest
        // of this method runs without waiting for it.
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                String userId = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
                unregisterPush(userId);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Local user info is cleared at once, before either the chat SDK or the server has
        // replied.
        UserInfo.getInstance().logoutUserInfo();
        // onSuccess, onError and onFailure all run the same two steps, so local logout and closing
        // the screen happen whatever the server answers.
        HttpGetMessage.getInstance().logout(this, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean message) {
                LogoutUtil.getInstance().logout();
                UserSetActivity.this.finish();
            }

            @Override
            public void onError(String message) {
                //仅做服务器通知 即使后台报错可以默认退出登录清空用户缓存
                LogoutUtil.getInstance().logout();
                UserSetActivity.this.finish();
            }

            @Override
            public void onFailure(String message) {
                LogoutUtil.getInstance().logout();
                UserSetActivity.this.finish();
            }
        });
    }

    /*
     * 取消账号绑定
     * */
    public void unregisterPush(String userId) {
        XGIOperateCallback callback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        };
        // Both the CUSTOM and IMEI account types are removed in one delAccounts call. The callback
        // bodies are empty, so the result is neither reported nor retried.
        Set<Integer> set = new HashSet<>();
        set.add(XGPushManager.AccountType.CUSTOM.getValue());
        set.add(XGPushManager.AccountType.IMEI.getValue());
        XGPushManager.delAccounts(Application.getContext(), set, callback);
    }

    /**
     * Runs on every resume and again after a successful cache clear; each run sends one version
     * request.
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断是否升级
        HttpGetMessage.getInstance().Update(new ModelCallback<UpdataBean>() {
            @Override
            public void onSuccess(UpdataBean message) {
                // Versions are compared as integers with the dots removed: a server value of
                // "2.5.0" gives 250, which is more than 240, so versionTitle is shown. A value
                // with characters other than digits and dots makes Integer.valueOf throw inside
                // this callback.
                Integer moren = Integer.valueOf(message.getData().getAndroidNewVersion().replace(".", ""));
                Integer xianzai = Integer.valueOf("2.4.0".replace(".", ""));
                if (xianzai < moren) {
                    UserSetActivity.this.versionTitle.setVisibility(View.VISIBLE);
                } else {
                    UserSetActivity.this.versionTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
        versionValue.setText("版本" + "2.4.0");

        try {
            // Whatever text CacheUtil returns is shown as is. If it throws, the stack trace is
            // printed and the earlier text stays.
            String cacheSize = CacheUtil.getCacheSize(this);
            cacheValue.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
