// Stand-in for MPAndroidChart's AxisBase under its obfuscated name d.j.c.a.c.a_2 (not served).
package d.j.c.a.c;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.ComponentBase;

import d.j.c.a.e.d_2;

public abstract class a_2 extends ComponentBase {
    private d_2 valueFormatter = new d_2();
    private DashPathEffect gridDash;
    private boolean drawGridLines = true;
    private boolean customMinimum;
    private float axisMinimum;

    /** setAxisMinimum. */
    public void E(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /** setValueFormatter. */
    public void L(d_2 formatter) {
        valueFormatter = formatter != null ? formatter : new d_2();
    }

    /** enableGridDashedLine. */
    public void j(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** setDrawGridLines. */
    public void F(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawLimitLinesBehindData: no limit line is ever added to an axis, so there is nothing to order. */
    public void G(boolean enabled) {
    }

    public d_2 getFormatter() {
        return valueFormatter;
    }

    public DashPathEffect getGridDash() {
        return gridDash;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean hasCustomMinimum() {
        return customMinimum;
    }

    public float getCustomMinimum() {
        return axisMinimum;
    }
}
