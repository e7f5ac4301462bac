/*
 * Thin static wrapper over one private SharedPreferences file. Every getter and setter looks the
 * file up again through sp(). Every setter commits its single change with apply(), so the new
 * value can be read at once while the disk write runs in the background. Setters put the value
 * before the key, the reverse of the getters.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store, kept in one SharedPreferences file. Getters take (key, default);
 * setters take (value, key).
 */
public class SpUtils {

    private static final String FILE_NAME = "xiaofang_sp";

    /**
     * Fetched on each call through ResourceUtil.getContext(), not held in a field.
     */
    private static SharedPreferences sp() {
        return ResourceUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public static void putString(String value, String key) {
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(boolean value, String key) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putInt(int value, String key) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(long value, String key) {
        sp().edit().putLong(key, value).apply();
    }
}
