// Stand-in for MPAndroidChart's Highlight under its obfuscated name d.j.c.a.f.d_2 (not served).
package d.j.c.a.f;

public class d_2 {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public d_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
