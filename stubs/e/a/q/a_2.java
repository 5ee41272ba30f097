// Stand-in for RxJava 2's Schedulers under its obfuscated name (e.a.q.a_2; b() = io()).
package e.a.q;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    public static Scheduler b() {
        return Schedulers.io();
    }
}
