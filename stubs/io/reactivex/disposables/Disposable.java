// Stand-in for RxJava 2's Disposable (io.reactivex.disposables.Disposable).
package io.reactivex.disposables;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
