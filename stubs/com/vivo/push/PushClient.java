// Stand-in for vivo push's PushClient (com.vivo.push): vivo's push service is absent here, so turning push on fails and there is no regId.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {

    /** The state vivo reports on a system without its push service. */
    private static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
        }
    }

    public String getRegId() {
        return null;
    }
}
