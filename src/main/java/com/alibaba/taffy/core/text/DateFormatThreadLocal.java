/*
 * Gives each thread its own SimpleDateFormat with the pattern "yyyy-MM-dd HH:mm:ss", created
 * lazily on that thread's first get, because SimpleDateFormat keeps mutable state that threads
 * must not share.
 */
package com.alibaba.taffy.core.text;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<DateFormat> {

    @Override
    protected DateFormat initialValue() {
        return createDateFormat();
    }

    protected DateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
