/*
 * A body pairing a phone number with a pin, which Moshi writes under the keys phoneNumber and pin.
 */
package com.prinonia.ims.ekyc.api.agentauth;

import com.squareup.moshi.Json;

public class AgentAuthOtpVerifyRequest {

    @Json(name = "phoneNumber")
    private String phoneNumber;

    @Json(name = "pin")
    private String pin;

    public AgentAuthOtpVerifyRequest(String phoneNumber, String pin) {
        this.phoneNumber = phoneNumber;
        this.pin = pin;
    }
}
