// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize, not served): no screen adaptation; layouts show at the device's own density.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    public static void initCompatMultiProcess(Context context) {
    }
}
