// Stand-in for RxJava 2's ObservableOnSubscribe (io.reactivex.ObservableOnSubscribe).
package io.reactivex;

public interface ObservableOnSubscribe<T> {

    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
