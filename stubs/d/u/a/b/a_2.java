// Stand-in for an unidentified library interface (obfuscated d.u.a.b.a_2; the code only creates an empty instance).
package d.u.a.b;

public interface a_2 {
}
