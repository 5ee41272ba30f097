// Stand-in for RxJava 2's Function under its obfuscated name (e.a.m.e_2).
package e.a.m;

public interface e_2<T, R> {

    R apply(T t) throws Exception;
}
