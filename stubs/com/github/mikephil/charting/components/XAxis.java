// Stand-in for MPAndroidChart's XAxis (not served).
package com.github.mikephil.charting.components;

import d.j.c.a.c.h_2;

public class XAxis extends h_2 {

    /** Labels are drawn below the chart, the one position the code uses. */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelCount(int count, boolean force) {
        I(count, force);
    }
}
