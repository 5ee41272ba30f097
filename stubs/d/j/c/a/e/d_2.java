// Stand-in for MPAndroidChart's ValueFormatter under its obfuscated name d.j.c.a.e.d_2 (not served); subclasses override the label method.
package d.j.c.a.e;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

import d.j.c.a.c.a_2;

public class d_2 {

    /** getAxisLabel, the method the chart calls. */
    public String a(float value, a_2 axis) {
        if (axis instanceof AxisBase) {
            return a(value, (AxisBase) axis);
        }
        return new DecimalFormat("#,##0.##").format(value);
    }

    /** getAxisLabel with the axis under its real name. */
    public String a(float value, AxisBase axis) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
