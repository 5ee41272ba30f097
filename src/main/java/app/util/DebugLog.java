package app.util;

import android.util.Log;

/**
 * Log lines at debug and info level under one tag.
 */
public class DebugLog {
    public static final String TAG = "DebugLog";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
