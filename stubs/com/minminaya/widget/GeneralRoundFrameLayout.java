// Stand-in for GeneralRoundView's GeneralRoundFrameLayout (com.minminaya, JitPack only; not served): the code uses it only as a frame.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
