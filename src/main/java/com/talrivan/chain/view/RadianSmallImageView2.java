/*
 * Shows its drawable inside a rounded rectangle when shape is 1, or inside a circle for any other
 * shape. The drawable is painted into a bitmap the size of the view, then a black mask of the
 * shape is drawn over it with DST_IN so pixels outside the mask become transparent. The result is
 * kept behind a weak reference and drawn again as is until invalidate discards it or memory
 * pressure clears it. The two-argument constructor sets shape to 1 and takes the corner radius
 * from a dimension resource; onMeasure makes the view square only when shape is 0.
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

public class RadianSmallImageView2 extends AppCompatImageView {
    /**
     * Radius in pixels of the mask's rounded corners.
     */
    public int radius;
    /**
     * 1 means rounded rectangle, anything else a circle; only 0 also makes the view square.
     */
    public int shape;

    /**
     * Mask produced by getBitmap; it is recycled right after masking, which makes the next rebuild
     * create a new one.
     */
    public Bitmap cachedBitmap;
    /**
     * Held weakly so the masked image may be collected, which forces onDraw to rebuild it.
     */
    public WeakReference<Bitmap> cachedBitmapRef;
    public Paint paint;
    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public RadianSmallImageView2(Context context) {
        this(context, null);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public RadianSmallImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        radius = (int) getResources().getDimension(R.dimen.space_large2);
        shape = 1;
    }

    public Bitmap getBitmap() {
        Bitmap tempBitmap = null;
        try {

            // A mask the size of the view; an out-of-memory error leaves it null and onDraw then
            // caches no image.
            tempBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.BLACK);
            if (shape == 1) {
                canvas.drawRoundRect(new RectF(0, 0, this.getWidth(), this.getHeight()), radius,
                        radius, mPaint);
            } else {
                // Both the circle's centre and its radius are taken from the width.
                canvas.drawCircle(this.getWidth() / 2, this.getWidth() / 2, this.getWidth() / 2,
                        mPaint);
            }
        } catch (OutOfMemoryError e) {
        }

        return tempBitmap;
    }


    @Override
    public void invalidate() {
        // Discards the masked image and the mask so the next draw starts again from the current
        // drawable.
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
                        // Scales measured size to laid-out size, picking the larger factor so the
                        // drawable covers the view: layout 300x150 over measured 150x150 gives
                        // max(2.0, 1.0) = 2 and bounds of 300x300, clipped at the bottom.
                        ratio = Math.max((1.0f * getWidth() / w), (1.0f * getHeight() / h));
                    } else {
                        // Circle case: width over the smaller measured side, 1 when layout and
                        // measurement agree.
                        ratio = 1.0f * getWidth() / Math.min(w, h);
                    }
                    drawable.setBounds(0, 0, (int) (ratio * w), (int) (ratio * h));
                    drawable.draw(bmpCanvas);

                    if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                        cachedBitmap = getBitmap();
                    }

                    // Clears state left from earlier draws, then sets DST_IN; filtering is off
                    // since the mask needs no scaling.
                    paint.reset();
                    paint.setFilterBitmap(false);
                    paint.setXfermode(xfermode);

                    if (cachedBitmap != null) {
                        // Under DST_IN the drawable's pixels survive only where the mask is
                        // opaque, removing the area outside the shape.
                        bmpCanvas.drawBitmap(cachedBitmap, 0, 0, paint);
                        paint.setXfermode(null);

                        canvas.drawBitmap(bmp, 0, 0, null);
                        // Caching happens only when a mask was made; otherwise the next draw
                        // rebuilds again.
                        cachedBitmapRef = new WeakReference<>(bmp);
                        cachedBitmap.recycle();
                    }
                } catch (OutOfMemoryError e) {
                }
            }
        }

        // A cache hit draws only here; a missing drawable leaves bmp null and the view empty.
        if (bmp != null) {
            paint.setXfermode(null);
            canvas.drawBitmap(bmp, 0, 0, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squaring to the smaller measured side happens only for shape 0.
        if (shape == 0) {
            int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(width, width);
        }
    }
}
