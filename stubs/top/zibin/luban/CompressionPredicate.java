// Stand-in for Luban's CompressionPredicate (top.zibin:Luban, not served).
package top.zibin.luban;

public interface CompressionPredicate {
    /** Whether the image at path is to be compressed. */
    boolean apply(String path);
}
