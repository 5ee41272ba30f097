// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The multi-type adapter under its obfuscated name, whose subclasses bind rows in {@link #l}. */
public abstract class a_2<T extends d.d.a.a.a.g.a_2, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {
    public a_2() {
        this(null);
    }

    public a_2(List<T> data) {
        super(data);
    }

    /** Rows of this item type use this layout. */
    protected void i0(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    /** Binds one row. */
    protected abstract void l(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        l(holder, item);
    }
}
