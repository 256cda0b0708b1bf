package com.drabelio.webcontainer.plugin;

/**
 * H5 与 Native JS Bridge 插件相关的处理
 */
public abstract class BridgePlugin implements JsApiHandler {
}
