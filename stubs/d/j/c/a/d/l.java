// Stand-in for MPAndroidChart's LineDataSet under its obfuscated name d.j.c.a.d.l (not served).
package d.j.c.a.d;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import d.j.c.a.e.e_2;

/** The entries of one line and how it is drawn; sizes are in dp. */
public class l implements ILineDataSet {
    private final String label;
    private List<Entry> entries;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean circleHole = true;
    private DashPathEffect lineDash;
    private DashPathEffect highlightDash;
    private boolean drawValues = true;
    private float valueTextSize = 9f;
    private boolean drawFilled;
    private e_2 fillFormatter;
    private Drawable fillDrawable;
    private int fillColor = 0xFF8CEAFF;
    private float formLineWidth = 1f;
    private DashPathEffect formDash;
    private float formSize = 8f;

    /** Mode: entries are joined by straight lines, the one mode the code uses. */
    public enum a_2 {
        LINEAR
    }

    public l(List<Entry> entries, String label) {
        this.label = label;
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        P0();
    }

    /** setValues. */
    public void c1(List<Entry> values) {
        entries = values != null ? values : new ArrayList<Entry>();
    }

    /** notifyDataSetChanged: recomputes the bounds of the entries. */
    public void P0() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    /** setMode. */
    public void p1(a_2 mode) {
    }

    /** setDrawIcons: entries carry no icons here, so there is nothing to draw. */
    public void S0(boolean enabled) {
    }

    /** setDrawValues. */
    public void T0(boolean enabled) {
        drawValues = enabled;
    }

    /** enableDashedLine. */
    public void j1(float lineLength, float spaceLength, float phase) {
        lineDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** setColor. */
    public void R0(int color) {
        this.color = color;
    }

    /** setCircleColor. */
    public void l1(int color) {
        circleColor = color;
    }

    /** setLineWidth. */
    public void i1(float width) {
        lineWidth = width;
    }

    /** setCircleRadius. */
    public void m1(float radius) {
        circleRadius = radius;
    }

    /** setDrawCircleHole. */
    public void n1(boolean enabled) {
        circleHole = enabled;
    }

    /** setFormLineWidth. */
    public void V0(float width) {
        formLineWidth = width;
    }

    /** setFormLineDashEffect. */
    public void U0(DashPathEffect dash) {
        formDash = dash;
    }

    /** setFormSize. */
    public void W0(float size) {
        formSize = size;
    }

    /** setValueTextSize. */
    public void X0(float size) {
        valueTextSize = size;
    }

    /** enableDashedHighlightLine. */
    public void e1(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** setDrawFilled. */
    public void f1(boolean filled) {
        drawFilled = filled;
    }

    /** setFillFormatter. */
    public void o1(e_2 formatter) {
        fillFormatter = formatter;
    }

    /** setFillDrawable. */
    public void h1(Drawable drawable) {
        fillDrawable = drawable;
    }

    /** setFillColor. */
    public void g1(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawCircleHole() {
        return circleHole;
    }

    public DashPathEffect getLineDash() {
        return lineDash;
    }

    public DashPathEffect getHighlightDash() {
        return highlightDash;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public e_2 getFillFormatter() {
        return fillFormatter;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public DashPathEffect getFormDash() {
        return formDash;
    }

    public float getFormSize() {
        return formSize;
    }
}
