// Stand-in for hongyang flowlayout's TagAdapter, obfuscated spelling (not served, and the code uses a fork's API).
package d.a0.a.a;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/** The tag adapter under its obfuscated name, whose subclasses make tag views in {@link #d}. */
public abstract class a_2<T> extends TagAdapter<T> {
    public a_2(List<T> data) {
        super(data);
    }

    /** The tag view for this item. */
    public abstract View d(FlowLayout parent, int position, T t);

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        return d(parent, position, t);
    }
}
