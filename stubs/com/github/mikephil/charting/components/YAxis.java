// Stand-in for MPAndroidChart's YAxis (not served).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float shownMinimum;

    /** The lowest value the axis shows, as last laid out. */
    public float getAxisMinimum() {
        return shownMinimum;
    }

    public void setShownMinimum(float min) {
        shownMinimum = min;
    }
}
