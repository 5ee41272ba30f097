/*
 * An ExpandableListView that measures to the full height of all its rows, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.talrivan.chain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 描述:扩展的ExpandableListView,用于完全显示
 */

public class SuperExpandableListView extends ExpandableListView {
    public SuperExpandableListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a measure spec's size bits; under
        // AT_MOST the list measures every row and reports their summed height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SuperExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
