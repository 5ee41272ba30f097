package app.rx.view;

import android.view.View;

import app.rx.constant.ClickSignal;
import app.rx.constant.Preconditions;
import e.a.c_2;
import e.a.h_2;
import e.a.j.a_2;

import java.util.concurrent.Callable;

public final class ViewLongClickObservable extends c_2<Object> {

    public final View view;
    public final Callable<Boolean> callable;

    public ViewLongClickObservable(View view, Callable<Boolean> callable) {
        this.view = view;
        this.callable = callable;
    }

    @Override
    public void A(h_2<? super Object> observer) {
        if (!Preconditions.checkObserver(observer)) {
            return;
        }
        Listener listener = new Listener(view, callable, observer);
        observer.onSubscribe(listener);
        // Replaces any long-click listener already set on the view.
        view.setOnLongClickListener(listener);
    }

    public static final class Listener extends a_2 implements View.OnLongClickListener {
        public final View view;
        public final h_2<? super Object> observer;
        public final Callable<Boolean> callable;

        public Listener(View view, Callable<Boolean> callable, h_2<? super Object> observer) {
            this.view = view;
            this.observer = observer;
            this.callable = callable;
        }

        // the callable decides whether the long click is emitted and consumed
        @Override public boolean onLongClick(View v) {
            if (!a()) {
                try {
                    // Returning true consumes the long click. Returning false leaves it
                    // unconsumed, so the view may still perform a normal click.
                    if (callable.call()) {
                        observer.onNext(ClickSignal.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    // If the callable throws, the error goes to the observer and d() runs. The
                    // long click then falls through as unconsumed.
                    observer.onError(e);
                    d();
                }
            }
            return false;
        }

        @Override
        public void b() {
            view.setOnLongClickListener(null);
        }
    }
}
