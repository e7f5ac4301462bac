/*
 * Sends messages to Android's log at debug level under the given tag.
 */
package app.util;

import android.util.Log;

/**
 * Debug log.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
