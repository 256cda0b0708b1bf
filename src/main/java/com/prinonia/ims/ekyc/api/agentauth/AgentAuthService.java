/*
 * Retrofit endpoints for agent OTP send, OTP verify and app status, relative to the base URL set
 * in EkycNetwork.init. Each one wraps its result in Response so callers see HTTP status codes.
 */
package com.prinonia.ims.ekyc.api.agentauth;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AgentAuthService {
    @POST("auth/otp/send")
    Observable<Response<Void>> otpSend(@Body AgentAuthOtpSendRequest request);

    @POST("auth/otp/verify")
    Observable<Response<AgentAuthOtpVerifyResponse>> otpVerify(@Body AgentAuthOtpVerifyRequest request);

    @GET("auth/appStatus")
    Observable<Response<AgentAuthAppStatusResponse>> appStatus(@Header("Content-Type") String contentType);
}
