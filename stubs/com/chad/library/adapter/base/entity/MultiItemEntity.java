// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served under the names this code uses).
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
