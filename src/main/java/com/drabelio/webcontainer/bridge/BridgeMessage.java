/*
 * Pairs a JS call's parameters with the callback that receives its result.
 */
package com.drabelio.webcontainer.bridge;

import com.drabelio.webcontainer.call.JsCallParams;

/**
 * 对 JS API 调用的封装
 */
public class BridgeMessage {

    public JsCallParams request;
    public BridgeCallback callback;
}
