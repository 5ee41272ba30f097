// Stand-in for MPAndroidChart's Legend (not served).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** Each data set is shown by a short line, the one form the code uses. */
    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
