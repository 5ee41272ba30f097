// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class b_2<T, VH extends BaseViewHolder> extends b<T, VH> {
    public b_2(int layoutResId) {
        super(layoutResId);
    }

    public b_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected b_2(com.chad.library.adapter.base.BaseQuickAdapter<T, VH> host) {
        super(host);
    }
}
