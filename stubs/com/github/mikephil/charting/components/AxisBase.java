// Stand-in for MPAndroidChart's AxisBase (not served).
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter();
    private DashPathEffect gridDash;
    private boolean drawGridLines = true;
    private boolean customMinimum;
    private float axisMinimum;

    /**
     * Only the minimum is recorded here; MPAndroidChart's setAxisMinimum also recomputes the axis
     * range from the current maximum.
     */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter != null ? formatter : new ValueFormatter();
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** No limit line is ever added to an axis, so there is nothing to order. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    public ValueFormatter getFormatter() {
        return valueFormatter;
    }

    public DashPathEffect getGridDash() {
        return gridDash;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean hasCustomMinimum() {
        return customMinimum;
    }

    public float getCustomMinimum() {
        return axisMinimum;
    }
}
