// Stand-in for MPAndroidChart's OnChartValueSelectedListener under its obfuscated name d.j.c.a.h.d_2 (not served).
package d.j.c.a.h;

import com.github.mikephil.charting.data.Entry;

public interface d_2 {
    /** onValueSelected. */
    void a(Entry e, d.j.c.a.f.d_2 h);

    /** onNothingSelected. */
    void b();
}
