/*
 * Handles the pushWindow JS call by opening a new page. It reads a url and an optional nested
 * param object from the request params, resolves a relative url against the caller's page url, and
 * passes the result with the caller's session id to WebContainerKit.openUrl. A request without
 * params is accepted but opens nothing.
 */
package com.drabelio.webcontainer.plugin.impl;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.call.JsCallParams;
import com.drabelio.webcontainer.plugin.BridgePlugin;

/**
 * H5 打开新窗口
 */
public class PushWindowPlugin extends BridgePlugin {

    @Override
    public boolean handleBridgeEvent(JsCallParams requestParams, BridgeCallback callback) {
        // Only a null request returns false. Every other path, including errors, returns true.
        if (null != requestParams) {
            if (null != requestParams.getParam()) {
                String url = requestParams.getParam().getString("url");
                JSONObject param = requestParams.getParam().getJSONObject("param");
                // Each entry of the nested param object becomes a string in the new page's Bundle.
                // When it is absent, an empty Bundle is used.
                Bundle data = null;
                if (param != null) {
                    data = new Bundle();
                    for (String key : param.keySet()) {
                        data.putString(key, param.getString(key));
                    }
                }
                String parentUrl = requestParams.getTarget().getUrl();
                // A missing url is only logged and still reports handled, so no page opens.
                if (url == null) {
                    Logger.error("H5PushPlugin", "push window error url " + url);
                    return true;
                }
                // Any url starting with "http", "https" included, is treated as absolute.
                if (!url.startsWith("http")) {
                    if (parentUrl != null) {
                        url = parentUrl.substring(0, parentUrl.lastIndexOf("/")) + "/" + url;
                    } else {
                        Logger.error("H5PushPlugin", "push window error url " + url);
                        return true;
                    }
                }
                if (data == null) {
                    data = new Bundle();
                }

                // The new page receives the caller's session id.
                data.putString("sessionId", requestParams.getTarget().getSessionId());
                WebContainerKit.getInstance().openUrl(url, data);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "pushWindow";
    }

    @Override
    public void onRelease() {

    }

}
