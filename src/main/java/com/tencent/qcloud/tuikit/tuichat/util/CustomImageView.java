package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.shehuan.niv.NiceImageView;

/**
 * Image view that clips its drawing to its current size and sizes its height from the drawable's
 * aspect ratio, up to 142dp.
 */
public class CustomImageView extends NiceImageView{
    public CustomImageView(Context context) {
        super(context);
    }
    private Rect mCropRect; //需要裁切的区域
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null != drawable) {
            // The clip rect follows the current view size at each draw that has a drawable.
            if (null == mCropRect) {
                mCropRect = new Rect();
            }
            mCropRect.set(0, 0, getWidth(), getHeight());

            // save and restore keep the clip on this view's drawing only, so it does not carry
            // over to what the canvas draws next.
            canvas.save();
            canvas.clipRect(mCropRect);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        Drawable drawable = getDrawable();
        if (null != drawable) {
            // The height follows the drawable's aspect ratio. For example, 300px wide and a
            // 400x200 drawable give 300 / 2.0 = 150.
            int desiredHeight = (int) (widthSize / ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()));
            setMeasuredDimension(widthSize, desiredHeight > Utils.dip2px(getContext(),142.0F) ? Utils.dip2px(getContext(),142.0F) : desiredHeight); //对View重新设置宽高
        } else {
            // With no drawable, only the width is replaced and the parent's measured height is
            // kept.
            setMeasuredDimension(widthSize, getMeasuredHeight()); //对View重新设置宽高
        }
    }

}
