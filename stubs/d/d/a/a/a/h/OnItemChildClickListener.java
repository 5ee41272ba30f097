// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener, half-renamed spelling (not served under the names this code uses).
package d.d.a.a.a.h;

public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
}
