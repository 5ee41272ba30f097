package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

/**
 * Toasts on the application context, from any thread: the toast is always made on the main
 * thread. Callers pass no context, so nothing shows before TUILogin has the app context.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TUILogin.getAppContext() != null) {
                    Toast.makeText(TUILogin.getAppContext(), message, duration).show();
                }
            }
        });
    }
}
