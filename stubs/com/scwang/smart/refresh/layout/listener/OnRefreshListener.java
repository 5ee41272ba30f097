// Stand-in for SmartRefreshLayout's OnRefreshListener (not served under the names this code uses).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the list down to refresh it. The code overrides it under several
 * names and declares the layout under several spellings, so each form is a method of its own;
 * a listener overrides one and the layout calls them all.
 */
public interface OnRefreshListener {
    default void onRefresh(RefreshLayout refreshLayout) {
    }

    default void a(RefreshLayout refreshLayout) {
    }

    default void onRefresh(d.p.a.b.b.a.RefreshLayout refreshLayout) {
    }

    default void a(d.p.a.b.b.a.RefreshLayout refreshLayout) {
    }

    default void a(d.p.a.b.b.a.f_2 refreshLayout) {
    }
}
