// Stand-in for MPAndroidChart's Highlight (not served).
package com.github.mikephil.charting.highlight;

import d.j.c.a.f.d_2;

public class Highlight extends d_2 {

    public Highlight(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
