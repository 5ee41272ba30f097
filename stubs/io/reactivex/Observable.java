// Stand-in for RxJava 2's Observable (io.reactivex.Observable), the operators the code uses; the work is done by RxJava 3.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class Observable<T> {

    protected abstract void subscribeActual(Observer<? super T> observer);

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return wrap(io.reactivex.rxjava3.core.Observable.<T>create(emitter -> source.subscribe(new Emitter<T>(emitter))));
    }

    public static <T> Observable<T> fromIterable(Iterable<? extends T> source) {
        return wrap(io.reactivex.rxjava3.core.Observable.fromIterable(source));
    }

    public static <T> Observable<T> concat(Iterable<? extends Observable<? extends T>> sources) {
        List<io.reactivex.rxjava3.core.Observable<? extends T>> list = new ArrayList<>();
        for (Observable<? extends T> source : sources) {
            list.add(source.rx3());
        }
        return wrap(io.reactivex.rxjava3.core.Observable.concat(list));
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        return wrap(rx3().subscribeOn(scheduler.rx3()));
    }

    public final Observable<T> observeOn(Scheduler scheduler) {
        return wrap(rx3().observeOn(scheduler.rx3()));
    }

    public final Observable<T> throttleFirst(long windowDuration, TimeUnit unit) {
        return wrap(rx3().throttleFirst(windowDuration, unit));
    }

    public final <U> Observable<U> flatMapIterable(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return wrap(rx3().flatMapIterable(mapper::apply));
    }

    public final void subscribe(Observer<? super T> observer) {
        rx3().subscribe(new ToObserver<T>(observer));
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return new Handle(rx3().subscribe(onNext::accept));
    }

    static <T> Observable<T> wrap(io.reactivex.rxjava3.core.Observable<T> source) {
        return new Wrapped<T>(source);
    }

    io.reactivex.rxjava3.core.Observable<T> rx3() {
        return new io.reactivex.rxjava3.core.Observable<T>() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
                Observable.this.subscribeActual(new FromObserver<T>(observer));
            }
        };
    }

    private static final class Wrapped<T> extends Observable<T> {
        private final io.reactivex.rxjava3.core.Observable<T> source;

        Wrapped(io.reactivex.rxjava3.core.Observable<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(new ToObserver<T>(observer));
        }

        @Override
        io.reactivex.rxjava3.core.Observable<T> rx3() {
            return source;
        }
    }

    /** An RxJava 3 subscription seen through RxJava 2's Disposable. */
    private static final class Handle implements Disposable {
        private final io.reactivex.rxjava3.disposables.Disposable disposable;

        Handle(io.reactivex.rxjava3.disposables.Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }
    }

    /** Delivers an RxJava 3 stream to an RxJava 2 observer. */
    private static final class ToObserver<T> implements io.reactivex.rxjava3.core.Observer<T> {
        private final Observer<? super T> observer;

        ToObserver(Observer<? super T> observer) {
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

    /** Lets an RxJava 2 source (subscribeActual) feed an RxJava 3 observer. */
    private static final class FromObserver<T> implements Observer<T> {
        private final io.reactivex.rxjava3.core.Observer<? super T> observer;

        FromObserver(io.reactivex.rxjava3.core.Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(new io.reactivex.rxjava3.disposables.Disposable() {
                @Override
                public void dispose() {
                    d.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return d.isDisposed();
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

    /** RxJava 2's ObservableEmitter over RxJava 3's. */
    private static final class Emitter<T> implements ObservableEmitter<T> {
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
