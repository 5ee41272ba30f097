package com.tencent.qcloud.tuicore.util;

import android.os.Process;

/**
 * Leaves the app: every open activity is finished and the process ends.
 */
public class EnvironmentUtil {
    public static void exit() {
        ActivityCollector.finishAll();
        Process.killProcess(Process.myPid());
    }
}
