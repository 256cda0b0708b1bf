package com.prinonia.ims.ekyc.util;

/**
 * Notify when the network status is not verified
 */
public interface InternetConnectionListener {

    /**
     * Takes no arguments, so it carries no detail about the failure.
     */
    void onInternetUnavailable();
}
