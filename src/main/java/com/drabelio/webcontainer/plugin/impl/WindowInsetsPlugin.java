/*
 * Answers querySystemWindowInsets with the window's stable insets. When the device is below API
 * 35, the app targets below 35 or the session has no activity, it replies at once with an empty
 * JSON object. Otherwise it posts a WindowInsetsTask to the root view, so the insets are read on
 * the UI thread.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.app.Activity;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.call.JsCallParams;
import com.drabelio.webcontainer.plugin.BridgePlugin;
import com.drabelio.webcontainer.session.WebSession;

/**
 * 查询系统窗口 insets
 */
public class WindowInsetsPlugin extends BridgePlugin {

    /**
     * Holds the most recent calling session until onRelease clears it.
     */
    private WebSession currentRequest;

    @Override
    public void onRelease() {
        currentRequest = null;
    }

    @Override
    public boolean handleBridgeEvent(JsCallParams requestParams, BridgeCallback callback) {
        if (requestParams != null) {
            WebSession target = requestParams.getTarget();
            this.currentRequest = target;
            Activity activity = target.getActivity();
            JSONObject windowInsets = new JSONObject();
            if (activity == null || activity.getApplicationInfo().targetSdkVersion < 35 || Build.VERSION.SDK_INT < 35) {
                callback.sendBridgeResult(windowInsets);
                return true;
            }
            // The reply is sent later by the task, so this method returns true before the callback
            // fires.
            activity.getWindow().getDecorView().getRootView().post(new WindowInsetsTask(this, activity, windowInsets, callback));
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "querySystemWindowInsets";
    }
}
