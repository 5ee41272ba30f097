// Stand-in for RxJava 2's Observer under its other obfuscated name (e.a.h), one type with e.a.h_2.
package e.a;

import e.a.k.b;
import e.a.k.b_2;

public interface h<T> extends h_2<T> {

    void onSubscribe(b d);

    @Override
    default void onSubscribe(b_2 d) {
        onSubscribe(b.of(d));
    }
}
