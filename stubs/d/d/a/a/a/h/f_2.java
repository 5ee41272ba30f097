// Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a.h;

public interface f_2 extends com.chad.library.adapter.base.listener.OnItemLongClickListener {
}
