/*
 * Passes the view through Preconditions.checkNotNull and wraps it in a click or long-click
 * Observable. Long clicks use the constant true callable, so every long click is emitted and
 * consumed.
 */
package app.rx.view;

import android.view.View;

import app.rx.constant.Functions;
import app.rx.constant.Preconditions;
import io.reactivex.Observable;

public final class ViewObservables {

    public static Observable<Object> clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    public static Observable<Object> longClicks(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewLongClickObservable(view, Functions.TRUE_CALLABLE);
    }
}
