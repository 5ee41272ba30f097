/*
 * Banner page indicator that draws one rounded bar per page in a row, the current page's bar with
 * the selected width and colour and every other bar with the normal ones. onMeasure sizes the view
 * to fit the row exactly, and both methods keep only the parent's drawing and measurement when
 * there are fewer than two pages. All sizes, colours and the current position come from the
 * inherited config.
 */
package com.talrivan.chain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 矩形指示器
 */
public class RectangleIndicator extends BaseIndicator {
    //定义一个矩形类对象
    public RectF rect = new RectF();

    public RectangleIndicator(Context context) {
        this(context, null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //从config获取数量
        int count = config.getIndicatorSize();
        //小于等于1的时候，就没必要往下执行了
        if (count <= 1) {
            return;
        }
        //记录绘制偏移
        float current = 0;

        //遍历绘制
        for (int i = 0; i < count; i++) {
            //判断选中和非选中画笔颜色显示不同
            mPaint.setColor((config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor()));

            // Widths are chosen per bar: with 3 pages, normal width 10, selected width 20, spacing
            // 5 and page 1 selected, the bars span 0-10, 15-35 and 40-50.
            int width = 0;
            //选中时宽度显示选中宽度
            if (config.getCurrentPosition() == i) {
                // The selected bar uses the configured selected width; the others use the normal width.
                width = config.getSelectedWidth();
            } else {
                //否则显示普通宽度
                width = config.getNormalWidth();
            }
            //设置矩形的位置
            rect.set(current, 0, current + width, config.getHeight());
            //重新设置绘制的偏移位置
            current += width + config.getIndicatorSpace();

            //利用画布绘制矩形
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取数量
        int count = config.getIndicatorSize();
        // One page or none keeps the parent's size, matching onDraw, which draws no bars then.
        // Otherwise the width for the same example is 10*2+20+5*2 = 50, exactly where the last bar
        // ends.
        if (count <= 1) {
            return;
        }
        //设置测量出来的最终宽高
        setMeasuredDimension(config.getNormalWidth() * (count - 1) + config.getSelectedWidth() + config.getIndicatorSpace() * (count - 1), config.getHeight());

    }
}
