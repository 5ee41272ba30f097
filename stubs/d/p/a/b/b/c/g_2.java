// Stand-in for SmartRefreshLayout's OnRefreshListener, obfuscated spelling (not served under the names this code uses).
package d.p.a.b.b.c;

import d.p.a.b.b.a.f_2;

/** The refresh callback under its obfuscated name; lambdas and method references take this form. */
public interface g_2 extends OnRefreshListener {
    @Override
    void a(f_2 refreshLayout);
}
