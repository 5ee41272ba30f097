// Stand-in for MPAndroidChart's XAxis under its obfuscated name d.j.c.a.c.h_2 (not served).
package d.j.c.a.c;

import com.github.mikephil.charting.components.AxisBase;

public class h_2 extends AxisBase {
    private int labelCount = 6;
    private boolean forceLabels;

    /** XAxisPosition: labels are drawn below the chart, the one position the code uses. */
    public enum a_2 {
        BOTTOM
    }

    /** setPosition. */
    public void P(a_2 position) {
    }

    /** setLabelCount. */
    public void I(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
