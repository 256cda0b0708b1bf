/*
 * Stand-in for the identity SDK's global configuration (com.drabelio.builder.buildconfig). It
 * keeps the application, the build configuration and the language the SDK is to show.
 */
package com.drabelio.builder.buildconfig;

import android.app.Application;

public class DrabelioConfig {

    private static DrabelioConfig sInstance;

    private final Application mApplication;
    private final DrabelioBuildConfig mBuildConfig;
    private String mLang;

    private DrabelioConfig(Application application, DrabelioBuildConfig buildConfig) {
        mApplication = application;
        mBuildConfig = buildConfig;
    }

    public static void init(Application application, DrabelioBuildConfig buildConfig) {
        sInstance = new DrabelioConfig(application, buildConfig);
    }

    /** Null until init has run. */
    public static DrabelioConfig getInstance() {
        return sInstance;
    }

    public void setLang(String lang) {
        mLang = lang;
    }
}
