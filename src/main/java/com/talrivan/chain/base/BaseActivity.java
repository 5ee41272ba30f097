/*
 * Provides the common base for the app's screens: onCreate sets the layout, status bar style and
 * view bindings, then calls the subclass hooks handleIntent, initViews, initData and initEvents in
 * that order, adds the screen to ActivityCollector and registers it with the default EventBus.
 * onDestroy undoes those last two steps, and finish also hides the soft keyboard. The two empty
 * @Subscribe methods give every subclass a subscriber method, which EventBus.register requires,
 * and subclasses can override them to receive click events on the main or the posting thread.
 * Shared helpers offer one reusable progress dialog, toasts, status bar padding and the name of
 * the screen opened before this one.
 */
package com.talrivan.chain.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.StatusBarUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiconversation.util.ClickEventBean;

import app.event.ClickEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily by showProgress and reused for every later call; onDestroy dismisses it if it
     * is still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to this in onCreate and used as the dialog's context, so showProgress needs onCreate to
     * have run first.
     */
    public BaseActivity currentActivity;

    @Override
    public void finish() {
        super.finish();
        // finish only schedules the close, so the window and focused view still exist and
        // hideKeyBoard can still find a window token.
        hideKeyBoard();
    }

    static {
        // Runs once when the class loads and overwrites static labels of the refresh header and
        // footer, so these texts apply to every refresh view in the process, not just this
        // screen's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松手立即刷新";// 释放刷新 显示文本
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "刷新中";// 刷新中 显示文本
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了";// 没有更多数据 显示文本
    }

    /**
     * Called from onCreate before initViews and initData, so subclasses can read extras into
     * fields that those hooks then use.
     */
    public abstract void handleIntent(Intent intent);

    /**
     * Returning 0 skips setContentView in onCreate.
     */
    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initEvents() {
    }

    public void initData() {
    }

    /**
     * 获取当前的日期时间
     */
    public String getCurrentTime() {
        // The pattern gives 24-hour time in the default time zone; a new formatter is built per
        // call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(new Date(System.currentTimeMillis()));
    }

    /**
     *  获取前一个activity
     */
    public String getPreviousActivityName(Activity activity) {
        // Finds this activity's position in ActivityCollector's list, which each BaseActivity
        // joins in onCreate; the entry just before it is returned. Index 0 (first screen) or -1
        // (not in the list) gives the empty string.
        int activityIndex = ActivityCollector.activities.indexOf(activity);
        if (activityIndex > 0) {
            Activity previousActivity = ActivityCollector.activities.get(activityIndex - 1);
            return previousActivity.getClass().getName();
        }
        return "";
    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        // 隐藏软键盘 ，
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides only when some view has focus and is attached to a window, since the token comes
        // from that view. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 显示对话框
     */
    public void showProgress(String title, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(currentActivity);
        }
        // Title and message are replaced on each call, so repeated calls update the one dialog
        // instead of stacking new ones.
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * 显示吐司
     */
    public void showToast(String msg) {
        // Always uses the long toast duration.
        ToastUtil.toastLongMessage(msg);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so showProgress works from any hook called below.
        currentActivity = this;
        // 设置布局
        if (getLayoutId() != 0) {
            // The layout must be set before ButterKnife.bind and initViews, because both look up
            // views in it.
            setContentView(getLayoutId());
        }
        // 沉浸式状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        //绑定控件
        ButterKnife.bind(this);
        // 获取Intent中的值
        handleIntent(getIntent());
        // 初始化控件
        initViews();
        // 初始化数据
        initData();
        // 初始化事件
        initEvents();
        // 将Activity压入栈中
        ActivityCollector.addActivity(this);
        //注册EventBus事件
        EventBus.getDefault().register(this);
    }

    /**
     * 把view的高度增加状态栏的高度
     *
     * @param view rootview
     */
    public void intervalTop(View view) {
        // Precondition: the view already has layout params with a pixel height. Example: 120 px
        // plus a 60 px status bar gives 180 px; each further call adds the status bar height
        // again.
        int statuH = ScreenUtils.getStatusHeight(this);
        ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
        mLayoutParams.height = mLayoutParams.height + statuH;
        view.setLayoutParams(mLayoutParams);
    }


    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // After super, the screen leaves ActivityCollector and unregisters from EventBus,
        // mirroring the last two steps of onCreate.
        super.onDestroy();
        //删除Activity从栈中
        ActivityCollector.removeActivity(this);
        //注销EventBus事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 普通点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
    }

    /**
     * 点击事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onClick(ClickEventBean msg) {
    }


    /**
     * 点击返回按钮
     */
    public void onBack(View v) {
        // The View parameter matches an android:onClick handler; it closes the screen through
        // finish, which also hides the keyboard.
        finish();
    }

}
