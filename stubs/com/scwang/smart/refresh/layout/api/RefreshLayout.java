// Stand-in for SmartRefreshLayout's RefreshLayout (not served under the names this code uses).
package com.scwang.smart.refresh.layout.api;

/** What a refresh or load-more callback may tell the layout that called it. */
public interface RefreshLayout {
    /** Ends loading more. */
    void a();

    void finishLoadMore();

    /** Ends loading more and shows that there is no more data. */
    void c();

    void finishLoadMoreWithNoMoreData();

    /** Ends refreshing; {@code success} false when the request failed. */
    void b(boolean success);
}
