/*
 * Draws a vertical column of letter strings, each centred in an equal slice of the padded height,
 * and reports which slice a finger is over. Touch down and move turn the y coordinate into an
 * index, store that letter in currentLetter, tell the listener with show set to true and redraw,
 * so onDraw paints that entry blue and the rest grey. Touch up reports the last letter with show
 * false. setLetters replaces the array and sets the layout height to 100 pixels per letter, capped
 * at three quarters of the screen height, so layout params must already exist when it is called.
 */
package com.talrivan.chain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talrivan.chain.R;

import com.tencent.qcloud.tuicore.util.ScreenUtils;

/**
 * 描述:字母显示
 */

public class LetterSideBar extends View {
    public Paint paint;
    /**
     * Starts empty, so onDraw and onTouchEvent do nothing until setLetters supplies entries.
     */
    public String[] letters = new String[0];
    /**
     * Compared with equals against each entry in onDraw; the empty start value matches no letter
     * unless the array holds an empty string.
     */
    public String currentLetter = "";
    public LetterTouchListener touchListener;

    public interface LetterTouchListener {

        /**
         * show is true while a finger is down or moving and false once it lifts.
         */
        void onLetterSelected(CharSequence text, boolean show);
    }

    public LetterSideBar(Context context) {
        this(context, null);

    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        // The size is 27 raw pixels, not scaled by density; onDraw sets the same size again before
        // each letter.
        paint.setTextSize(9*3);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制
        for (int i = 0; i < letters.length; i++) {
            //字母宽度
            float letterWidth = paint.measureText(letters[i]);
            //绘制的区域  = 总高度 / letters.length
            int height = (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.length;
            //x坐标 = getwidth / 2 - letterWidth / 2
            //y坐标 =  i * height + height / 2 + getPaddingTop()
            float x = getWidth() / 2 - letterWidth / 2;
            // y is the centre of slice i: with 270 px of padded height and 26 letters each slice
            // is 10 px by integer division, so letter 3 centres at 3*10+5 plus the top padding.
            float y=i * height + height / 2 + getPaddingTop();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // dy moves from the centre line to the text baseline, half the font's full height
            // minus its descent, so the glyphs sit vertically centred on y.
            float dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = y + dy;
            // The shared Paint gets its colour set on every pass, blue for the touched letter and
            // the grey resource colour for all others, so no colour carries over between letters.
            if (currentLetter.equals(letters[i])) {
                paint.setColor(Color.BLUE);
                paint.setTextSize(9*3);
                Paint paint = new Paint();
                canvas.drawText(letters[i], x, baseline, this.paint); // 绘制选中的字符
            } else {
                paint.setColor(getResources().getColor(R.color.color_c0c4cc));
                paint.setTextSize(9*3);
                canvas.drawText(letters[i], x, baseline, this.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (letters.length > 0) {
                    // y is measured from the top padding and the slice height uses integer
                    // division; with 260 px and 26 letters each slice is 10 px, so a touch at y 57
                    // gives index 5.
                    int y = (int) event.getY() - getPaddingTop();
                    int height = getHeight() - getPaddingTop() - getPaddingBottom();
                    int i = y / (height / letters.length);
                    // Touches above the top padding or below the last slice give indexes out of
                    // range, so they are clamped to the first or last letter.
                    if (i < 0) {
                        i = 0;
                    }
                    if (i > letters.length - 1) {
                        i = letters.length - 1;
                    }
                    currentLetter = letters[i];
                    if (touchListener != null) {
                        touchListener.onLetterSelected(letters[i], true);
                    }
                    invalidate();//redraw
                }
                break;
            // Reports the last selected letter, which is still the empty starting string if no
            // down or move chose one.
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onLetterSelected(currentLetter, false);
                }
                break;
        }
        // Always consumes the event so the view keeps receiving the move and up events of the same
        // gesture.
        return true;
    }

    public void setLetterTouchListener(LetterTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight(getContext(), false);
        // Each letter is budgeted 100 px; 26 letters want 2600 px, which on a 2000 px screen is
        // capped at 1500 px.
        int letterHeight = letters.length * 100;
        int maxHeigt = screenHeight - screenHeight / 4;
        if (letterHeight > maxHeigt) {
            layoutParams.height = maxHeigt;
        } else {
            layoutParams.height = letterHeight;
        }
        setLayoutParams(layoutParams);
    }
}
