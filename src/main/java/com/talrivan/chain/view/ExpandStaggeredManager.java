/*
 * Lays items out in spanCount staggered columns or rows, per orientation, adding nothing to the
 * base manager.
 */
package com.talrivan.chain.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of the publish lists.
 */
public class ExpandStaggeredManager extends StaggeredGridLayoutManager {

    public ExpandStaggeredManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
