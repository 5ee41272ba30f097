// Stand-in for RxJava 2's Observable under its other obfuscated name (e.a.c), one type with e.a.c_2.
package e.a;

public abstract class c<T> extends c_2<T> {

    /** create */
    public static <T> c_2<T> l(e<T> source) {
        return c_2.l(emitter -> source.a((d<T>) emitter));
    }
}
