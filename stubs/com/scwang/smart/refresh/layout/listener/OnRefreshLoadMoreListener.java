// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served under the names this code uses).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
