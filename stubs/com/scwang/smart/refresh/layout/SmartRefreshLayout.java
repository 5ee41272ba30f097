// Stand-in for SmartRefreshLayout's SmartRefreshLayout (not served under the names this code uses).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view (a list) with a header above it and a footer below it. Pulling the
 * content down past its top, by the header's height, refreshes; pulling it up past its end, by
 * the footer's height, loads more. Each calls its listener and lasts until the code calls one of
 * the finish methods. After "no more data" a pull up shows the footer's text and loads nothing.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private View content;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    /** How far the content is moved: down (>0) shows the header, up (<0) the footer. */
    private int offset;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- header, footer, content ----

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        showTexts();
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        showTexts();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        showTexts();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof ClassicsHeader) && !(child instanceof ClassicsFooter)) {
            content = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
        }
    }

    // ---- listeners and switches ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Whether pulling down refreshes. */
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Whether pulling up loads more. */
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Whether there is no more data (pulling up then loads nothing). */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showTexts();
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    // ---- finishing ----

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    /** Ends refreshing after this many milliseconds. */
    public void finishRefresh(int delayed) {
        if (delayed > 0) {
            postDelayed(() -> finishRefresh(0), delayed);
        } else if (state == REFRESHING) {
            moveTo(IDLE, 0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            moveTo(IDLE, 0);
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    // ---- pulling ----

    private void startRefresh() {
        moveTo(REFRESHING, edgeHeight(header));
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        moveTo(LOADING, -edgeHeight(footer));
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void moveTo(int state, int offset) {
        this.state = state;
        this.offset = offset;
        showTexts();
        requestLayout();
    }

    private void showTexts() {
        if (header != null) {
            if (state == REFRESHING) {
                header.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
            } else if (state == PULLING_DOWN && offset >= edgeHeight(header)) {
                header.setText(ClassicsHeader.REFRESH_HEADER_RELEASE);
            } else {
                header.setText("");
            }
        }
        if (footer != null) {
            footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : "");
        }
    }

    private boolean canPull(float dy) {
        if (content == null || state != IDLE || Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (canPull(dy)) {
                    state = dy > 0 ? PULLING_DOWN : PULLING_UP;
                    downY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULLING_DOWN && state != PULLING_UP) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((ev.getY() - downY) / 2);
                offset = state == PULLING_DOWN ? Math.max(0, pulled) : Math.min(0, pulled);
                showTexts();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PULLING_DOWN && offset >= edgeHeight(header)) {
                    startRefresh();
                } else if (state == PULLING_UP && -offset >= edgeHeight(footer) && !noMoreData) {
                    startLoadMore();
                } else {
                    moveTo(IDLE, 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveTo(IDLE, 0);
                return true;
            default:
                return true;
        }
    }

    // ---- measuring and laying out ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (View edge : new View[] {header, footer}) {
            if (edge != null) {
                edge.measure(innerWidth, MeasureSpec.makeMeasureSpec(edge.getLayoutParams().height > 0
                        ? edge.getLayoutParams().height : dp(60), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentTop = top + lp.topMargin + offset;
            content.layout(left + lp.leftMargin, contentTop,
                    left + lp.leftMargin + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (footer != null) {
            footer.layout(left, bottom + offset, left + footer.getMeasuredWidth(), bottom + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** How far the content is pulled to refresh or load more: the header's or footer's height. */
    private int edgeHeight(View edge) {
        return edge != null && edge.getHeight() > 0 ? edge.getHeight() : dp(60);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
