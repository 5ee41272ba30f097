// Stand-in for MPAndroidChart's Legend under its obfuscated name d.j.c.a.c.e_2 (not served).
package d.j.c.a.c;

import com.github.mikephil.charting.components.ComponentBase;

public class e_2 extends ComponentBase {

    /** LegendForm: each data set is shown by a short line, the one form the code uses. */
    public enum c_2 {
        LINE
    }

    /** setForm. */
    public void G(c_2 form) {
    }
}
