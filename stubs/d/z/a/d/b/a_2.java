// Stand-in for Matisse's GlideEngine under its obfuscated name d.z.a.d.b.a_2 (not served).
package d.z.a.d.b;

public class a_2 extends com.zhihu.matisse.engine.impl.a_2 {
}
