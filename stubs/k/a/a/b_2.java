// Stand-in for Luban's CompressionPredicate under its obfuscated name k.a.a.b_2 (not served).
package k.a.a;

import top.zibin.luban.CompressionPredicate;

public interface b_2 extends CompressionPredicate {
}
