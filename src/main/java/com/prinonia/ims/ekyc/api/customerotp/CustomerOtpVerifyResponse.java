/*
 * Moshi fills sessionKey from the reply, and it stays null when the reply has no such key.
 */
package com.prinonia.ims.ekyc.api.customerotp;

import com.squareup.moshi.Json;

/**
 * Reply to agent/otp/verify. The session key authorises the eKYC initialisation for this customer.
 */
public class CustomerOtpVerifyResponse {

    @Json(name = "sessionKey")
    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }
}
