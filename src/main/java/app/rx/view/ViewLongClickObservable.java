/*
 * Turns a view's long clicks into an Observable whose emissions are gated by a Callable. On each
 * long click the callable is asked, and only a true answer emits ClickSignal.INSTANCE and marks
 * the long click consumed. Each subscription hands the listener to the observer as its Disposable
 * before attaching it, and disposal clears the view's long-click listener.
 */
package app.rx.view;

import android.view.View;

import app.rx.constant.ClickSignal;
import app.rx.constant.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.concurrent.Callable;

public final class ViewLongClickObservable extends Observable<Object> {

    public final View view;
    /**
     * It is checked on every long click; ViewObservables passes one that returns true.
     */
    public final Callable<Boolean> callable;

    public ViewLongClickObservable(View view, Callable<Boolean> callable) {
        this.view = view;
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        if (!Preconditions.checkObserver(observer)) {
            return;
        }
        // Setting the listener replaces any long-click listener the view already had, including
        // one from an earlier subscription.
        Listener listener = new Listener(view, callable, observer);
        observer.onSubscribe(listener);
        view.setOnLongClickListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements View.OnLongClickListener {
        public final View view;
        public final Observer<? super Object> observer;
        public final Callable<Boolean> callable;

        public Listener(View view, Callable<Boolean> callable, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
            this.callable = callable;
        }

        // the callable decides whether the long click is emitted and consumed
        @Override public boolean onLongClick(View v) {
            // After disposal, or when the callable returns false, the long click is reported as
            // unconsumed by returning false.
            if (!isDisposed()) {
                try {
                    if (callable.call()) {
                        observer.onNext(ClickSignal.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    // If the callable throws, the error goes to the observer and dispose() runs.
                    // The long click then falls through as unconsumed.
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }

        @Override
        public void onDispose() {
            view.setOnLongClickListener(null);
        }
    }
}
