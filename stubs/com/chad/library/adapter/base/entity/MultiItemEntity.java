// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the code hands child-click listeners to setOnItemClickListener and calls `R(List)` by its obfuscated name, which the served library has not).
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
