// Stand-in for Android-PickerView's OnDismissListener under its obfuscated name d.c.a.d.c_2 (not served).
package d.c.a.d;

public interface c_2 {
    /** onDismiss. */
    void a(Object o);
}
