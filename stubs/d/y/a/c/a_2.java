// Stand-in for TransformersLayout's Holder (obfuscated d.y.a.c.a_2; not served).
package d.y.a.c;

import android.content.Context;
import android.view.View;

import java.util.List;

/** One grid cell: a(View) finds its views once, b(..) fills them for each item shown. */
public abstract class a_2<T> {
    public final View itemView;

    public a_2(View itemView) {
        this.itemView = itemView;
    }

    /** initView. */
    public abstract void a(View itemView);

    /** onBind. */
    public abstract void b(Context context, List<T> data, T item, int position);
}
