// Stand-in for TransformersLayout's holder creator (obfuscated d.y.a.c.b_2; not served).
package d.y.a.c;

import android.view.View;

public interface b_2<T> {

    /** getLayoutId: the cell layout. */
    int a();

    /** createHolder for an inflated cell. */
    a_2<T> b(View itemView);
}
