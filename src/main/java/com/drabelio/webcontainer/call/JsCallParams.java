/*
 * Request data for one page call: the action and its JSON param, the session whose WebView
 * receives the answer, the calling activity, and the session id and keep flag that
 * DrabelioJsBridge reads when it answers. The session id becomes the answer's clientId, and
 * keepCallback decides whether the call stays registered for further answers.
 */
package com.drabelio.webcontainer.call;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.session.WebSession;

public class JsCallParams {

    private String action;
    private JSONObject param;
    private WebSession target;
    private String callbackId;
    private boolean keepCallback;
    private Activity activity;
    private String sessionId;

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setTarget(WebSession target) {
        this.target = target;
    }

    public WebSession getTarget() {
        return target;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean isKeepCallback() {
        // Defaults to false, so a call is answered once unless a caller sets it.
        return keepCallback;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("action = ").append(action);
        // Throws a NullPointerException when param was never set.
        sb.append("; param = ").append(param.toJSONString());
        sb.append(" \n target = ").append(target);

        return sb.toString();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
