/*
 * Stand-in for UMeng's analytics SDK (com.umeng.umsdk:common). The served jar's bytecode fails the
 * JVM's verifier ("Expecting a stackmap frame"), so it cannot run under Robolectric. This plain
 * stand-in keeps what the app hands it and reports nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }
}
