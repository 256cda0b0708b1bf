/*
 * Monitoring record whose type is "apm"; it exposes module, action and throwable through getters
 * and takes its timestamp and extras from LogRecord.
 */
package com.alipay.iap.android.aplog.record.apm;

import com.alipay.iap.android.aplog.record.LogRecord;

/**
 * APM监控日志。
 *
 */
public class ApmRecord extends LogRecord {
    private String     module;
    private String     action;
    private Throwable  throwable;
    private String     logType = "apm";

    public String getModule() {
        return module;
    }

    public String getAction() {
        return action;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String getType() {
        return logType;
    }
}
