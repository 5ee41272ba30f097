package app.rx.view;

import android.view.View;

import app.rx.constant.ClickSignal;
import app.rx.constant.Preconditions;
import e.a.c_2;
import e.a.h_2;
import e.a.j.a_2;

public final class ViewClickObservable extends c_2<Object> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void A(h_2<? super Object> observer) {
        // If checkObserver returns false, the method stops and no listener is installed.
        if (!Preconditions.checkObserver(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        // onSubscribe runs before the listener is attached, so the observer already holds it when
        // the first click arrives.
        observer.onSubscribe(listener);
        // Replaces any click listener already set on the view.
        view.setOnClickListener(listener);
    }

    public static final class Listener extends a_2 implements View.OnClickListener {
        public final View view;
        public final h_2<? super Object> observer;

        public Listener(View view, h_2<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onClick(View v) {
            // Emits only while a() returns false.
            if (!a()) {
                observer.onNext(ClickSignal.INSTANCE);
            }
        }

        @Override
        public void b() {
            // Removes the listener from the view.
            view.setOnClickListener(null);
        }
    }
}
