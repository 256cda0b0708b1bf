/*
 * Stand-in for the identity SDK's facade (com.ap.drabelio.hummer.api). The real SDK checks a
 * person's face and document; that cannot be done here. This one computes the meta info from the
 * device and app, keeps the request it is started with, and completes the callback with the
 * result code its caller (a test, the host driver) gives through complete().
 */
package com.ap.drabelio.hummer.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;

public class EkycFacade {

    private static final EkycFacade INSTANCE = new EkycFacade();

    private EkycRequest mRequest;
    private EkycCallback mCallback;

    public static EkycFacade getInstance() {
        return INSTANCE;
    }

    /**
     * The device and app the eKYC runs on, as a JSON string.
     */
    public String getMetaInfo(Context context) {
        JSONObject metaInfo = new JSONObject();
        metaInfo.put("appName", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            metaInfo.put("appVersion", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            metaInfo.put("appVersion", "");
        }
        metaInfo.put("deviceModel", Build.MODEL);
        metaInfo.put("osVersion", Build.VERSION.RELEASE);
        metaInfo.put("sdkVersion", Build.VERSION.SDK_INT);
        return metaInfo.toJSONString();
    }

    public void startEkyc(EkycRequest request, EkycCallback callback) {
        mRequest = request;
        mCallback = callback;
    }

    /** The request of the eKYC that was started last. */
    public EkycRequest getRequest() {
        return mRequest;
    }

    /**
     * Ends the started eKYC with the given result code, as the person's check would.
     */
    public void complete(int code) {
        EkycResponse response = new EkycResponse();
        response.eKYCId = mRequest.eKYCId;
        response.code = code;
        EkycCallback callback = mCallback;
        mCallback = null;
        callback.onResult(response);
    }
}
