/*
 * A ScrollView that passes its vertical scroll offset to one optional listener each time
 * computeScroll runs.
 */
package com.talrivan.chain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * 给ScrollView定义一个滚动监听的接口
     */
    public interface ScrollListener {
        void onScrolled(int y);
    }

    public ScrollListener scrollListener;

    /**
     * 计算滚动时，把当前的 ScrollY 值回调给监听者。
     */
    @Override
    public void computeScroll() {
        // The parent runs first so getScrollY already reflects the step it just computed;
        // computeScroll runs on every draw, so the listener can receive the same value several
        // times in a row.
        super.computeScroll();
        if (scrollListener != null) {
            scrollListener.onScrolled(getScrollY());
        }
    }

    //此方法是给ScrollView添加滚动监听的事件
    public void setOnScrollListener(ScrollListener listener){
        scrollListener = listener;
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
