// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The adapter under its obfuscated name, whose subclasses bind rows in {@link #l}. */
public abstract class b<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {
    public b(int layoutResId) {
        super(layoutResId);
    }

    public b(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected b(com.chad.library.adapter.base.BaseQuickAdapter<T, VH> host) {
        super(host);
    }

    /** Binds one row. */
    protected abstract void l(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        l(holder, item);
    }
}
