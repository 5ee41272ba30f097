package app.rx.constant;

import e.a.m.g_2;

import java.util.concurrent.Callable;

public final class Functions {

    public static final ConstantCallable TRUE_HOLDER = new ConstantCallable(Boolean.TRUE);
    public static final Callable<Boolean> TRUE_CALLABLE = TRUE_HOLDER;
    /**
     * One object serves as both Callable and g_2, which works because ConstantCallable implements
     * both interfaces.
     */
    public static final g_2<Object> TRUE_FUNCTION = (g_2<Object>) (g_2) TRUE_CALLABLE;

    /**
     * call() always returns the value given at construction.
     */
    public static final class ConstantCallable implements Callable<Boolean>, g_2<Object> {
        public final Boolean value;

        public ConstantCallable(Boolean value) {
            this.value = value;
        }

        @Override
        public Boolean call() {
            return value;
        }
    }
}
