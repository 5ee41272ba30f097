// Stand-in for part of RxJava 2's Observable (e.a.c_2): the members whose parameter types share simple names with package e.a.
package e.a;

import e.a.m.d_2;
import e.a.m.e_2;
import io.reactivex.functions.Consumer;

abstract class ObservableOps<T> {

    abstract io.reactivex.rxjava3.core.Observable<T> rx3();

    /** flatMapIterable */
    public final <U> c_2<U> r(e_2<? super T, ? extends Iterable<? extends U>> mapper) {
        return c_2.wrap(rx3().flatMapIterable(mapper::apply));
    }

    /** subscribe(Consumer) */
    public final void y(d_2<? super T> onNext) {
        rx3().subscribe(onNext::accept);
    }

    public final void subscribe(Consumer<? super T> onNext) {
        rx3().subscribe(onNext::accept);
    }
}
