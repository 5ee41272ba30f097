// Stand-in for RxJava 1's Schedulers under its obfuscated name: b() is Schedulers.io().
package j.p;

public final class a_2 {

    public static rx.Scheduler b() {
        return rx.schedulers.Schedulers.io();
    }
}
