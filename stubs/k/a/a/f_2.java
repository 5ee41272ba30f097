// Stand-in for Luban's OnCompressListener under its obfuscated name k.a.a.f_2 (not served).
package k.a.a;

import java.io.File;

public interface f_2 {
    void onStart();

    /** onSuccess. */
    void a(File file);

    void onError(Throwable e);
}
