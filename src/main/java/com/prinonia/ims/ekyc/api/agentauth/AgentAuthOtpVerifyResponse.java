/*
 * Moshi model of the agent OTP verify response, carrying the issued API key and its expiration
 * date.
 */
package com.prinonia.ims.ekyc.api.agentauth;

import com.squareup.moshi.Json;

public class AgentAuthOtpVerifyResponse {

    @Json(name = "apiKey")
    private String apiKey;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @Json(name = "apiKeyExpirationDate")
    private String apiKeyExpirationDate;

    public AgentAuthOtpVerifyResponse(String apiKey, String apiKeyExpirationDate) {
        this.apiKey = apiKey;
        this.apiKeyExpirationDate = apiKeyExpirationDate;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKeyExpirationDate() {
        return apiKeyExpirationDate;
    }

    public void setApiKeyExpirationDate(String apiKeyExpirationDate) {
        this.apiKeyExpirationDate = apiKeyExpirationDate;
    }
}
