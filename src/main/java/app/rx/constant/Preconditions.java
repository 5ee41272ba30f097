package app.rx.constant;

import android.os.Looper;
import android.view.View;

import e.a.h_2;
import e.a.k.b_2;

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
    public static boolean checkObserver(h_2<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(new b_2() {
                @Override
                public boolean a() {
                    return true;
                }

                @Override
                public void d() {
                }
            });
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
