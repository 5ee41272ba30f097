// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule marker (the library is not served under the names this code uses).
package com.chad.library.adapter.base.module;

/** Marks an adapter as able to load more; the code calls nothing on it (SmartRefreshLayout loads more). */
public interface LoadMoreModule {
}
