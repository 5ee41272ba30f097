// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served under the names this code uses).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A row click callback. The child-click listener type extends this one. */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
