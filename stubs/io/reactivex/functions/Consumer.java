// Stand-in for RxJava 2's Consumer (io.reactivex.functions.Consumer), one type with its obfuscated name e.a.m.d_2.
package io.reactivex.functions;

import e.a.m.d_2;

public interface Consumer<T> extends d_2<T> {
}
