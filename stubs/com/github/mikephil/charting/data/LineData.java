// Stand-in for MPAndroidChart's LineData (not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import d.j.c.a.d.l;
import d.j.c.a.g.b.f_2;

/** The data sets of a chart and the bounds over all of them. */
public class LineData {
    private final List<f_2> dataSets;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public LineData(List<? extends f_2> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        r();
    }

    /** getDataSetCount. */
    public int e() {
        return dataSets.size();
    }

    /** getDataSetByIndex. */
    public f_2 d(int index) {
        return dataSets.get(index);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return (ILineDataSet) dataSets.get(index);
    }

    /** notifyDataChanged: recomputes the bounds over all data sets. */
    public void r() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (f_2 set : dataSets) {
            l line = (l) set;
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
