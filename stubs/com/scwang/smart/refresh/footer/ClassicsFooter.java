// Stand-in for SmartRefreshLayout's ClassicsFooter (not served under the names this code uses).
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The footer below a SmartRefreshLayout's content: a line of text the layout sets from the text below. */
public class ClassicsFooter extends TextView {
    /** Shown when there is no more data to load. */
    public static String REFRESH_FOOTER_NOTHING = "";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
