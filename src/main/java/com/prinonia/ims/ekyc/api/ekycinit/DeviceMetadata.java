/*
 * Four strings that Moshi serialises under the keys fingerprint, model, osVersion and sdkVersion.
 * They are set once by the constructor and have no getters, so serialisation is their only reader.
 */
package com.prinonia.ims.ekyc.api.ekycinit;

import com.squareup.moshi.Json;

/**
 * The device details sent with agent/initialize.
 */
public class DeviceMetadata {

    @Json(name = "fingerprint")
    private String fingerprint;

    @Json(name = "model")
    private String model;

    @Json(name = "osVersion")
    private String osVersion;

    @Json(name = "sdkVersion")
    private String sdkVersion;

    public DeviceMetadata(String fingerprint, String model, String osVersion, String sdkVersion) {
        this.fingerprint = fingerprint;
        this.model = model;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
    }
}
