package com.drabelio.webcontainer.f;

/**
 * H5 与 Native JS Bridge 插件相关的处理
 */
public abstract class BridgePlugin implements JsApiHandler {
}
