/*
 * JsBridge that routes page calls to plugins and writes answers back by loading a javascript: URL
 * into the target session's WebView. callPending stores each call that has a callback and posts a
 * task that dispatches it through PluginManager. The plugin's result returns through
 * BridgeCallbackImpl to sendCallback, which looks the call up by that callback, wraps the result
 * with the session id as clientId and runs it in the page. sendBack and sendResume send calls that
 * answer no request, and close stops callbacks and resumes.
 */
package com.drabelio.webcontainer.bridge.impl;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.taffy.core.annotation.NotNullable;
import com.drabelio.webcontainer.BridgeKeys;
import com.drabelio.webcontainer.Logger;
import com.drabelio.webcontainer.WebContainerKit;
import com.drabelio.webcontainer.bridge.BridgeCallback;
import com.drabelio.webcontainer.bridge.BridgeMessage;
import com.drabelio.webcontainer.bridge.JsBridge;
import com.drabelio.webcontainer.common.BridgeActions;
import com.drabelio.webcontainer.session.WebSession;
import com.drabelio.webcontainer.util.JsonUtil;

import java.util.concurrent.ConcurrentHashMap;

public class DrabelioJsBridge implements JsBridge {

    /**
     * Calls waiting for a result, keyed by their callback. A call is removed once answered, unless
     * it keeps its callback. Put on the page's bridge thread, answered on the main thread.
     */
    private ConcurrentHashMap<BridgeCallback, BridgeMessage> pendingCalls = new ConcurrentHashMap<>();

    @Override
    public void callPending(@NotNullable BridgeMessage message) {
        // Calls without a callback are dispatched but never stored, so nothing can be sent back
        // for them.
        if (message.callback != null) {
            // Stored before the task is posted so that sendCallback can find the entry when the
            // plugin answers; an answer with no entry is dropped.
            pendingCalls.put(message.callback, message);
        }
        JsonUtil.post(new PendingCallTask(this, message));
    }

    /**
     * Set by close and never cleared; sendCallback and sendResume read it, while sendBack does
     * not.
     */
    private boolean released = false;

    /**
     * 将回调结果发送给H5
     *
     */
    @Override
    public void sendCallback(BridgeCallbackImpl callback, JSONObject jsonParam) {
        if (released) {
            Logger.log("DrabelioJSBridgeImpl", "call Web error info isRelease " + released + " event " + jsonParam);
            return;
        }
        if (null == jsonParam) {
            Logger.log("DrabelioJSBridgeImpl", "call Web error info isRelease " + released + " event " + jsonParam);
            return;
        }

        // The callback passed in must be the object stored from message.callback; unknown or
        // already answered callbacks end here with nothing sent.
        BridgeMessage call = pendingCalls.get(callback);
        if (call == null) {
            return;
        }
        String clientId = call.request.getSessionId();
        boolean keepCallback = call.request.isKeepCallback();
        // One-shot calls are removed on their first answer, so a second answer is ignored, while
        // kept calls stay in the map and can be answered again.
        if (!keepCallback) {
            pendingCalls.remove(callback);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("clientId", clientId);
        jsonObject.put("param", jsonParam);
        jsonObject.put("msgType", "callback");
        jsonObject.put("keepCallback", keepCallback);
        // The JSON text is encoded again as a JSON string, so the page receives a quoted string:
        // {"a":1} becomes _invokeJS("{\"a\":1}").
        String jsCommand = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(jsonObject.toJSONString()));
        // Any exception from reaching the WebView is logged and swallowed, so callers never see a
        // failed delivery.
        try {
            Logger.log("DrabelioJSBridgeImpl", "executeJavascript " + jsCommand);
            // With no target session the answer is only logged and lost, even though a one-shot
            // call was already removed above.
            if (null != call.request.getTarget()) {
                WebView webView = call.request.getTarget().getWebView();
                webView.loadUrl("javascript:" + jsCommand);
            } else {
                Logger.error("DrabelioJSBridgeImpl", "error webView is gone");
            }
        } catch (Exception e) {
            Logger.log("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }


    @Override
    public void sendBack(WebSession target) {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("msgType", "call");
        jsonParam.put("func", BridgeActions.BACK);
        String jsCommand = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(jsonParam.toJSONString()));
        try {
            Logger.log("DrabelioJSBridgeImpl", "executeJavascript " + jsCommand);
            if (null != target) {
                WebView webView = target.getWebView();
                webView.loadUrl("javascript:" + jsCommand);
            } else {
                Logger.error("DrabelioJSBridgeImpl", "error webView is gone");
            }
        } catch (Exception e) {
            Logger.log("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }

    @Override
    public void close() {
        released = true;
    }

    @Override
    public void sendResume(WebSession target, String jsonParam) {
        if (released) {
            Logger.log("DrabelioJSBridgeImpl", "call Web error info isRelease " + released + " onResume " + jsonParam);
            return;
        }
        // The argument is only checked for null; the values sent come from the kit's data map
        // below.
        if (null == jsonParam) {
            Logger.log("DrabelioJSBridgeImpl", "call Web error info isRelease " + released + " onResume " + jsonParam);
            return;
        }
        JSONObject param = new JSONObject();
        param.put("msgType", "call");
        param.put("func", BridgeActions.RESUME);

        // The pop result and resume parameter are read and then set to null in the shared map, so
        // each value goes out with one resume only, and a later resume with no new values sends an
        // empty param object.
        String data = (String) WebContainerKit.getInstance().getData().get(BridgeKeys.POP_WINDOW_RESULT);//Session在onPop时给出的返回值
        WebContainerKit.getInstance().getData().put(BridgeKeys.POP_WINDOW_RESULT, null);
        String resumeParams = (String) WebContainerKit.getInstance().getData().get("h5_session_resume_param");//Session被Resume时给出的参数
        WebContainerKit.getInstance().getData().put("h5_session_resume_param", null);

        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(data)) {
            params.put("data", JsonUtil.parse(data));
        }
        if (!TextUtils.isEmpty(resumeParams)) {
            params.put("resumeParams", JsonUtil.parse(resumeParams));
        }
        param.put("param", params);

        String jsCommand = String.format("AlipayJSBridge._invokeJS(%s)", JSON.toJSONString(param.toJSONString()));
        try {
            Logger.log("DrabelioJSBridgeImpl", "executeJavascript " + jsCommand);
            if (null != target) {
                WebView webView = target.getWebView();
                webView.loadUrl("javascript:" + jsCommand);
            } else {
                Logger.error("DrabelioJSBridgeImpl", "error webView is gone");
            }
        } catch (Exception e) {
            Logger.log("DrabelioJSBridgeImpl", "executeJavascript exception", e);
        }
    }
}
