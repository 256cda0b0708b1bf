/*
 * Holds the four values that describe one shown page, each final and only read through getters.
 * destroy closes the page by finishing its activity. toString prints the id and the url, e.g.
 * WebSession{s1, index.html}.
 */
package com.drabelio.webcontainer.session;

import android.app.Activity;
import android.webkit.WebView;

/**
 * One page shown by the container: its activity, WebView, url and the id of the session it
 * belongs to. Destroying it closes the page.
 */
public class WebSession {
    private final Activity activity;
    private final WebView webView;
    private final String url;
    private final String sessionId;

    public WebSession(Activity activity, WebView webView, String url, String sessionId) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
        this.sessionId = sessionId;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return url;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Only the activity is finished, and the getters keep returning the same values afterwards.
     */
    public void destroy() {
        activity.finish();
    }

    @Override
    public String toString() {
        return "WebSession{" + sessionId + ", " + url + "}";
    }
}
