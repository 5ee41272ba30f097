// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a.h;

public interface d extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
