// Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener (the code hands child-click listeners to setOnItemClickListener and calls `R(List)` by its obfuscated name, which the served library has not).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A row long-click callback; true when the click was used. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
