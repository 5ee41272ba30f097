// Stand-in for SmartRefreshLayout's OnLoadMoreListener, obfuscated spelling (not served under the names this code uses).
package d.p.a.b.b.c;

import d.p.a.b.b.a.f_2;

/** The load-more callback under its obfuscated name; lambdas and method references take this form. */
public interface e_2 extends OnLoadMoreListener {
    @Override
    void c(f_2 refreshLayout);
}
