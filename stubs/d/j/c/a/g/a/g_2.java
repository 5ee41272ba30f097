// Stand-in for MPAndroidChart's LineDataProvider under its obfuscated name d.j.c.a.g.a.g_2 (not served).
package d.j.c.a.g.a;

public interface g_2 {
}
