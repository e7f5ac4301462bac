/*
 * Stand-in for Luban's top.zibin.luban.OnCompressListener (top.zibin:Luban 1.1.8 signatures).
 * top.zibin:Luban is not served here, and the served io.github.lucksiege:compress has
 * onSuccess(int, File)/onError(int, Throwable), which JigouInfoJiucuoRActivity's overrides do not
 * match.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called on the main thread before compression starts. */
    void onStart();

    /** Called on the main thread with the compressed file (or the original, when not compressed). */
    void onSuccess(File file);

    /** Called on the main thread when the image cannot be read or written. */
    void onError(Throwable e);
}
