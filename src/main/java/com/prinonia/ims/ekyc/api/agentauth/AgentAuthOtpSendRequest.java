/*
 * A body carrying only a phone number, which Moshi writes as {"phoneNumber": value}.
 */
package com.prinonia.ims.ekyc.api.agentauth;

import com.squareup.moshi.Json;

public class AgentAuthOtpSendRequest {

    @Json(name = "phoneNumber")
    private String phoneNumber;

    public AgentAuthOtpSendRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
