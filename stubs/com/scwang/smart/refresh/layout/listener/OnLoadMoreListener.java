// Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served under the names this code uses).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Called when the user pulls past the end of the list to load more. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
