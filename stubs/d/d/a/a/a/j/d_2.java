// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule marker, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a.j;

/** Marks an adapter as able to load more; the code calls nothing on it (SmartRefreshLayout loads more). */
public interface d_2 {
}
