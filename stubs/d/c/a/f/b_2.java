// Stand-in for Android-PickerView's TimePickerView under its obfuscated name d.c.a.f.b_2 (not served).
package d.c.a.f;

import android.app.Dialog;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

public class b_2 extends a_2 {

    public b_2(PickerOptions options) {
        super(options);
    }

    /** returnData. */
    public void C() {
        returnData();
    }

    /** dismiss. */
    public void f() {
        dismiss();
    }

    /** getDialog. */
    public Dialog j() {
        return getDialog();
    }

    /** getDialogContainerLayout. */
    public ViewGroup k() {
        return getDialogContainerLayout();
    }
}
