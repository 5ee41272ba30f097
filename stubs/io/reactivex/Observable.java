// Stand-in for RxJava 2's Observable (io.reactivex.Observable); its operators, called by their obfuscated names, are in e.a.c_2.
package io.reactivex;

import e.a.c_2;

public abstract class Observable<T> extends c_2<T> {

    public static <T> c_2<T> create(ObservableOnSubscribe<T> source) {
        return c_2.l(emitter -> source.subscribe((ObservableEmitter<T>) emitter));
    }
}
