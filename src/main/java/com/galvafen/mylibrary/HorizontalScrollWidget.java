/*
 * Builds a vertical LinearLayout that hosts a horizontally scrolling RecyclerView grid with a
 * fixed number of rows, styled from XML attributes. The attribute constructors run readAttributes,
 * which fills the public fields from the styleable with pixel and color defaults. They then run
 * initView, which creates the RecyclerView with spacing decoration, padding and a horizontal
 * GridLayoutManager. A RoundedLinesIndicator can be built from the scroll-bar fields and bound to
 * that same RecyclerView, and a page count is derived from dataList and rows times columns.
 */
package com.galvafen.mylibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.mylibrary.decoration.SpaceItemDecoration;
import com.galvafen.mylibrary.indicator.RoundedLinesIndicator;

import java.util.List;

public class HorizontalScrollWidget<T, CBA> extends LinearLayout {

    /**
     * Span count of the horizontal grid, so the number of rows items fill; together with columns
     * it sets the items per page, 2 × 3 = 6 by default.
     */
    public int rows;
    public int columns;
    public RecyclerView recyclerView;

    /**
     * background stays -1 when no resource id is given, and applyPadding reads -1 as no
     * background; the padding values are pixels applied either to this layout or to the
     * RecyclerView.
     */
    public int background, scrollBarWidth, scrollBarHeight, thumbWidth, paddingLeft, paddingRight, paddingTop, paddingBottom;
    public int indicatorWidth, indicatorHeight,indicatorRadius,  indicatorColor, indicatorSelectedColor;
    public int trackColor,thumbColor, indicatorSpace,indicatorMarginTop,indicatorMarginBottom,rowSpacing;
    public boolean pageMode, openIndicatorScale, attachToInner;
    public float radius;
    public View indicatorView;
    /**
     * Items counted by getPageNum; null or empty gives zero pages.
     */
    public List<T> dataList;
    public final Context context;

    /**
     * Reads no attributes and builds no RecyclerView, so the fields keep Java defaults until
     * readAttributes and initView are called.
     */
    public HorizontalScrollWidget(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * readAttributes must come before initView, because initView uses rows, rowSpacing and the
     * padding fields.
     */
    public HorizontalScrollWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView();
    }

    public HorizontalScrollWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initView();
    }


    /**
     * Replaces indicatorView with a new RoundedLinesIndicator and styles it, but does not add it
     * to this layout.
     */
    private void getDefaultIndicator() {
        indicatorView = new RoundedLinesIndicator(context);
        configureIndicator();
    }
    private int getPageNum() {
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        } else {
            // Rounds up: with rows 2 and columns 3 the page size is 6, so 7 items give a quotient
            // of 1 and remainder 1, that is 2 pages, while 12 items give exactly 2; rows and
            // columns must both be nonzero or the division throws.
            int pageNum, pageSize = rows * columns;
            int dataSize = dataList.size();
            int yu = dataSize % pageSize;//求余
            int shang = dataSize / pageSize;
            if (yu == 0) {
                pageNum = shang;
            } else {
                pageNum = shang + 1;
            }
            return pageNum;
        }
    }



    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.addItemDecoration(new SpaceItemDecoration(rowSpacing, context));
        // Must follow the RecyclerView's creation, since with attachToInner false the padding goes
        // on the RecyclerView.
        applyPadding();
        // Set LayoutManager (GridLayoutManager in this case)
        GridLayoutManager layoutManager = new GridLayoutManager(context, rows, GridLayoutManager.HORIZONTAL, false);
        // In horizontal orientation the span count is the row count, so items fill each column top
        // to bottom before the grid extends to the right.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView);
    }


    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollWidget);
        rows = typedArray.getInteger(R.styleable.HorizontalScrollWidget_rows, 2);
        columns = typedArray.getInteger(R.styleable.HorizontalScrollWidget_columns, 3);
        pageMode = typedArray.getBoolean(R.styleable.HorizontalScrollWidget_pageMode, true);
        // -1 marks that no background resource was set.
        background = typedArray.getResourceId(R.styleable.HorizontalScrollWidget_background, -1);
        rowSpacing = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_row_spacing, 0);
        attachToInner = typedArray.getBoolean(R.styleable.HorizontalScrollWidget_attach_to_inner, true);
        indicatorSpace = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_indicator_space, 18);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_indicator_width, 15);
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_indicator_height, 15);
        indicatorRadius = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_indicator_radius, 8);
        openIndicatorScale = typedArray.getBoolean(R.styleable.HorizontalScrollWidget_open_indicator_scale, false);
        indicatorColor = typedArray.getColor(R.styleable.HorizontalScrollWidget_indicator_color, context.getResources().getColor(R.color.default_track_color));
        indicatorSelectedColor = typedArray.getColor(R.styleable.HorizontalScrollWidget_indicator_selected_color, context.getResources().getColor(R.color.default_thumb_color));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_padding_top, 0);
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_padding_left, 0);
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_padding_right,0);
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_padding_bottom, 0);
        // Read as a whole pixel size, then stored as a float for the indicator.
        radius = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_radius, 5);
        thumbWidth = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_thumb_width, 40);
        scrollBarWidth = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_scroll_bar_width, 120);
        scrollBarHeight = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_scroll_bar_height, 9);
        trackColor = typedArray.getInteger(R.styleable.HorizontalScrollWidget_track_color, context.getResources().getColor(R.color.default_track_color));
        thumbColor = typedArray.getInteger(R.styleable.HorizontalScrollWidget_thumb_color, context.getResources().getColor(R.color.default_thumb_color));
        indicatorMarginTop = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_indicator_margin_top,30);
        indicatorMarginBottom = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollWidget_indicator_margin_bottom,0);


        // Recycling returns the array for reuse, so every value must be read before this call.
        typedArray.recycle();
    }

    public final void applyPadding() {
        // When true, padding goes on this whole layout, so it surrounds every child; a set
        // background with zero bottom padding gets 30 px, and the field keeps that value for later
        // calls.
        if (attachToInner) {
            if (background != -1 && paddingBottom == 0) {
                paddingBottom = 30;
            }
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            recyclerView.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
        }
    }
    public final void configureIndicator() {
        // indicatorView must be a RoundedLinesIndicator or the cast throws; getDefaultIndicator
        // ensures that.
        RoundedLinesIndicator indicator =  (RoundedLinesIndicator) indicatorView;
        // The bar is sized scrollBarWidth by scrollBarHeight pixels, 120 by 9 by default, with the
        // indicator top and bottom margins.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(scrollBarWidth,scrollBarHeight);
        layoutParams.topMargin = indicatorMarginTop;
        layoutParams.bottomMargin = indicatorMarginBottom;
        indicator.setLayoutParams(layoutParams);
        indicator.setRadius(radius);
        indicator.setTrackColor(trackColor);
        indicator.setThumbColor(thumbColor);
        indicator.setThumbWidth(thumbWidth);
        indicator.setScrollBarWidth(scrollBarWidth);
        indicator.setScrollBarHeight(scrollBarHeight);
        // recyclerView must already exist, so initView has to run before this.
        indicator.bindRecyclerView(recyclerView);
    }
    //-------------------------- Getter --------------------------

    public List<T> getDataList() {
        return dataList;
    }


}
