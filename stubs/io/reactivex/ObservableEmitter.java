// Stand-in for RxJava 2's ObservableEmitter (io.reactivex.ObservableEmitter), one type with its obfuscated name e.a.d_2.
package io.reactivex;

import e.a.d_2;

public interface ObservableEmitter<T> extends d_2<T> {
}
