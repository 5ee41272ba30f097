/*
 * Shows the activity_show layout and closes itself three seconds after initEvents starts a
 * CountDownTimer; the once-a-second ticks do nothing.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

public class ShowActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        //启动计时3秒结束，销毁页面
        FinishTimer finishTimer = new FinishTimer(3 * 1000, 1000);
        finishTimer.start();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    //延时器
    public class FinishTimer extends CountDownTimer {
        //finish:倒计时结束时间
        //countDownInterval:一个间隔时间
        public FinishTimer(long finish, long countDownInterval) {
            super(finish, countDownInterval);
        }


        //在结束时触发
        @Override
        public void onFinish() {
            // FinishTimer is an inner, non-static class, so this finish() closes the enclosing
            // ShowActivity.
            finish();
        }

        //相隔countDownInterval毫秒后触发
        @Override
        public void onTick(long millisUntilFinished) {
        }

    }
}
