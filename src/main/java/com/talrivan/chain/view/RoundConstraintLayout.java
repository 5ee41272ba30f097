/*
 * A RelativeLayout that clips all of its drawing, background and children included, to its bounds
 * with each corner rounded by 8 dp. onSizeChanged keeps bounds equal to the view size, and draw
 * rebuilds the clip path from them on every pass before running the normal drawing inside a save
 * and restore pair. Before the first size change bounds is empty, so the clip hides everything.
 */
package com.talrivan.chain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tuicore.slide.DisplayUtil;

public class RoundConstraintLayout extends RelativeLayout {
    public float cornerRadius = 200f;
    public Path clipPath = new Path();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();
    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * One Path is reused; all eight radii, an x and a y for each of the four corners, are 8 dp
     * converted to pixels on every call.
     */
    public final Path buildClipPath() {
        // 重置旧的裁剪路径数据
        clipPath.reset();
        //给四个角加上圆角弧度
        clipPath.addRoundRect(
                bounds,
                new float[]{  DisplayUtil.dip2px(getContext(),8.0F) ,
                        DisplayUtil.dip2px(getContext(),8.0F),
                        DisplayUtil.dip2px(getContext(),8.0F),
                        DisplayUtil.dip2px(getContext(),8.0F),
                        DisplayUtil.dip2px(getContext(),8.0F),
                        DisplayUtil.dip2px(getContext(),8.0F),
                        DisplayUtil.dip2px(getContext(),8.0F),
                        DisplayUtil.dip2px(getContext(),8.0F),
                },
                Path.Direction.CCW
        );
        return clipPath;
    }

    /**
     * Clipping in draw rather than dispatchDraw also rounds the background; restore must follow so
     * the clip does not reach later drawing on the same canvas.
     */
    @SuppressLint("MissingSuperCall") // 实际上手动调用了 super.draw()
    @Override
    public void draw(Canvas c) {
        // 保存画布状态
        c.save();
        // 裁剪画布
        c.clipPath(buildClipPath());

        // 执行原本的绘制流程
        super.draw(c);
        // 释放画布状态
        c.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds span the full view from the origin; the clip path picks up the new size on the
        // next draw.
        bounds.set(0, 0, w, h);
    }
}
