// Stand-in for RxJava 2's Disposable under its obfuscated name (e.a.k.b_2; a() = isDisposed(), d() = dispose()).
package e.a.k;

public interface b_2 {

    boolean a();

    void d();
}
