// Stand-in for RxJava 2's Function (io.reactivex.functions.Function).
package io.reactivex.functions;

public interface Function<T, R> {

    R apply(T t) throws Exception;
}
