/*
 * Shows a two-button prompt about switching to an organization account. Cancelling only closes
 * this screen. Confirming closes it and opens FirmListActivity. Before the buttons are wired, it
 * may start an update check through AppUpdater.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.util.AppUpdater;

public class ShowDialogActivity extends BaseActivity {
    /**
     * 取消弹窗
     */
    private void cancelDialog() {
        finish();
    }

    /**
     * 切换账号
     */
    private void switchAccount() {
        // finish() only marks this activity to close, so the startActivity call after it still
        // launches FirmListActivity, and this prompt is not left on the back stack.
        finish();
        startActivity(new Intent(this, FirmListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dia_show;
    }

    @Override
    public void initViews() {
        // The check runs only when no update dialog is showing and the update was not cancelled,
        // so opening this screen does not start a second update prompt.
        if (!AppUpdater.dialogShowing && !AppUpdater.cancelled) {
            AppUpdater.getInstance().checkUpdate(this, false);
        }
        TextView diaText = (TextView) findViewById(R.id.dia_text_msg);
        diaText.setTextColor(getResources().getColor(R.color.dialog_msg));
        diaText.setText("您有未登录的组织账号,去切换体验组织权益");
        Button cancle = (Button) findViewById(R.id.dia_cancle);
        cancle.setText("取消");
        Button confirm = (Button) findViewById(R.id.dia_confirm);
        confirm.setText("去切换账号");
        RxViewUtil.RxViewOnclick(cancle, this::cancelDialog);
        RxViewUtil.RxViewOnclick(confirm, this::switchAccount);

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {

    }


}
