// Stand-in for a status-bar helper library's StatusBarUtils (unidentified, not served).
package statusbar.util;

import android.app.Activity;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The height of the status bar in pixels, from the system's status_bar_height dimension. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
