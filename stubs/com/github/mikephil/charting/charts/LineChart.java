// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws each data set as a line over x = entry x, y = entry value, with grid, axis labels from
 * the axes' formatters, optional fill, and the legend. A tap selects the nearest entry. Zooming
 * and dragging are not implemented: the whole data range is always shown.
 */
public class LineChart extends View implements LineDataProvider {
    private static final int Y_LABELS = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private boolean touchEnabled = true;
    private boolean drawGridBackground = true;
    private Highlight highlight;
    private float phaseX = 1f;
    private float yMin;
    private float yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is only held here and onDraw never paints it, whereas the library's chart
     * draws the description text in its lower right corner while it is enabled.
     */
    public Description getDescription() {
        return description;
    }

    /** Redraws from the data's current bounds. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The lines are drawn in from left to right. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        // Selection runs only on ACTION_UP, wherever the gesture started, so a drag also ends in a
        // selection; the library's chart selects on a single tap and, by default, moves the
        // highlight with the finger while dragging.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    private void select(float touchX, float touchY) {
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        if (content.contains(touchX, touchY)) {
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : ((LineDataSet) data.getDataSetByIndex(i)).getEntries()) {
                    float distance = Math.abs(xPixel(e.getX()) - touchX) * 4 + Math.abs(yPixel(e.getY()) - touchY);
                    if (distance < best) {
                        best = distance;
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
        }
        if (nearest == null || (highlight != null && highlight.getX() == nearest.getX()
                && highlight.getDataSetIndex() == nearestSet)) {
            highlight = null;
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (selectedListener != null) {
                selectedListener.onValueSelected(nearest, highlight);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0 || data.getXMax() < data.getXMin()) {
            return;
        }
        float textSize = sp(10);
        paint.setTextSize(textSize);
        yMin = axisLeft.hasCustomMinimum() ? axisLeft.getCustomMinimum() : data.getYMin();
        yMax = data.getYMax();
        // Only the top gets headroom here: 10% of the range, or 0.1 when the range is below 1. The
        // library's YAxis by default also lowers the bottom by 10% of the range unless a minimum
        // is set.
        yMax += Math.max(yMax - yMin, 1f) * 0.1f;
        axisLeft.setShownMinimum(yMin);
        axisRight.setShownMinimum(yMin);

        // Ticks split the range into equal steps with no rounding, so ticks(0, 5.5, 6) gives 0,
        // 1.1, 2.2, 3.3, 4.4 and 5.5, and the right axis reuses the left axis's range. The library
        // rounds each axis's interval to readable steps and gives the right axis its own range
        // from the data sets that depend on it.
        float[] yTicks = ticks(yMin, yMax, Y_LABELS);
        float[] xTicks = ticks(data.getXMin(), data.getXMax(), Math.max(xAxis.getLabelCount(), 2));
        float leftWidth = axisLeft.isEnabled() ? labelWidth(axisLeft, yTicks) + dp(6) : dp(4);
        float rightWidth = axisRight.isEnabled() ? labelWidth(axisRight, yTicks) + dp(6) : dp(4);
        float legendHeight = legend.isEnabled() ? textSize + dp(8) : 0;
        float bottom = (xAxis.isEnabled() ? textSize + dp(8) : dp(4)) + legendHeight;
        content.set(getPaddingLeft() + leftWidth, getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - rightWidth, getHeight() - getPaddingBottom() - bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas, xTicks, yTicks);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawSet(canvas, (LineDataSet) data.getDataSetByIndex(i));
        }
        drawHighlight(canvas);
        drawLabels(canvas, xTicks, yTicks, textSize);
        if (legend.isEnabled()) {
            drawLegend(canvas, textSize);
        }
    }

    private void drawGrid(Canvas canvas, float[] xTicks, float[] yTicks) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.GRAY);
        if (axisLeft.isDrawGridLines()) {
            paint.setPathEffect(axisLeft.getGridDash());
            for (float y : yTicks) {
                line(canvas, content.left, yPixel(y), content.right, yPixel(y));
            }
        }
        if (xAxis.isDrawGridLines()) {
            paint.setPathEffect(xAxis.getGridDash());
            for (float x : xTicks) {
                line(canvas, xPixel(x), content.top, xPixel(x), content.bottom);
            }
        }
        paint.setPathEffect(null);
        if (xAxis.isEnabled()) {
            line(canvas, content.left, content.bottom, content.right, content.bottom);
        }
        if (axisLeft.isEnabled()) {
            line(canvas, content.left, content.top, content.left, content.bottom);
        }
        if (axisRight.isEnabled()) {
            line(canvas, content.right, content.top, content.right, content.bottom);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        float lastX = data.getXMin() + (data.getXMax() - data.getXMin()) * phaseX;
        Path path = new Path();
        float firstPixel = 0;
        float lastPixel = 0;
        int shown = 0;
        for (Entry e : entries) {
            if (e.getX() > lastX) {
                break;
            }
            lastPixel = xPixel(e.getX());
            if (shown++ == 0) {
                firstPixel = lastPixel;
                path.moveTo(lastPixel, yPixel(e.getY()));
            } else {
                path.lineTo(lastPixel, yPixel(e.getY()));
            }
        }
        if (shown == 0) {
            return;
        }
        if (set.isDrawFilled() && shown > 1) {
            float fillValue = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
            float fillY = Math.max(content.top, Math.min(content.bottom, yPixel(fillValue)));
            Path fill = new Path(path);
            fill.lineTo(lastPixel, fillY);
            fill.lineTo(firstPixel, fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setPathEffect(set.getLineDash());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);

        float radius = dp(set.getCircleRadius());
        // Point values always use this fixed pattern with at most two decimals, instead of the
        // data set's value formatter that the library applies.
        DecimalFormat valueFormat = new DecimalFormat("#,##0.##");
        for (Entry e : entries) {
            if (e.getX() > lastX) {
                break;
            }
            float x = xPixel(e.getX());
            float y = yPixel(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHole() && radius > dp(1)) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            if (set.isDrawValues()) {
                paint.setColor(set.getColor());
                paint.setTextSize(sp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueFormat.format(e.getY()), x, y - radius - dp(2), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return;
        }
        LineDataSet set = (LineDataSet) data.getDataSetByIndex(highlight.getDataSetIndex());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.rgb(255, 187, 115));
        paint.setPathEffect(set.getHighlightDash());
        float x = xPixel(highlight.getX());
        float y = yPixel(highlight.getY());
        line(canvas, x, content.top, x, content.bottom);
        line(canvas, content.left, y, content.right, y);
        paint.setPathEffect(null);
    }

    private void drawLabels(Canvas canvas, float[] xTicks, float[] yTicks, float textSize) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(textSize);
        for (float y : yTicks) {
            float baseline = yPixel(y) + textSize / 3;
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(axisLeft, y), content.left - dp(3), baseline, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(axisRight, y), content.right + dp(3), baseline, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x : xTicks) {
                String text = label(xAxis, x);
                float half = paint.measureText(text) / 2;
                float at = Math.max(half, Math.min(getWidth() - half, xPixel(x)));
                canvas.drawText(text, at, content.bottom + textSize + dp(3), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas, float textSize) {
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(4) - textSize / 3;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            float formSize = dp(set.getFormSize());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getFormLineWidth()));
            paint.setPathEffect(set.getFormDash());
            // Every legend form is drawn as a short line, while the library's legend draws each
            // data set's chosen form, which by default is a filled square.
            line(canvas, x, y, x + formSize, y);
            paint.setPathEffect(null);
            x += formSize + dp(4);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, y + textSize / 3, paint);
            x += paint.measureText(label) + dp(10);
        }
    }

    private String label(AxisBase axis, float value) {
        String text = axis.getFormatter().getAxisLabel(value, axis);
        return text != null ? text : "";
    }

    private float labelWidth(AxisBase axis, float[] ticks) {
        float widest = 0;
        for (float value : ticks) {
            widest = Math.max(widest, paint.measureText(label(axis, value)));
        }
        return widest;
    }

    private static float[] ticks(float min, float max, int count) {
        float[] ticks = new float[count];
        for (int i = 0; i < count; i++) {
            ticks[i] = count == 1 ? min : min + (max - min) * i / (count - 1);
        }
        return ticks;
    }

    private float xPixel(float x) {
        float span = data.getXMax() - data.getXMin();
        return span == 0 ? content.centerX() : content.left + (x - data.getXMin()) / span * content.width();
    }

    private float yPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
