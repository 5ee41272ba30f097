// Stand-in for RxJava 2's Consumer under its obfuscated name (e.a.m.d_2).
package e.a.m;

public interface d_2<T> {

    void accept(T t) throws Exception;
}
