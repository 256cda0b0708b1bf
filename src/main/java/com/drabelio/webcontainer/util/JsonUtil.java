/*
 * Two static helpers: one queues work on the main thread, and one parses JSON text with fastjson.
 */
package com.drabelio.webcontainer.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    /**
     * The handler is bound to the main looper when the class loads, so post can be called from any
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread, after what is already queued there. Page calls arrive on
     * the WebView's bridge thread; plugins touch views.
     */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /**
     * The value of a JSON text: a JSONObject, a JSONArray, a string, number or boolean.
     */
    public static Object parse(String text) {
        return JSON.parse(text);
    }
}
