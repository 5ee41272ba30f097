// Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk): its push service is absent here, so there is no regId and push won't turn on.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MiPushClient {

    private static final long CODE_FAILURE = -1;

    public interface UPSTurnCallBack {
        void onResult(CodeResult codeResult);
    }

    public static class CodeResult {
        private final long resultCode;

        CodeResult(long resultCode) {
            this.resultCode = resultCode;
        }
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(new CodeResult(CODE_FAILURE)));
        }
    }

    /** null while the device is not registered. */
    public static String getRegId(Context context) {
        return null;
    }
}
