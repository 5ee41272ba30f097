// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served under the names this code uses).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A row click callback. The code overrides it under several names, so each form is a method of its
 * own here; a listener overrides one and the adapter calls them all. The child-click listener type
 * extends this one.
 */
public interface OnItemClickListener {
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    default void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
