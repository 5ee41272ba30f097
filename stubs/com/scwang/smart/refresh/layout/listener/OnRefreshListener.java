// Stand-in for SmartRefreshLayout's OnRefreshListener (not served under the names this code uses).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Called when the user pulls the list down to refresh it. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
