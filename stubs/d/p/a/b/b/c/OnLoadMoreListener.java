// Stand-in for SmartRefreshLayout's OnLoadMoreListener, half-renamed spelling (not served under the names this code uses).
package d.p.a.b.b.c;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
}
