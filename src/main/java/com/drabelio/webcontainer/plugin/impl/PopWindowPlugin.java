/*
 * Handles the popWindow JS call: it exits the calling page, keyed by its URL, and stores the
 * call's params as a JSON string under POP_WINDOW_RESULT in the container's shared data.
 */
package com.drabelio.webcontainer.plugin.impl;

import com.drabelio.webcontainer.BridgeKeys;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.call.JsCallParams;
import com.drabelio.webcontainer.plugin.BridgePlugin;

/**
 * H5 关闭窗口
 */
public class PopWindowPlugin extends BridgePlugin {

    @Override
    public boolean handleBridgeEvent(JsCallParams requestParams, BridgeCallback callback) {
        // Any non-null request returns true, even one without params, which closes nothing and
        // stores nothing.
        if (null != requestParams) {
            if (null != requestParams.getParam()) {
                String pageKey = requestParams.getTarget().getUrl();
                WebContainerKit.getInstance().exitPage(pageKey);
                String value = requestParams.getParam().toJSONString();
                WebContainerKit.getInstance().getData().put(BridgeKeys.POP_WINDOW_RESULT, value);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getJSApiName() {
        return "popWindow";
    }

    @Override
    public void onRelease() {
    }
}
