package com.drabelio.webcontainer.plugin;

import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.call.JsCallParams;

/**
 * JS API 插件接口
 */
public interface JsApiHandler {

    /**
     * 插件名称，即 JS 调用的 API 名
     */
    String getJSApiName();

    /**
     * 处理 JS 调用
     */
    boolean handleBridgeEvent(JsCallParams requestObj, BridgeCallback callback);

    /**
     * 释放资源
     */
    void onRelease();

}
