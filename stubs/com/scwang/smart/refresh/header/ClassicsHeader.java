// Stand-in for SmartRefreshLayout's ClassicsHeader (not served under the names this code uses).
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header above a SmartRefreshLayout's content: a line of text that the layout sets from the
 * texts below as the user pulls and the refresh runs.
 */
public class ClassicsHeader extends TextView {
    /** Shown once the header is pulled far enough that letting go refreshes. */
    public static String REFRESH_HEADER_RELEASE = "";
    /** Shown while refreshing. */
    public static String REFRESH_HEADER_REFRESHING = "";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
