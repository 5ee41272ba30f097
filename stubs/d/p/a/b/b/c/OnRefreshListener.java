// Stand-in for SmartRefreshLayout's OnRefreshListener, half-renamed spelling (not served under the names this code uses).
package d.p.a.b.b.c;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
}
