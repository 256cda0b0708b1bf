/*
 * Holds the application context and its Resources in static fields; getAppContext returns null
 * until init runs with a non-null context, and later init calls keep the first values.
 */
package com.drabelio.webcontainer.common;

import android.content.Context;
import android.content.res.Resources;

/**
 * 提供 Application 上下文和全局变量，例如 Resources
 */
public class AppContextHolder {

    private static Context appContext;
    private static Resources resources;

    public static void init(Context context) {
        if (null == appContext) {
            appContext = context.getApplicationContext();
        }
        if (resources == null && null != appContext) {
            resources = appContext.getResources();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

}
