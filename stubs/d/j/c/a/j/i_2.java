// Stand-in for MPAndroidChart's Utils under its obfuscated name d.j.c.a.j.i_2 (not served).
package d.j.c.a.j;

import android.os.Build;

public final class i_2 {

    /** getSDKInt. */
    public static int s() {
        return Build.VERSION.SDK_INT;
    }
}
