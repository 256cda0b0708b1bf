/*
 * Process-wide entry point for the web container, reached through a static instance that
 * setInstance can replace. init stores the context, registers the built-in plugins with the
 * PluginManager singleton, starts unpacking the offline resource and passes the context to
 * AppContextHolder. openUrl later falls back on that stored context to launch WebCActivity. The
 * kit also owns the session, page and offline managers and an untyped data map that bridge code
 * uses to pass values between pages. release tears down sessions, plugins and pages, in that
 * order.
 */
package com.drabelio.webcontainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabelio.webcontainer.common.AppContextHolder;
import com.drabelio.webcontainer.manager.OfflineManager;
import com.drabelio.webcontainer.manager.PageRegistry;
import com.drabelio.webcontainer.manager.PluginManager;
import com.drabelio.webcontainer.manager.SessionManager;
import com.drabelio.webcontainer.plugin.impl.DialogPlugin;
import com.drabelio.webcontainer.plugin.impl.PopWindowPlugin;
import com.drabelio.webcontainer.plugin.impl.PushWindowPlugin;
import com.drabelio.webcontainer.plugin.impl.WindowInsetsPlugin;

import java.util.HashMap;

public class WebContainerKit {
    /**
     * Created eagerly when the class loads, so getInstance returns null only if setInstance was
     * given null.
     */
    private static WebContainerKit instance = new WebContainerKit();
    /**
     * Set only by init, and openUrl falls back to it, so opening a URL before init leaves no
     * context to start the activity with.
     */
    private Context context;
    /**
     * Assigned in initPlugins or setPluginManager and null until one of them runs, yet release
     * dereferences it.
     */
    private PluginManager pluginManager;
    private boolean debug;
    private SessionManager sessionManager = new SessionManager();
    private PageRegistry pageManager = new PageRegistry();
    private OfflineManager offlineManager = new OfflineManager();
    /**
     * Untyped map shared across the container; DrabelioJsBridge reads and clears pop and resume
     * values here, so each such entry is consumed once.
     */
    private HashMap data = new HashMap();
    private String lang;

    public static WebContainerKit getInstance() {
        return instance;
    }

    /**
     * 初始化WebcontainerKit
     *
     * @param context Application的Context
     */
    public void init(Context context, int rawResId) {
        this.context = context;
        initPlugins();
        // The zip id is set before offlineManager.startUnzip so it is in place when the unzip
        // starts.
        offlineManager.setResourceId(rawResId);
        offlineManager.startUnzip(context);
        AppContextHolder.init(context);
    }

    public void init(Context context) {
        init(context, 0);
    }

    /**
     * Only updates the stored id; offlineManager.startUnzip is not run again.
     */
    public void setOfflineZipRes(int rawId) {
        offlineManager.setResourceId(rawId);
    }

    private void initPlugins() {
        // Takes the PluginManager singleton, which replaces any manager set earlier through
        // setPluginManager.
        pluginManager = PluginManager.getInstance();
        pluginManager.register(new PushWindowPlugin());
        pluginManager.register(new PopWindowPlugin());
        pluginManager.register(new WindowInsetsPlugin());
        pluginManager.register(new DialogPlugin());
    }

    public static void setInstance(WebContainerKit kit) {
        instance = kit;
    }

    /**
     * 打开url
     *
     * @param context 为空时Kit也会自动使用init时传入的Context
     */
    public void openUrl(Context context, String url, Bundle bundle) {
        if (context == null) {
            context = this.context;
        }
        Logger.log("WebContainerKit", "openUrl " + url);
        Intent intent = new Intent(context, WebCActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK lets the launch work from a non-Activity context, such as the stored
        // Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            // Extras are merged after the url extra, so a bundle key "url" replaces it: a bundle
            // holding url=b turns openUrl("a") into a page for b.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 打开url
     */
    public void openUrl(String url, Bundle bundle) {
        Context context = this.context;
        Logger.log("WebContainerKit", "openUrl " + url);
        Intent intent = new Intent(context, WebCActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Get Kit's plugin manager.
     * With this you can get plugin and directly call its' method, if it provides.
     */
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void setPluginManager(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }


    /**
     * 判断是否处于Debug模式
     */
    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void release() {
        sessionManager.exitAll();
        // If called before init or setPluginManager, this throws a NullPointerException because
        // pluginManager is still null.
        pluginManager.releaseAll();
        pageManager.clear();
    }

    /**
     * 退出某个页面
     * @param name 页面名称
     */
    public void exitPage(String name) {
        pageManager.removePage(name);
    }

    public boolean isPageExist(String name) {
        return pageManager.hasPage(name);
    }

    public PageRegistry getPageManager() {
        return pageManager;
    }

    public void setPageManager(PageRegistry pageManager) {
        this.pageManager = pageManager;
    }

    /**
     * 退出某只Session
     * @param name session名称
     */
    public void exitSession(String name) {
        sessionManager.exitSession(name);
    }

    public OfflineManager getOfflineManager() {
        return offlineManager;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public HashMap getData() {
        // Returns the live map, not a copy, so writes by callers are seen by every other user of
        // the kit.
        return data;
    }

    public void setData(HashMap data) {
        // Replacing the map drops any pop or resume values still waiting in the old one.
        this.data = data;
    }
}
