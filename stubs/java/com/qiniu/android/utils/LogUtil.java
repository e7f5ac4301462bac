/*
 * Stand-in for com.qiniu.android.utils.LogUtil. The served qiniu-android-sdk 7.5.2 has StringUtils
 * and the rest of the package but no LogUtil (it came with 8.x, which is not served).
 * PlaySequentialExercisesRActivity calls LogUtil.d(String, String); it logs through
 * android.util.Log.
 */
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }
}
