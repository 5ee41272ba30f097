package com.talrivan.chain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the whole area it covers, which also takes the touches meant for what lies
 * below. show() shows it, hide() hides it.
 */
public class FullLoadingView extends FrameLayout {

    public FullLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the spinner. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the spinner. */
    public void hide() {
        setVisibility(GONE);
    }
}
