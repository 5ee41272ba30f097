package com.talrivan.chain.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BoldTextView whose outline width is set from code, e.g. thicker for the selected tab.
 */
public class BoldTextView3 extends BoldTextView {

    public BoldTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
