// Stand-in for Matisse's Filter under its obfuscated name d.z.a.e.a_2 (not served).
package d.z.a.e;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

import d.z.a.b_2;

public abstract class a_2 {

    /** constraintTypes: the types this filter looks at. */
    protected abstract Set<b_2> a();

    /** filter: why the item cannot be picked, or null. */
    public abstract d.z.a.f.a.b_2 b(Context context, Item item);

    /** needFiltering: whether the item is of one of the constraint types. */
    protected boolean c(Context context, Item item) {
        for (b_2 type : a()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
