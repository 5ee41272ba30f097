// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport): crash reporting to a remote service, which this build does not use.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
