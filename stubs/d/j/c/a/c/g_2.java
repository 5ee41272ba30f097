// Stand-in for MPAndroidChart's LimitLine under its obfuscated name d.j.c.a.c.g_2 (not served); the code never adds one to an axis, so nothing is kept.
package d.j.c.a.c;

public class g_2 {

    /** LimitLabelPosition. */
    public enum a_2 {
        RIGHT_BOTTOM
    }

    public g_2(float limit, String label) {
    }

    /** setLineWidth. */
    public void r(float width) {
    }

    /** enableDashedLine. */
    public void i(float lineLength, float spaceLength, float phase) {
    }

    /** setLabelPosition. */
    public void q(a_2 position) {
    }

    /** setTextSize. */
    public void h(float size) {
    }
}
