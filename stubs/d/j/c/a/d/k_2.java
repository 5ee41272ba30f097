// Stand-in for MPAndroidChart's LineData under its obfuscated name d.j.c.a.d.k_2 (not served).
package d.j.c.a.d;

import com.github.mikephil.charting.data.LineData;

import java.util.List;

import d.j.c.a.g.b.f_2;

public class k_2 extends LineData {

    public k_2(List<? extends f_2> dataSets) {
        super(dataSets);
    }
}
