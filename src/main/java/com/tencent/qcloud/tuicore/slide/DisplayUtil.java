/*
 * Converts between dp and pixels using the display density, rounding half up for non-negative
 * values.
 */
package com.tencent.qcloud.tuicore.slide;

import android.content.Context;

public class DisplayUtil {

    public static int  dip2px(Context context, Float dip){
        float scale=context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.625 gives 26.25, plus 0.5 gives 26.75, which truncates
        // to 26 px. A null Float throws when unboxed.
        return (int)(dip*scale+0.5);
    }

    public static int  px2dip(Context context, Float px){
        float scale=context.getResources().getDisplayMetrics().density;
        // For example, 30 px at density 2.625 gives 11.43, plus 0.5 gives 11.93, which truncates
        // to 11 dp.
        return (int)(px / scale + 0.5);
    }

}
