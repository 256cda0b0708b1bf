/*
 * Like AgentAuthOtpVerifyRequest, except that the code travels under the key otp rather than pin.
 */
package com.prinonia.ims.ekyc.api.customerotp;

import com.squareup.moshi.Json;

public class CustomerOtpVerifyRequest {

    @Json(name = "phoneNumber")
    private String phoneNumber;

    @Json(name = "otp")
    private String otp;

    public CustomerOtpVerifyRequest(String phoneNumber, String otp) {
        this.phoneNumber = phoneNumber;
        this.otp = otp;
    }
}
