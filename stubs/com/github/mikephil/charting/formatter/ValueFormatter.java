// Stand-in for MPAndroidChart's ValueFormatter (not served); subclasses override the label method.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public class ValueFormatter {

    /** The label the chart draws for a value on an axis. */
    public String getAxisLabel(float value, AxisBase axis) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
