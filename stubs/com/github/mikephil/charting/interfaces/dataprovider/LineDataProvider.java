// Stand-in for MPAndroidChart's LineDataProvider (not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import d.j.c.a.g.a.g_2;

public interface LineDataProvider extends g_2 {
}
