/*
 * Declares the two Retrofit POST calls for customer OTP, each emitting through an RxJava
 * Observable: send keeps only the HTTP response with no body, and verify parses a
 * CustomerOtpVerifyResponse.
 */
package com.prinonia.ims.ekyc.api.customerotp;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerOtpService {
    @POST("agent/otp/send")
    Observable<Response<Void>> send(@Body CustomerOtpSendRequest request);

    @POST("agent/otp/verify")
    Observable<Response<CustomerOtpVerifyResponse>> verify(@Body CustomerOtpVerifyRequest request);
}
