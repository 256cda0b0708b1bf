/*
 * Declares the Retrofit POST calls that initialize an eKYC session and notify the server by eKYC
 * id. notify discards the body and exposes only the HTTP status.
 */
package com.prinonia.ims.ekyc.api.ekycinit;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EkycService {
    @POST("agent/initialize")
    Observable<Response<EkycInitResponse>> init(@Body EkycInitRequest request);

    @POST("agent/notify")
    Observable<Response<Void>> notify(@Body EkycNotifyRequest request);
}
