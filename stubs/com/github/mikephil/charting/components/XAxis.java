// Stand-in for MPAndroidChart's XAxis (not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private int labelCount = 6;
    private boolean forceLabels;

    /** Labels are drawn below the chart, the one position the code uses. */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
