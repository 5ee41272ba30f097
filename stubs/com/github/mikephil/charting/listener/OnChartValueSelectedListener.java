// Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import d.j.c.a.h.d_2;

public interface OnChartValueSelectedListener extends d_2 {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();

    @Override
    default void a(Entry e, d.j.c.a.f.d_2 h) {
        onValueSelected(e, (Highlight) h);
    }

    @Override
    default void b() {
        onNothingSelected();
    }
}
