/*
 * Thin static wrappers over android.util.Log that pass tag and message through; both log overloads
 * write at info level, while error, warn and debug keep their own levels.
 */
package com.drabelio.webcontainer;

import android.util.Log;

/**
 * The container's log, on Android's log.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable throwable) {
        Log.i(tag, msg, throwable);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
