// Stand-in for OPPO (HeyTap) push's HeytapPushManager (com.heytap.msp.push): OPPO's push service is absent here, so registering fails.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    private static final int ERROR_NOT_SUPPORTED = -1;

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onError(ERROR_NOT_SUPPORTED, "push service not supported on this device"));
        }
    }
}
