/*
 * Holds constant functions shared by the view observables. A single ConstantCallable wrapping true
 * serves as both a Callable and a Predicate.
 */
package app.rx.constant;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

public final class Functions {

    public static final ConstantCallable TRUE_HOLDER = new ConstantCallable(Boolean.TRUE);
    public static final Callable<Boolean> TRUE_CALLABLE = TRUE_HOLDER;
    /**
     * One object serves as both Callable and Predicate, which works because ConstantCallable
     * implements both interfaces.
     */
    public static final Predicate<Object> TRUE_FUNCTION = (Predicate<Object>) (Predicate) TRUE_CALLABLE;

    /**
     * call() and test() both return the stored value whatever the input, so a holder built with
     * true approves every long click and every tested object.
     */
    public static final class ConstantCallable implements Callable<Boolean>, Predicate<Object> {
        public final Boolean value;

        public ConstantCallable(Boolean value) {
            this.value = value;
        }

        @Override
        public Boolean call() {
            return value;
        }

        @Override
        public boolean test(Object o) {
            return value;
        }
    }
}
