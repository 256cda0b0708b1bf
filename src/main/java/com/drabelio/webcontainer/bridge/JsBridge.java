/*
 * Contract the container uses to push messages into a page's JavaScript: answering a pending call,
 * signalling back and resume, handing calls to plugins and shutting the bridge down.
 */
package com.drabelio.webcontainer.bridge;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.bridge.impl.BridgeCallbackImpl;
import com.drabelio.webcontainer.session.WebSession;

public interface JsBridge {
    void close();

    void sendCallback(BridgeCallbackImpl callback, JSONObject jsonObject);

    void callPending(BridgeMessage bridgeMessage);

    void sendBack(WebSession webSession);

    /**
     * 通知JavaScript当前H5容器处于从某个H5 Session返回的状态
     * @param session 当前H5 Session
     */
    void sendResume(WebSession session, String resumeParams);
}
