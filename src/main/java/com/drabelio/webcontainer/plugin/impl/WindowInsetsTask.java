/*
 * Reads the root view's stable insets on the UI thread and sends them to the JS callback as top,
 * bottom, left and right pixel values.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.app.Activity;
import android.view.WindowInsets;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.bridge.BridgeCallback;

class WindowInsetsTask implements Runnable {
    final WindowInsetsPlugin plugin;
    final Activity activity;
    final JSONObject insets;
    final BridgeCallback callback;

    WindowInsetsTask(WindowInsetsPlugin plugin, Activity activity, JSONObject insets, BridgeCallback callback) {
        this.plugin = plugin;
        this.activity = activity;
        this.insets = insets;
        this.callback = callback;
    }

    @Override
    public void run() {

        WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootView().getRootWindowInsets();
        // Root window insets can be null, for example when the view is not attached; the callback
        // then still gets the empty object, the same reply as the early path in
        // WindowInsetsPlugin.
        if (rootWindowInsets != null) {
            // Stable insets report the space system bars take even while those bars are hidden.
            int stableInsetTop = rootWindowInsets.getStableInsetTop();
            int stableInsetBottom = rootWindowInsets.getStableInsetBottom();
            int stableInsetLeft = rootWindowInsets.getStableInsetLeft();
            int stableInsetRight = rootWindowInsets.getStableInsetRight();
            insets.put("top", stableInsetTop);
            insets.put("bottom", stableInsetBottom);
            insets.put("left", stableInsetLeft);
            insets.put("right", stableInsetRight);
        }
        callback.sendBridgeResult(insets);
    }
}
