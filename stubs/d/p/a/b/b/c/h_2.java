// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener, obfuscated spelling (not served under the names this code uses).
package d.p.a.b.b.c;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface h_2 extends OnRefreshLoadMoreListener, g_2, e_2 {
}
