/*
 * Draws a scroll indicator for a bound RecyclerView. onDraw paints the track, then places the
 * thumb from the list's scroll offset over its scrollable range. Setters and scroll events only
 * invalidate, so all geometry is recomputed on the next draw.
 */
package com.galvafen.mylibrary.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal scroll bar under a RecyclerView: a rounded track with a shorter rounded thumb
 * that moves along it as the list scrolls sideways. Sizes are in pixels.
 */
public class RoundedLinesIndicator extends View {
    /**
     * Paint and rect are reused for both shapes on every draw, recoloured and reshaped each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    private float radius;
    private int trackColor;
    private int thumbColor;
    private int thumbWidth;
    private int scrollBarWidth;
    private int scrollBarHeight;

    public RoundedLinesIndicator(Context context) {
        super(context);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
        invalidate();
    }

    public void setScrollBarWidth(int scrollBarWidth) {
        this.scrollBarWidth = scrollBarWidth;
        invalidate();
    }

    public void setScrollBarHeight(int scrollBarHeight) {
        this.scrollBarHeight = scrollBarHeight;
        invalidate();
    }

    /** The thumb follows this list's horizontal scrolling. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // A scroll only requests a redraw; the position itself is read from the list in
                // onDraw.
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(trackColor);
        // The track starts at the view's top-left and uses scrollBarWidth and scrollBarHeight, not
        // the view's measured size.
        rect.set(0, 0, scrollBarWidth, scrollBarHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float progress = 0;
        if (recyclerView != null) {
            // Range is how far the content can move: total width minus the visible part. At zero
            // or less, progress stays 0 and the thumb sits at the left.
            int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
            if (range > 0) {
                // For example, range 1000 and offset 250 give progress 0.25; min keeps overscroll
                // from passing 1.
                progress = Math.min(1f, recyclerView.computeHorizontalScrollOffset() / (float) range);
            }
        }
        // The thumb travels only the track width left after its own width. Track 200, thumb 40 and
        // progress 0.25 put it at 40.
        float left = (scrollBarWidth - thumbWidth) * progress;
        paint.setColor(thumbColor);
        rect.set(left, 0, left + thumbWidth, scrollBarHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
