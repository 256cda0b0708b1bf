/*
 * Record for an actively reported event with fixed values: type "alivereport", action
 * "reportActive", event name "event" and level 2. None of these can be changed after creation.
 */
package com.alipay.iap.android.aplog.record.track;

import com.alipay.iap.android.aplog.record.LogRecord;

/**
 * 主动上报的日志记录。
 *
 */
public class ActiveReportRecord extends LogRecord {
    private String action    = "reportActive";
    private String logType   = "alivereport";
    private String eventName = "event";
    private int    level     = 2;

    public String getAction() {
        return action;
    }

    @Override
    public String getType() {
        return logType;
    }

    public String getEventName() {
        return eventName;
    }

    public int getLevel() {
        return level;
    }
}
