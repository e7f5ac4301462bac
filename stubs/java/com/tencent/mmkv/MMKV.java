/*
 * Stand-in for MMKV (com.tencent:mmkv). The served aar loads its native library libmmkv.so,
 * which has no JVM build, so it throws UnsatisfiedLinkError under Robolectric. The app only calls
 * MMKV.initialize(Context) (BaseApp.onCreate); this class creates the same root folder the real
 * one uses and returns its path. No key-value storage is offered, as the app stores nothing here.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static String rootDir;

    /**
     * Creates {@code <files dir>/mmkv} and returns its absolute path, as the real initialize does.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
