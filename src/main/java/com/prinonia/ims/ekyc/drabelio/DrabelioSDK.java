package com.prinonia.ims.ekyc.drabelio;

import android.app.Application;

import com.drabelio.builder.buildconfig.DrabelioBuildConfig;
import com.drabelio.builder.buildconfig.DrabelioConfig;

public class DrabelioSDK {
    /**
     * Initialises the global DrabelioConfig with the device ID and gateway log URL supplied by the
     * caller.
     */
    public static void init(Application application, String deviceId, String appId, String gwLogUrl) {
        DrabelioConfig.init(application,
                new DrabelioBuildConfig()
                        .setDeviceId(deviceId)
                        .setGWLogUrl(gwLogUrl)
                        .build());
    }
}
