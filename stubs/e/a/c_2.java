// Stand-in for RxJava 2's Observable under its obfuscated name (e.a.c_2), the base of io.reactivex.Observable; the work is done by RxJava 3.
package e.a;

import e.a.k.b;
import e.a.k.b_2;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class c_2<T> extends ObservableOps<T> {

    /** subscribeActual */
    protected abstract void A(h_2<? super T> observer);

    /** create */
    public static <T> c_2<T> l(e_2<T> source) {
        return wrap(io.reactivex.rxjava3.core.Observable.<T>create(emitter -> source.a(new Emitter<T>(emitter))));
    }

    /** fromIterable */
    public static <T> c_2<T> t(Iterable<? extends T> source) {
        return wrap(io.reactivex.rxjava3.core.Observable.fromIterable(source));
    }

    /** concat */
    public static <T> c_2<T> k(Iterable<? extends c_2<? extends T>> sources) {
        List<io.reactivex.rxjava3.core.Observable<? extends T>> list = new ArrayList<>();
        for (c_2<? extends T> source : sources) {
            list.add(source.rx3());
        }
        return wrap(io.reactivex.rxjava3.core.Observable.concat(list));
    }

    /** subscribeOn */
    public final c_2<T> B(Scheduler scheduler) {
        return wrap(rx3().subscribeOn(scheduler.rx3()));
    }

    /** observeOn */
    public final c_2<T> w(Scheduler scheduler) {
        return wrap(rx3().observeOn(scheduler.rx3()));
    }

    /** throttleFirst */
    public final c_2<T> C(long windowDuration, TimeUnit unit) {
        return wrap(rx3().throttleFirst(windowDuration, unit));
    }

    /** subscribe(Observer) */
    public final void a(h_2<? super T> observer) {
        rx3().subscribe(new ToObserver<T>(observer));
    }

    public final c_2<T> subscribeOn(Scheduler scheduler) {
        return B(scheduler);
    }

    public final c_2<T> observeOn(Scheduler scheduler) {
        return w(scheduler);
    }

    public final void subscribe(Observer<? super T> observer) {
        a(observer);
    }

    static <T> c_2<T> wrap(io.reactivex.rxjava3.core.Observable<T> source) {
        return new Wrapped<T>(source);
    }

    @Override
    io.reactivex.rxjava3.core.Observable<T> rx3() {
        return new io.reactivex.rxjava3.core.Observable<T>() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
                A(new FromObserver<T>(observer));
            }
        };
    }

    private static final class Wrapped<T> extends c_2<T> {
        private final io.reactivex.rxjava3.core.Observable<T> source;

        Wrapped(io.reactivex.rxjava3.core.Observable<T> source) {
            this.source = source;
        }

        @Override
        protected void A(h_2<? super T> observer) {
            source.subscribe(new ToObserver<T>(observer));
        }

        @Override
        io.reactivex.rxjava3.core.Observable<T> rx3() {
            return source;
        }
    }

    /** An RxJava 3 subscription seen through RxJava 2's Disposable under both name sets. */
    private static final class Handle implements Disposable, b {
        private final io.reactivex.rxjava3.disposables.Disposable disposable;

        Handle(io.reactivex.rxjava3.disposables.Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public boolean a() {
            return disposable.isDisposed();
        }

        @Override
        public void d() {
            disposable.dispose();
        }
    }

    /** Delivers an RxJava 3 stream to an RxJava 2 observer. */
    private static final class ToObserver<T> implements io.reactivex.rxjava3.core.Observer<T> {
        private final h_2<? super T> observer;

        ToObserver(h_2<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            observer.onSubscribe(new Handle(d));
        }

        @Override
        public void onNext(T t) {
            observer.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }

    /** Lets an RxJava 2 source (A) feed an RxJava 3 observer. */
    private static final class FromObserver<T> implements h_2<T> {
        private final io.reactivex.rxjava3.core.Observer<? super T> observer;

        FromObserver(io.reactivex.rxjava3.core.Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(b_2 d) {
            observer.onSubscribe(new io.reactivex.rxjava3.disposables.Disposable() {
                @Override
                public void dispose() {
                    d.d();
                }

                @Override
                public boolean isDisposed() {
                    return d.a();
                }
            });
        }

        @Override
        public void onNext(T t) {
            observer.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }

    /** One emitter for both name sets of RxJava 2's ObservableEmitter. */
    static final class Emitter<T> implements io.reactivex.ObservableEmitter<T>, d<T> {
        private final io.reactivex.rxjava3.core.ObservableEmitter<T> emitter;

        Emitter(io.reactivex.rxjava3.core.ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }
    }
}
