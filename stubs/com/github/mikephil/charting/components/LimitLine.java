// Stand-in for MPAndroidChart's LimitLine (not served).
package com.github.mikephil.charting.components;

import d.j.c.a.c.g_2;

public class LimitLine extends g_2 {

    /** LimitLabelPosition. */
    public enum LimitLabelPosition {
        RIGHT_BOTTOM
    }

    public LimitLine(float limit, String label) {
        super(limit, label);
    }

    public void setLineWidth(float width) {
        r(width);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        i(lineLength, spaceLength, phase);
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }
}
