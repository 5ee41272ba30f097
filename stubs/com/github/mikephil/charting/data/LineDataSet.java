// Stand-in for MPAndroidChart's LineDataSet (not served).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import d.j.c.a.d.l;

public class LineDataSet extends l {

    /** Entries are joined by straight lines, the one mode the code uses. */
    public enum Mode {
        LINEAR
    }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setValues(List<Entry> values) {
        c1(values);
    }

    public void setMode(Mode mode) {
    }

    public void setFillFormatter(IFillFormatter formatter) {
        o1((dataSet, provider) -> formatter.getFillLinePosition((ILineDataSet) dataSet, (LineDataProvider) provider));
    }

    public void setFillDrawable(Drawable drawable) {
        h1(drawable);
    }
}
