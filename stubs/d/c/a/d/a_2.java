// Stand-in for Android-PickerView's CustomListener under its obfuscated name d.c.a.d.a_2 (not served).
package d.c.a.d;

import android.view.View;

public interface a_2 {
    /** customLayout. */
    void a(View v);
}
