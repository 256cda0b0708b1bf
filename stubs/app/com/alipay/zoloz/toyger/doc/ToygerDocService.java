/*
 * Stand-in for the native document algorithm (com.alipay.zoloz.toyger.doc), which cannot be had
 * here. It analyses no frames: it keeps what it is initialised and configured with, and its
 * caller (a test, a host) drives the callback, e.g. ToygerDocService.last().getCallback()
 * .onStateUpdated(...).
 */
package com.alipay.zoloz.toyger.doc;

import android.content.Context;

import java.util.Map;

public class ToygerDocService {

    private static ToygerDocService sLast;

    private ToygerDocCallback mCallback;
    private String mAlgorithmConfig;
    private String mUploadConfig;
    private Map<String, Object> mDocConfig;

    /** The service initialised last. */
    public static ToygerDocService last() {
        return sLast;
    }

    public boolean init(Context context, ToygerDocCallback callback, String algorithmConfig,
                        String uploadConfig, Map<String, Object> docConfig) {
        mCallback = callback;
        mAlgorithmConfig = algorithmConfig;
        mUploadConfig = uploadConfig;
        mDocConfig = docConfig;
        sLast = this;
        return true;
    }

    public void config(String algorithmConfig, String uploadConfig) {
        mAlgorithmConfig = algorithmConfig;
        mUploadConfig = uploadConfig;
    }

    public void reset() {
    }

    public void release() {
        mCallback = null;
    }

    public ToygerDocCallback getCallback() {
        return mCallback;
    }

    public String getAlgorithmConfig() {
        return mAlgorithmConfig;
    }

    public String getUploadConfig() {
        return mUploadConfig;
    }

    public Map<String, Object> getDocConfig() {
        return mDocConfig;
    }
}
