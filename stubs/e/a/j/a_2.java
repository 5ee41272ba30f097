// Stand-in for RxAndroid 2's MainThreadDisposable under its obfuscated name (e.a.j.a_2; a() = isDisposed(), d() = dispose(), b() = onDispose()).
package e.a.j;

import android.os.Handler;
import android.os.Looper;

import e.a.k.b_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a_2 implements b_2 {

    private final AtomicBoolean unsubscribed = new AtomicBoolean();

    @Override
    public final boolean a() {
        return unsubscribed.get();
    }

    @Override
    public final void d() {
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                b();
            } else {
                new Handler(Looper.getMainLooper()).post(this::b);
            }
        }
    }

    protected abstract void b();
}
