// Stand-in for RxAndroid 2's AndroidSchedulers under its obfuscated name (e.a.j.c.a_2; a() = mainThread()).
package e.a.j.c;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
