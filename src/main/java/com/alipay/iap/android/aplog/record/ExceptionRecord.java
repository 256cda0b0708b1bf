/*
 * Holds one exception log entry: module, config, message and throwable are fixed by the
 * constructor and only readable afterwards, and the type is always "applog". The constructor does
 * not call initTimestamp, so the timestamp stays null until a caller does.
 */
package com.alipay.iap.android.aplog.record;

import com.alipay.iap.android.aplog.api.LogConfig;

public class ExceptionRecord extends LogRecord {
    private String  module;
    private LogConfig config;
    private String  message;
    private Throwable throwable;

    public ExceptionRecord(String module, LogConfig config, String message, Throwable throwable) {
        this.module = module;
        this.config = config;
        this.message = message;
        this.throwable = throwable;
    }

    public String getModule() {
        return module;
    }

    public LogConfig getConfig() {
        return config;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String getType() {
        return "applog";
    }
}
