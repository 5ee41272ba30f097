// Stand-in for androidx.core's ContextCompat under its obfuscated name a.h.b.b_2, over the real class.
package a.h.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class b_2 extends ContextCompat {

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /** getDrawable. */
    public static Drawable d(Context context, int id) {
        return getDrawable(context, id);
    }
}
