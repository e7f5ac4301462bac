/*
 * Stand-in for Luban's top.zibin.luban.CompressionPredicate (top.zibin:Luban is not served here).
 * JigouInfoJiucuoRActivity passes a method reference that refuses empty paths and GIFs.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    /** Returns true when the image at {@code path} should be compressed. */
    boolean apply(String path);
}
