/*
 * One method receives each JSON result, and what its boolean return means is left to
 * implementations.
 */
package com.drabelio.webcontainer.bridge;

import com.alibaba.fastjson.JSONObject;

/**
 * Where a plugin sends the result of a page's call.
 */
public interface BridgeCallback {
    boolean sendBridgeResult(JSONObject jsonParam);
}
