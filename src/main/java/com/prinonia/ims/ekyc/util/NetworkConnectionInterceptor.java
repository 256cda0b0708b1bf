/*
 * Implementations add two checks alongside intercept. Nothing in this type calls them, so when
 * they run is up to the subclass.
 */
package com.prinonia.ims.ekyc.util;

import okhttp3.Interceptor;

/**
 * An interceptor that also tells whether the device is online and is told when it is not.
 */
public abstract class NetworkConnectionInterceptor implements Interceptor {

    public abstract boolean isInternetAvailable();

    public abstract void onInternetUnavailable();
}
