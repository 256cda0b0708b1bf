/*
 * Holds the JSON body that EkycService.init posts to start an eKYC session: a session key, the
 * customer's phone number and operator, a meta info string and a DeviceMetadata object. Moshi
 * writes each field under its @Json key, so the annotation, not the Java name, fixes the wire
 * format. The constructor fills all five fields, and the setters let a caller replace any of them
 * before the request is sent.
 */
package com.prinonia.ims.ekyc.api.ekycinit;

import com.prinonia.ims.ekyc.util.PhoneOperator;
import com.squareup.moshi.Json;

public class EkycInitRequest {

    @Json(name = "sessionKey")
    private String sessionKey;

    @Json(name = "phoneNumber")
    private String phoneNumber;

    @Json(name = "phoneOperator")
    private PhoneOperator phoneOperator;

    @Json(name = "metaInfo")
    private String metaInfo;

    @Json(name = "deviceMetadata")
    private DeviceMetadata deviceMetadata;

    /**
     * Values are stored exactly as passed, with no null or format check, so the caller must supply
     * whatever the server expects.
     */
    public EkycInitRequest(
            String sessionKey,
            String phoneNumber,
            PhoneOperator phoneOperator,
            String metaInfo,
            DeviceMetadata deviceMetadata) {
        this.sessionKey = sessionKey;
        this.phoneNumber = phoneNumber;
        this.phoneOperator = phoneOperator;
        this.metaInfo = metaInfo;
        this.deviceMetadata = deviceMetadata;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public DeviceMetadata getDeviceMetadata() {
        return deviceMetadata;
    }

    public void setDeviceMetadata(DeviceMetadata deviceMetadata) {
        this.deviceMetadata = deviceMetadata;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneOperator getPhoneOperator() {
        return phoneOperator;
    }

    public void setPhoneOperator(PhoneOperator phoneOperator) {
        this.phoneOperator = phoneOperator;
    }
}
