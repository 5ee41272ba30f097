// Stand-in for MPAndroidChart's ILineDataSet under its obfuscated name d.j.c.a.g.b.f_2 (not served).
package d.j.c.a.g.b;

public interface f_2 {
}
