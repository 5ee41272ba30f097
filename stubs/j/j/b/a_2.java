// Stand-in for RxAndroid 1's AndroidSchedulers under its obfuscated name: b() is mainThread().
package j.j.b;

public final class a_2 {

    public static rx.Scheduler b() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
