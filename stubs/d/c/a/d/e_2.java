// Stand-in for Android-PickerView's OnTimeSelectListener under its obfuscated name d.c.a.d.e_2 (not served).
package d.c.a.d;

import android.view.View;

import java.util.Date;

public interface e_2 {
    /** onTimeSelect. */
    void a(Date date, View v);
}
