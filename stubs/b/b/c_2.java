// Stand-in for ButterKnife's internal Utils under its obfuscated name b.b.c_2 (butterknife-runtime serves it only under its real name).
package b.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c_2 {

    /** castView. */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** findRequiredView. */
    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType. */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
