/*
 * Record helpers: getTimestamp reads TimeProvider's milliseconds and formats them with
 * TimeFormatter's per-thread pattern.
 */
package com.alipay.iap.android.aplog.util;

public class LogUtils {

    /**
     * Joins the parts of a page key.
     */
    public static final String SEPARATOR = "_";

    /**
     * The current time, formatted, as the timestamp of a record.
     */
    public static String getTimestamp() {
        return TimeFormatter.format(TimeProvider.currentTime());
    }
}
