// Stand-in for MPAndroidChart's LineDataSet (not served).
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line and how it is drawn; sizes are in dp. */
public class LineDataSet implements ILineDataSet {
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
    private IFillFormatter fillFormatter;
    private Drawable fillDrawable;
    private int fillColor = 0xFF8CEAFF;
    private float formLineWidth = 1f;
    private DashPathEffect formDash;
    private float formSize = 8f;

    /** Entries are joined by straight lines, the one mode the code uses. */
    public enum Mode {
        LINEAR
    }

    public LineDataSet(List<Entry> entries, String label) {
        this.label = label;
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        notifyDataSetChanged();
    }

    public void setValues(List<Entry> values) {
        // Bounds are not recomputed here, so getYMin and the other bound getters keep their old
        // values until notifyDataSetChanged is called; MPAndroidChart recomputes them when new
        // values are set.
        entries = values != null ? values : new ArrayList<Entry>();
    }

    /** Recomputes the bounds of the entries. */
    public void notifyDataSetChanged() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    public void setMode(Mode mode) {
    }

    /** Entries carry no icons here, so there is nothing to draw. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        lineDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        // The width is stored unchanged, whereas MPAndroidChart clamps it to 0 to 10 dp and
        // converts it to pixels.
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        // Any radius is kept here, whereas MPAndroidChart ignores a radius below 1 and converts an
        // accepted one to pixels.
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        circleHole = enabled;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect dash) {
        formDash = dash;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        // A null formatter stays null here, whereas MPAndroidChart puts its default fill formatter
        // in its place.
        fillFormatter = formatter;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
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

    public IFillFormatter getFillFormatter() {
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
