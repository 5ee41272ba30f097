// Stand-in for RxJava 2's Schedulers (io.reactivex.schedulers.Schedulers), over RxJava 3.
package io.reactivex.schedulers;

import io.reactivex.Scheduler;

public final class Schedulers {

    private static final Scheduler IO = new Scheduler(io.reactivex.rxjava3.schedulers.Schedulers.io());

    public static Scheduler io() {
        return IO;
    }
}
