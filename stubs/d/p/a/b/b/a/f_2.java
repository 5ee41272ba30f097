// Stand-in for SmartRefreshLayout's RefreshLayout, obfuscated spelling (not served under the names this code uses).
package d.p.a.b.b.a;

public interface f_2 extends com.scwang.smart.refresh.layout.api.RefreshLayout {
    /** Ends loading more; {@code success} false when the request failed. */
    void d(boolean success);

    /** Ends refreshing. */
    void e();
}
