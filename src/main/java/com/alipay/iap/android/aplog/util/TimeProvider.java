/*
 * The one clock LogUtils.getTimestamp reads for every record timestamp.
 */
package com.alipay.iap.android.aplog.util;

/**
 * The clock of the records.
 */
public class TimeProvider {

    /**
     * Milliseconds since the epoch.
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
