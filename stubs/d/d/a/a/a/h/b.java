// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a.h;

public interface b extends OnItemChildClickListener {
}
