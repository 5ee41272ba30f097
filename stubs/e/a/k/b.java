// Stand-in for RxJava 2's Disposable under its other obfuscated name (e.a.k.b).
package e.a.k;

public interface b extends b_2 {

    static b of(b_2 d) {
        if (d instanceof b) {
            return (b) d;
        }
        return new b() {
            @Override
            public boolean a() {
                return d.a();
            }

            @Override
            public void d() {
                d.d();
            }
        };
    }
}
