// Stand-in for RxJava 2's Predicate under its obfuscated name (e.a.m.g_2); the code only names the type, so it declares no method.
package e.a.m;

public interface g_2<T> {
}
