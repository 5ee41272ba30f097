// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule marker (the code hands child-click listeners to setOnItemClickListener and calls `R(List)` by its obfuscated name, which the served library has not).
package com.chad.library.adapter.base.module;

/** Marks an adapter as able to load more; the code calls nothing on it (SmartRefreshLayout loads more). */
public interface LoadMoreModule {
}
