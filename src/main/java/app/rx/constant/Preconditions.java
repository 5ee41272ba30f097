package app.rx.constant;

import android.os.Looper;
import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Checks made before a view observable is subscribed.
 */
public final class Preconditions {

    public static void checkNotNull(View value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * View listeners may only be set on the main thread. Elsewhere the observer is given an
     * already disposed subscription and an IllegalStateException, and false is returned.
     */
    public static boolean checkObserver(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(new Disposable() {
                @Override
                public boolean isDisposed() {
                    return true;
                }

                @Override
                public void dispose() {
                }
            });
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
