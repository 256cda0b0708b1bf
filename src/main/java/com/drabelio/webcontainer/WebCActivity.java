/*
 * Hosts one web page within a session. onCreate builds the WebView, registers the new WebSession
 * with the page and session managers and on the shared event bus, then loads the offline copy or
 * the url. Page calls arrive through PageCalls and go to the bridge as BridgeMessages, and
 * showLoading and hideLoading come back over the bus. Back and later resumes pass to the page
 * through the bridge, and onDestroy unregisters the activity and closes the bridge.
 */
package com.drabelio.webcontainer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.taffy.bus.annotation.Subscribe;
import com.alibaba.taffy.bus.SharedEventBus;
import com.drabelio.webcontainer.bridge.BridgeMessage;
import com.drabelio.webcontainer.bridge.impl.BridgeCallbackImpl;
import com.drabelio.webcontainer.bridge.impl.DrabelioJsBridge;
import com.drabelio.webcontainer.call.JsCallParams;
import com.drabelio.webcontainer.session.WebSession;

import java.util.UUID;

/**
 * H5 页面容器: shows the intent's "url" (from the offline package when it holds the page) as one
 * page of the session "sessionId" (a new session when there is none). The page calls native
 * through the JavaScript object DrabelioJSBridge: call('{"func": "pushWindow", "param": {...},
 * "keepCallback": false}').
 */
public class WebCActivity extends Activity {

    /**
     * One bridge per activity: every page call and its callback go through it, and onDestroy
     * closes it.
     */
    private final DrabelioJsBridge bridge = new DrabelioJsBridge();
    private WebSession session;
    private ProgressBar loading;
    /**
     * False until the first onResume, so the resume right after creation sends nothing to the
     * page.
     */
    private boolean shownBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String sessionId = getIntent().getStringExtra("sessionId");
        // Without a sessionId the page gets a random UUID as a new session id of its own.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface, here call, are reachable from the page under
        // this name.
        webView.addJavascriptInterface(new PageCalls(), "DrabelioJSBridge");
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        FrameLayout root = new FrameLayout(this);
        root.addView(webView);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        // Must be set before loadUrl, as PageCalls reads this field on the page's first call.
        session = new WebSession(this, webView, url, sessionId);
        WebContainerKit.getInstance().getPageManager().addPage(url, session);
        WebContainerKit.getInstance().getSessionManager().addSession(sessionId, session);
        SharedEventBus.getInstance().getEventBus().register(this);

        String localPath = WebContainerKit.getInstance().getOfflineManager().getLocalPath(url);
        // TextUtils.isEmpty treats null as empty, so a page without an offline copy loads its
        // remote url.
        webView.loadUrl(TextUtils.isEmpty(localPath) ? url : "file://" + localPath);
    }

    /**
     * The page's calls, on the WebView's bridge thread; the bridge hands them to the plugins on
     * the main thread.
     */
    private class PageCalls {
        @JavascriptInterface
        public void call(String message) {
            // Missing keys give a null action, param and callbackId and a false keepCallback.
            JSONObject call = JSON.parseObject(message);
            JsCallParams params = new JsCallParams();
            params.setAction(call.getString("func"));
            params.setParam(call.getJSONObject("param"));
            params.setCallbackId(call.getString("callbackId"));
            params.setKeepCallback(call.getBooleanValue("keepCallback"));
            // The session object itself, which onNativeCommand compares by reference to find
            // commands for this page.
            params.setTarget(session);
            params.setSessionId(session.getSessionId());
            params.setActivity(WebCActivity.this);
            BridgeMessage bridgeMessage = new BridgeMessage();
            bridgeMessage.request = params;
            bridgeMessage.callback = new BridgeCallbackImpl(bridge);
            bridge.callPending(bridgeMessage);
        }
    }

    /**
     * showLoading and hideLoading of this page, which PluginManager posts on the event bus.
     */
    @Subscribe(threadMode = 2)
    public void onNativeCommand(BridgeMessage message) {
        // Commands for other sessions, or with no request, are skipped; the match is by reference,
        // not by session id.
        if (message.request == null || message.request.getTarget() != session) {
            return;
        }
        // threadMode 2 delivers on the main thread, so the views can be changed here; other
        // actions are ignored.
        if ("showLoading".equals(message.request.getAction())) {
            loading.setVisibility(View.VISIBLE);
        } else if ("hideLoading".equals(message.request.getAction())) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * super is never called, so Back does not finish the activity by itself.
     */
    @Override
    public void onBackPressed() {
        // the page decides what Back does
        bridge.sendBack(session);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, which follows onCreate; each later one sends the page an empty
        // JSON object.
        if (shownBefore) {
            bridge.sendResume(session, "{}");
        }
        shownBefore = true;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the bridge closes, so no further command reaches a page that is
        // being torn down.
        SharedEventBus.getInstance().getEventBus().unregister(this);
        bridge.close();
        super.onDestroy();
    }
}
