// Stand-in for RxJava 2's ObservableOnSubscribe under its obfuscated name (e.a.e_2; a() = subscribe()).
package e.a;

public interface e_2<T> {

    void a(d_2<T> emitter) throws Exception;
}
