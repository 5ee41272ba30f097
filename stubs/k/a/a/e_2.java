// Stand-in for Luban under its obfuscated name k.a.a.e_2 (not served).
package k.a.a;

import android.content.Context;

import top.zibin.luban.Luban;

public final class e_2 {

    /** with. */
    public static Luban.Builder j(Context context) {
        return Luban.with(context);
    }
}
