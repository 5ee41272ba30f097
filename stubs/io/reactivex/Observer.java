// Stand-in for RxJava 2's Observer (io.reactivex.Observer), one type with its obfuscated name e.a.h_2.
package io.reactivex;

import e.a.h_2;
import e.a.k.b_2;
import io.reactivex.disposables.Disposable;

public interface Observer<T> extends h_2<T> {

    void onSubscribe(Disposable d);

    @Override
    default void onSubscribe(b_2 d) {
        onSubscribe(Disposable.of(d));
    }
}
