/*
 * Wraps android.util.Log: d writes only when DEBUG is true, while e always writes; isDebug exposes
 * the same flag.
 */
package cc.cyteria.sdk.utils;

import android.util.Log;

/**
 * Debug lines are written only in a debug build; errors always are.
 */
public class LogUtils {

    private static final boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
