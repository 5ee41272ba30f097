// Stand-in for RxJava 1's Observer under the obfuscated name the code uses; the real rx.Observer does the work.
package j;

public interface c_2<T> extends rx.Observer<T> {
}
