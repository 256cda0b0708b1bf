/*
 * Carries the phone number and operator that the customer OTP send call posts as its JSON body.
 * Moshi writes each field under the key in its @Json annotation, so renaming a Java field does not
 * change the wire format.
 */
package com.prinonia.ims.ekyc.api.customerotp;

import com.prinonia.ims.ekyc.util.PhoneOperator;
import com.squareup.moshi.Json;

public class CustomerOtpSendRequest {
    @Json(name = "phoneNumber")
    private String phoneNumber;

    @Json(name = "phoneOperator")
    private PhoneOperator phoneOperator;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Both values are stored as given, with no null or format check.
     */
    public CustomerOtpSendRequest(String phoneNumber, PhoneOperator phoneOperator) {
        this.phoneNumber = phoneNumber;
        this.phoneOperator = phoneOperator;
    }

    public PhoneOperator getPhoneOperator() {
        return phoneOperator;
    }

    public void setPhoneOperator(PhoneOperator phoneOperator) {
        this.phoneOperator = phoneOperator;
    }
}
