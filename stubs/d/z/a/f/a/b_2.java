// Stand-in for Matisse's IncapableCause under its obfuscated name d.z.a.f.a.b_2 (not served).
package d.z.a.f.a;

public class b_2 {
    public final int form;
    public final String message;

    public b_2(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
