// Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served under the names this code uses).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls past the end of the list to load more. Each name and layout spelling
 * the code overrides is a method of its own; a listener overrides one and the layout calls them all.
 */
public interface OnLoadMoreListener {
    default void onLoadMore(RefreshLayout refreshLayout) {
    }

    default void c(RefreshLayout refreshLayout) {
    }

    default void onLoadMore(d.p.a.b.b.a.RefreshLayout refreshLayout) {
    }

    default void c(d.p.a.b.b.a.RefreshLayout refreshLayout) {
    }

    default void c(d.p.a.b.b.a.f_2 refreshLayout) {
    }
}
