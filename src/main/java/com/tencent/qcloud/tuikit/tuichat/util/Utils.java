package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes in pixels: the status bar's height and dp values.
 */
public class Utils {

    /**
     * The system status bar's height in pixels, 0 if the system does not define one.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
