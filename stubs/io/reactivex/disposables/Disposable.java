// Stand-in for RxJava 2's Disposable (io.reactivex.disposables.Disposable), one type with its obfuscated name e.a.k.b_2.
package io.reactivex.disposables;

import e.a.k.b_2;

public interface Disposable extends b_2 {

    static Disposable of(b_2 d) {
        if (d instanceof Disposable) {
            return (Disposable) d;
        }
        return new Disposable() {
            @Override
            public boolean a() {
                return d.a();
            }

            @Override
            public void d() {
                d.d();
            }
        };
    }
}
