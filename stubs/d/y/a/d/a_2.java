// Stand-in for TransformersLayout's item click listener (obfuscated d.y.a.d.a_2; not served).
package d.y.a.d;

public interface a_2 {

    /** onItemClick. */
    void a(int position);
}
