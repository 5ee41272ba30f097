// Stand-in for SmartRefreshLayout's RefreshLayout (not served under the names this code uses).
package com.scwang.smart.refresh.layout.api;

/** What a refresh or load-more callback may tell the layout that called it. */
public interface RefreshLayout {
    /** Ends loading more. */
    void finishLoadMore();

    /** Ends loading more; {@code success} false when the request failed. */
    void finishLoadMore(boolean success);

    /** Ends loading more and shows that there is no more data. */
    void finishLoadMoreWithNoMoreData();

    /** Ends refreshing. */
    void finishRefresh();

    /** Ends refreshing; {@code success} false when the request failed. */
    void finishRefresh(boolean success);
}
