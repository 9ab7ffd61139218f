/*
 * Thin wrappers over android.util.Log under the tag ShoppingGuide: log, d and debug all write at
 * debug level, info writes at info level, and e and error write at error level.
 */
package com.obrinor.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
