// Stand-in for MPAndroidChart's LineData (not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and the bounds over all of them. */
public class LineData {
    private final List<ILineDataSet> dataSets;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public LineData(List<? extends ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the bounds over all data sets. */
    public void notifyDataChanged() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            // Every set is cast to LineDataSet, so any other ILineDataSet implementation throws
            // ClassCastException here, whereas MPAndroidChart reads the bounds through the
            // interface.
            LineDataSet line = (LineDataSet) set;
            if (!line.getEntries().isEmpty()) {
                yMin = Math.min(yMin, line.getYMin());
                yMax = Math.max(yMax, line.getYMax());
                xMin = Math.min(xMin, line.getXMin());
                xMax = Math.max(xMax, line.getXMax());
            }
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }
}
