// Stand-in for RxJava 2's Schedulers under its other obfuscated name (e.a.q.a; b() = io()).
package e.a.q;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {

    public static Scheduler b() {
        return Schedulers.io();
    }
}
