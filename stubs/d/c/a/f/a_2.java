// Stand-in for Android-PickerView's BasePickerView under its obfuscated name d.c.a.f.a_2 (not served).
package d.c.a.f;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import d.c.a.d.c_2;

public class a_2 extends TimePickerView {

    public a_2(PickerOptions options) {
        super(options);
    }

    /** setOnDismissListener. */
    public a_2 u(c_2 listener) {
        setOnDismissListener(listener::a);
        return this;
    }

    /** findViewById. */
    public View i(int id) {
        return findViewById(id);
    }

    /** show. */
    public void w() {
        show();
    }
}
