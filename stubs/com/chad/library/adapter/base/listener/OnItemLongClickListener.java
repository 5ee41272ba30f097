// Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener (not served under the names this code uses).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A row long-click callback; true when the click was used. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
