/*
 * Turns a view's clicks into an Observable. Each subscription installs a click listener that emits
 * ClickSignal.INSTANCE on every click and removes itself when disposed.
 */
package app.rx.view;

import android.view.View;

import app.rx.constant.ClickSignal;
import app.rx.constant.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewClickObservable extends Observable<Object> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        if (!Preconditions.checkObserver(observer)) {
            return;
        }
        // The observer receives the listener as its Disposable before the listener is attached, so
        // disposing it clears the view's click listener. A view holds only one click listener, so
        // a newer subscription replaces an older subscription's listener.
        Listener listener = new Listener(view, observer);
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Object> observer;

        public Listener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onClick(View v) {
            // Emits only while isDisposed() returns false.
            if (!isDisposed()) {
                observer.onNext(ClickSignal.INSTANCE);
            }
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs this on the main thread, posting it there when dispose is
            // called from another thread.
            view.setOnClickListener(null);
        }
    }
}
