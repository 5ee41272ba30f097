// Stand-in for MPAndroidChart's ILineDataSet (not served).
package com.github.mikephil.charting.interfaces.datasets;

import d.j.c.a.g.b.f_2;

public interface ILineDataSet extends f_2 {
}
