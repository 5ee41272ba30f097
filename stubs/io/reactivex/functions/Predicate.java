// Stand-in for RxJava 2's Predicate (io.reactivex.functions.Predicate); the code only names the type, so it declares no method.
package io.reactivex.functions;

public interface Predicate<T> {
}
