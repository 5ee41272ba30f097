// Stand-in for MNImageBrowser's OnPageChangeListener under its obfuscated name d.n.a.c.c_2 (not served).
package d.n.a.c;

public interface c_2 {
    void onPageSelected(int position);
}
