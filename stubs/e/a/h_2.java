// Stand-in for RxJava 2's Observer under its obfuscated name (e.a.h_2).
package e.a;

import e.a.k.b_2;

public interface h_2<T> {

    void onSubscribe(b_2 d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
