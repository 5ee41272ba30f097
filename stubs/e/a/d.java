// Stand-in for RxJava 2's ObservableEmitter under its other obfuscated name (e.a.d), one type with e.a.d_2.
package e.a;

public interface d<T> extends d_2<T> {
}
