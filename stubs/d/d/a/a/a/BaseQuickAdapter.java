// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, half-renamed spelling (not served under the names this code uses).
package d.d.a.a.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {
    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected BaseQuickAdapter(com.chad.library.adapter.base.BaseQuickAdapter<T, VH> host) {
        super(host);
    }
}
