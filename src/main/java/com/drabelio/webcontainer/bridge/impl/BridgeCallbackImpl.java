/*
 * Plugin-side callback that forwards a result to its bridge, passing itself as the key for finding
 * the waiting call.
 */
package com.drabelio.webcontainer.bridge.impl;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.bridge.JsBridge;

public class BridgeCallbackImpl implements BridgeCallback {
    private final JsBridge bridge;

    public BridgeCallbackImpl(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean sendBridgeResult(JSONObject jsonParam) {
        // The log line calls toJSONString first, so a null result throws here, before the bridge's
        // null check is reached.
        Logger.log(
            "BridgeCallbackImpl", "sendBridgeResult " + jsonParam.toJSONString());
        if (bridge != null) {
            bridge.sendCallback(this, jsonParam);
        }
        return false;
    }
}
