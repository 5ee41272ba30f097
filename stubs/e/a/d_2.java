// Stand-in for RxJava 2's ObservableEmitter under its obfuscated name (e.a.d_2).
package e.a;

public interface d_2<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
