// Stand-in for MPAndroidChart's Legend (not served).
package com.github.mikephil.charting.components;

import d.j.c.a.c.e_2;

public class Legend extends e_2 {

    /** Each data set is shown by a short line, the one form the code uses. */
    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
