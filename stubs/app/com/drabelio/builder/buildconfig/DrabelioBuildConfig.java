/*
 * Stand-in for the identity SDK's build configuration (com.drabelio.builder.buildconfig).
 */
package com.drabelio.builder.buildconfig;

public class DrabelioBuildConfig {
    private String mDeviceId;
    private String mGWLogUrl;

    public DrabelioBuildConfig setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

    public DrabelioBuildConfig setGWLogUrl(String gwLogUrl) {
        mGWLogUrl = gwLogUrl;
        return this;
    }

    public DrabelioBuildConfig build() {
        return this;
    }
}
