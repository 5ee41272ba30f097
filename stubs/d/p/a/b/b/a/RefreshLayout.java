// Stand-in for SmartRefreshLayout's RefreshLayout, half-renamed spelling (not served under the names this code uses).
package d.p.a.b.b.a;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
