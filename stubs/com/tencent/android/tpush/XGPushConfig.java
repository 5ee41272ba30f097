// Stand-in for TPNS (Tencent push) XGPushConfig (com.tencent.android.tpush): no push service runs here, so settings have nothing to change.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enablePullUpOtherApp(Context context, boolean pullUp) {
    }
}
