/*
 * Adds headers to each request on the OkHttp chain built by EkycNetwork. It first fails fast when
 * the device is offline, then attaches the stored API key and the device fingerprint before
 * proceeding. The API key comes from a JSON map saved in EkycPreference and parsed with
 * EkycNetwork's Moshi, so both must be initialized before the first request.
 */
package com.prinonia.ims.ekyc;

import android.content.Context;

import com.prinonia.ims.ekyc.util.DeviceData;
import com.prinonia.ims.ekyc.util.NetworkConnectionInterceptor;
import com.prinonia.ims.ekyc.util.NetworkUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class EkycNetworkInterceptor extends NetworkConnectionInterceptor {

    private Context applicationContext;

    public EkycNetworkInterceptor(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Throwing an IOException subclass makes OkHttp report the call as a network failure
        // without sending it.
        if (!NetworkUtil.isOnline(applicationContext)) {
            throw new SocketTimeoutException();
        }

        String apiInfo = EkycPreference.getInstance().getApiInfo();

        Request.Builder builder = chain.request().newBuilder();

        // The stored info is a JSON object of strings, e.g. {"apiKey":"k1"} sends the header
        // apiKey: k1.
        if (apiInfo != null) {
            JsonAdapter<Map<String, String>> adapter = EkycNetwork
                    .getMoshi()
                    .adapter(Types.newParameterizedType(Map.class, String.class, String.class));

            Map<String, String> apiInfoMap = null;
            try {
                apiInfoMap = adapter.fromJson(apiInfo);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            builder.header("apiKey", apiInfoMap.get("apiKey"));
        }

        // The fingerprint header is added only when a value is available; otherwise the request
        // goes out without it.
        String deviceFingerprint = DeviceData.getDeviceFingerprint(applicationContext);
        if (deviceFingerprint != null) {
            builder.header("deviceFingerprint", deviceFingerprint);
        }

        Request request = builder.build();

        return chain.proceed(request);
    }
}
