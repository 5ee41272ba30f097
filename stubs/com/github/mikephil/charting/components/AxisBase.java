// Stand-in for MPAndroidChart's AxisBase (not served).
package com.github.mikephil.charting.components;

import d.j.c.a.c.a_2;
import d.j.c.a.e.d_2;

public abstract class AxisBase extends a_2 {

    public void setValueFormatter(d_2 formatter) {
        L(formatter);
    }
}
