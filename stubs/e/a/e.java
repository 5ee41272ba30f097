// Stand-in for RxJava 2's ObservableOnSubscribe under its other obfuscated name (e.a.e; a() = subscribe()).
package e.a;

public interface e<T> {

    void a(d<T> emitter) throws Exception;
}
