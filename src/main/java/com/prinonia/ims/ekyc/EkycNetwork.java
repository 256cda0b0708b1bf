/*
 * Builds one shared Retrofit client and one Moshi instance in init, then offers static calls for
 * eKYC init and notify, agent OTP send and verify, customer OTP send and verify, and app status.
 * Each call returns an RxJava Observable of the raw Retrofit Response. init must run first,
 * because every call method dereferences the static retrofit field. EkycPreference must already be
 * initialized, because init stores the user agent through it. Requests pass through
 * EkycNetworkInterceptor, which parses stored API info with the Moshi built here, so the headers
 * depend on state kept in EkycPreference.
 */
package com.prinonia.ims.ekyc;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.prinonia.ims.ekyc.api.agentauth.AgentAuthAppStatusResponse;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthOtpSendRequest;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthOtpVerifyRequest;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthOtpVerifyResponse;
import com.prinonia.ims.ekyc.api.agentauth.AgentAuthService;
import com.prinonia.ims.ekyc.api.customerotp.CustomerOtpSendRequest;
import com.prinonia.ims.ekyc.api.customerotp.CustomerOtpService;
import com.prinonia.ims.ekyc.api.customerotp.CustomerOtpVerifyRequest;
import com.prinonia.ims.ekyc.api.customerotp.CustomerOtpVerifyResponse;
import com.prinonia.ims.ekyc.api.ekycinit.DeviceMetadata;
import com.prinonia.ims.ekyc.api.ekycinit.EkycInitRequest;
import com.prinonia.ims.ekyc.api.ekycinit.EkycInitResponse;
import com.prinonia.ims.ekyc.api.ekycinit.EkycNotifyRequest;
import com.prinonia.ims.ekyc.api.ekycinit.EkycService;
import com.prinonia.ims.ekyc.util.PhoneOperator;
import com.squareup.moshi.Moshi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class EkycNetwork {

    /**
     * Seconds, applied separately to connect, write and read, so a whole request can take longer
     * than this in total.
     */
    private static final long TIMEOUT = 28;
    /**
     * Set by init and shared by every call method; it is null until init runs.
     */
    private static Retrofit retrofit;
    /**
     * Plain Moshi used by the interceptor to parse stored API info; Retrofit's converter below
     * builds its own default Moshi instead.
     */
    private static Moshi moshi;

    public static void init(final EkycApplication app, String host_url,
                            String clientId, String secret, int poolSize) {

        // The user agent is the package name plus the version name, e.g. package com.example with
        // versionName 1.2 gives com.example-1.2; if the package lookup fails it stays the bare
        // package name.
        String userAgent = app.getPackageName();

        if (userAgent != null) {
            try {
                PackageInfo pInfo = app.getPackageManager().getPackageInfo(userAgent, 0);
                String version = pInfo.versionName;
                userAgent += "-" + version;
            } catch (PackageManager.NameNotFoundException e) {
                // ignore the exception
            }
        } else {
            userAgent = "com.prinonia.ims.ekyc";
        }
        // Requires EkycPreference.init to have succeeded, otherwise getInstance throws
        // IllegalArgumentException here.
        EkycPreference.getInstance().saveUserAgent(userAgent);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        ;

        /* Request header interceptor */
        okBuilder.addInterceptor(new EkycNetworkInterceptor(app.getApplicationContext()) {
            @Override
            public boolean isInternetAvailable() {
                return app.isInternetAvailable();
            }

            @Override
            public void onInternetUnavailable() {
                if (app.getInternetConnectionListener() != null) {
                    app.getInternetConnectionListener().onInternetUnavailable();
                }
            }
        });

        OkHttpClient client = okBuilder.build();

        // Converter factories are tried in the order added, so the empty-body wrapper below sees
        // every response type first and delegates to the Moshi converter after it.
        retrofit = new Retrofit.Builder()
                .baseUrl(host_url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Fetches the converter that follows this factory, which is the Moshi one,
                        // so the wrapper changes only the empty-body case.
                        Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);
                        // Empty bodies become null instead of failing in the next converter
                        return body -> {
                            // OkHttp reports -1 when the length is unknown, and such bodies still
                            // go to Moshi; only an explicit zero length becomes null.
                            if (body.contentLength() == 0) {
                                return null;
                            }
                            return converter.convert(body);
                        };
                    }
                })
                .addConverterFactory(MoshiConverterFactory.create().asLenient().withNullSerialization())
                .client(client)
                .build();

        moshi = new Moshi.Builder()
                .build();
    }

    public static Moshi getMoshi() {
        return moshi;
    }

    /**
     * Each call method creates a service proxy from the shared retrofit. Because results are
     * wrapped in Response, HTTP error statuses arrive as normal emissions carrying their code, and
     * only transport failures reach onError.
     */
    public static Observable<Response<EkycInitResponse>> initEkyc(String sessionKey, String phoneNumber,
                                                                  PhoneOperator operator ,String metaInfo, DeviceMetadata deviceMetadata) {
        EkycService service = retrofit.create(EkycService.class);
        return service.init(new EkycInitRequest(sessionKey, phoneNumber,operator,metaInfo, deviceMetadata))
                .doOnError(t -> throwException(t));
    }

    public static Observable<Response<Void>> notifyEkyc(String ekycId) {
        EkycService service = retrofit.create(EkycService.class);
        return service.notify(new EkycNotifyRequest(ekycId))
                .doOnError(throwable -> {
                });
    }

    public static Observable<Response<Void>> requestAgentOtp(String mobileNumber){
        AgentAuthService service = retrofit.create(AgentAuthService.class);
        return service.otpSend(new AgentAuthOtpSendRequest(mobileNumber))
                .doOnError(throwable -> {});
    }

    public static Observable<Response<AgentAuthOtpVerifyResponse>> verifyAgentOtp(String mobileNumber, String pin){
        AgentAuthService service = retrofit.create(AgentAuthService.class);
        return service.otpVerify(new AgentAuthOtpVerifyRequest(mobileNumber, pin))
                .doOnError(throwable -> {});
    }

    public static Observable<Response<Void>> requestCustomerOTP(String mobileNumber, PhoneOperator phoneOperator){
        CustomerOtpService service = retrofit.create(CustomerOtpService.class);
        return service.send(new CustomerOtpSendRequest(mobileNumber, phoneOperator))
                .doOnError(throwable -> {});
    }

    public static Observable<Response<CustomerOtpVerifyResponse>> verifyCustomerOTP(String mobileNumber, String otp){
        CustomerOtpService service = retrofit.create(CustomerOtpService.class);
        return service.verify(new CustomerOtpVerifyRequest(mobileNumber, otp))
                .doOnError(throwable -> {});
    }

    public static Observable<Response<AgentAuthAppStatusResponse>> getAppStatus() {
        AgentAuthService service = retrofit.create(AgentAuthService.class);
        // The GET carries this Content-Type through the service's @Header parameter.
        return service.appStatus("application/json;charset=UTF-8")
                .doOnError(throwable -> {});
    }

    public static void throwException(Throwable throwable) {
    }

}
