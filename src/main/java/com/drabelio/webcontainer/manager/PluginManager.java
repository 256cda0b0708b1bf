/*
 * Routes JS bridge calls to handlers registered by API name in one shared instance. dispatch looks
 * up the request's action. A registered handler receives the request and callback. Without one,
 * the actions hideLoading and showLoading go to the shared event bus as the whole BridgeMessage,
 * and any other action is only logged. releaseAll calls onRelease on every registered handler but
 * leaves them registered.
 */
package com.drabelio.webcontainer.manager;

import android.text.TextUtils;

import com.alibaba.taffy.bus.SharedEventBus;
import com.alibaba.taffy.core.annotation.NotNullable;
import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.bridge.BridgeMessage;
import com.drabelio.webcontainer.plugin.JsApiHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件管理，JS 调用的处理入口
 */
public class PluginManager {

    private static PluginManager instance = new PluginManager();
    private HashMap<String, JsApiHandler> pluginHandlerMap;

    private PluginManager() {
        pluginHandlerMap = new HashMap<>();

    }

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * 注册插件
     *
     */
    public void register(@NotNullable JsApiHandler handler) {
        // A second handler with the same API name replaces the first.
        pluginHandlerMap.put(handler.getJSApiName(), handler);
    }

    /**
     * 执行 JS 请求，不存在对应的插件则抛给 native
     */
    public void dispatch(BridgeMessage message) {
        // A message without a request is ignored, and its callback is never called.
        if (null != message.request) {
            JsApiHandler plugin = pluginHandlerMap.get(message.request.getAction());
            if (null != plugin) {
                plugin.handleBridgeEvent(message.request, message.callback);
            } else {
                if (isNativeCommand(message.request.getAction())) {
                    // 通过事件总线分发给 native 处理
                    SharedEventBus.getInstance().post(message);
                } else {
                    Logger.error("H5PluginManager", "runPlugin error " + message.request.getAction());
                }
            }
        }
    }

    private boolean isNativeCommand(String action) {
        return TextUtils.equals(action, "hideLoading") || TextUtils.equals(action, "showLoading");
    }

    public void releaseAll() {
        for (Map.Entry<String, JsApiHandler> entry : pluginHandlerMap.entrySet()) {
            JsApiHandler plugin = entry.getValue();
            plugin.onRelease();
        }
    }

}
