/*
 * Draws its drawable cut to a rounded rectangle when shape is 1, or to a circle for any other
 * shape, by painting the drawable into an offscreen bitmap and masking it with a black shape
 * bitmap under DST_IN, which keeps only pixels where the mask is opaque. The finished image is
 * held through a weak reference and reused until invalidate clears it or it is collected. The
 * two-argument constructor sets shape to 1 and reads the radius from a dimension resource;
 * onMeasure squares the view only when shape is 0.
 */
package com.talrivan.chain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrivan.chain.R;

import java.lang.ref.WeakReference;

public class RadianSmallImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels for the rounded rectangle mask.
     */
    public int radius;
    /**
     * 1 selects the rounded rectangle; any other value draws a circle mask, and 0 also makes
     * onMeasure square the view.
     */
    public int shape;

    /**
     * Mask built by getBitmap; it is recycled after one use in onDraw, so the next rebuild sees
     * isRecycled and makes a fresh one.
     */
    public Bitmap cachedBitmap;
    /**
     * Weak so the finished image can be reclaimed under memory pressure, in which case onDraw
     * rebuilds it.
     */
    public WeakReference<Bitmap> cachedBitmapRef;
    public Paint paint;
    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public RadianSmallImageView(Context context) {
        this(context, null);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public RadianSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        radius = (int) getResources().getDimension(R.dimen.space_normal);
        shape = 1;
    }

    public Bitmap getBitmap() {
        Bitmap tempBitmap = null;
        try {

            // The mask matches the view size; running out of memory is swallowed and null is
            // returned, so onDraw then caches nothing.
            tempBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.BLACK);
            if (shape == 1) {
                canvas.drawRoundRect(new RectF(0, 0, this.getWidth(), this.getHeight()), radius,
                        radius, mPaint);
            } else {
                // The circle's centre and radius both come from the width alone.
                canvas.drawCircle(this.getWidth() / 2, this.getWidth() / 2, this.getWidth() / 2,
                        mPaint);
            }
        } catch (OutOfMemoryError e) {
        }

        return tempBitmap;
    }


    @Override
    public void invalidate() {
        // Every invalidate drops the cached image and mask so the next onDraw rebuilds both from
        // the current drawable and size.
        cachedBitmapRef = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        super.invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bmp = cachedBitmapRef == null ? null : cachedBitmapRef.get();

        if (bmp == null || bmp.isRecycled()) {
            Drawable drawable = getDrawable();
            int w = getMeasuredWidth(), h = getMeasuredHeight();
            if (drawable != null) {
                try {
                    bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas bmpCanvas = new Canvas(bmp);
                    float ratio;
                    if (shape == 1) {
                        // ratio scales the measured size up to the laid-out size: for a 200x100
                        // layout measured at 100x100, max(2.0, 1.0) is 2, so the drawable gets
                        // 200x200 bounds and its lower half falls outside the bitmap.
                        ratio = Math.max((1.0f * getWidth() / w), (1.0f * getHeight() / h));
                    } else {
                        // For circles the width is divided by the smaller measured side, so a
                        // 100x100 view gives ratio 1.
                        ratio = 1.0f * getWidth() / Math.min(w, h);
                    }
                    drawable.setBounds(0, 0, (int) (ratio * w), (int) (ratio * h));
                    drawable.draw(bmpCanvas);

                    if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                        cachedBitmap = getBitmap();
                    }

                    // reset clears settings from earlier draws before DST_IN is set; filtering is
                    // off because the mask is drawn at its own size.
                    paint.reset();
                    paint.setFilterBitmap(false);
                    paint.setXfermode(xfermode);

                    if (cachedBitmap != null) {
                        // DST_IN keeps the drawable's pixels only where the mask is opaque,
                        // cutting away the corners or everything outside the circle.
                        bmpCanvas.drawBitmap(cachedBitmap, 0, 0, paint);
                        paint.setXfermode(null);

                        canvas.drawBitmap(bmp, 0, 0, null);
                        // The image is cached only when a mask existed; without one nothing is
                        // cached and the next draw tries again.
                        cachedBitmapRef = new WeakReference<>(bmp);
                        cachedBitmap.recycle();
                    }
                } catch (OutOfMemoryError e) {
                }
            }
        }

        // On a cache hit this is the only draw; bmp stays null when there is no drawable, so
        // nothing is drawn.
        if (bmp != null) {
            paint.setXfermode(null);
            canvas.drawBitmap(bmp, 0, 0, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only shape 0 is squared to the smaller measured side; other circle values keep their
        // measured size.
        if (shape == 0) {
            int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(width, width);
        }
    }
}
