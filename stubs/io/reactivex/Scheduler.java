// Stand-in for RxJava 2's Scheduler (io.reactivex.Scheduler): holds the RxJava 3 scheduler that does the work.
package io.reactivex;

public final class Scheduler {

    private final io.reactivex.rxjava3.core.Scheduler rx3;

    public Scheduler(io.reactivex.rxjava3.core.Scheduler rx3) {
        this.rx3 = rx3;
    }

    public io.reactivex.rxjava3.core.Scheduler rx3() {
        return rx3;
    }
}
