/*
 * Formats epoch milliseconds with one SimpleDateFormat per thread, as that class keeps state while
 * formatting and one shared instance would mix concurrent results.
 */
package com.alipay.iap.android.aplog.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    private static final ThreadLocal<SimpleDateFormat> FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Locale.US keeps ASCII digits on any device; the time zone stays the device default.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    /**
     * The time in the device's zone, to the millisecond, e.g. 2024-05-01 13:30:50.385.
     */
    public static String format(long time) {
        return FORMAT.get().format(new Date(time));
    }
}
