// Stand-in for MPAndroidChart's IFillFormatter under its obfuscated name d.j.c.a.e.e_2 (not served).
package d.j.c.a.e;

import d.j.c.a.g.a.g_2;
import d.j.c.a.g.b.f_2;

public interface e_2 {
    /** getFillLinePosition: the y value down (or up) to which the area under the line is filled. */
    float a(f_2 dataSet, g_2 dataProvider);
}
