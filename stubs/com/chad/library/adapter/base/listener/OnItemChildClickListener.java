// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (the code hands child-click listeners to setOnItemClickListener and calls `R(List)` by its obfuscated name, which the served library has not).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A child-view click callback. The code also hands such listeners to setOnItemClickListener, so
 * this type extends {@link OnItemClickListener}; the adapter calls both methods.
 */
public interface OnItemChildClickListener extends OnItemClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
