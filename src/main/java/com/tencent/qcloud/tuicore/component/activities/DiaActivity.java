/*
 * Shows a dialog-style screen with two buttons, each ending the session differently. Cancel
 * removes the stored user id and terminates the process. Confirm logs out, finishes every activity
 * tracked by ActivityCollector and then closes itself.
 */
package com.tencent.qcloud.tuicore.component.activities;

import android.os.Bundle;
import android.os.Process;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.EnvironmentUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;

public class DiaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Touches outside the window do not close it, so the user has to pick one of the two
        // buttons.
        this.setFinishOnTouchOutside(false);
        // Window features must be requested before super.onCreate and setContentView add content;
        // requesting them later throws an AndroidRuntimeException.
        super.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_log);
        Button d_exit = findViewById(R.id.pri_confirm);
        RxViewUtil.RxViewOnclick((Button) findViewById(R.id.pri_cancle),()->{
            // The stored user id is removed first, before the process is terminated.
            ShareUtils.deleShare(TUIUtils.getAppContext(),ConstantUtil.USER_ID);
            Process.killProcess(Process.myPid());
            System.exit(1);
            EnvironmentUtil.exit();
            finish();
        });

        RxViewUtil.RxViewOnclick(d_exit,()->{
            LogoutUtil.getInstance().logout(true);
            // All tracked activities are finished before this one, so no earlier screen stays on
            // the back stack after logout.
            ActivityCollector.finishAll();
            finish();
        });

    }

}
