/*
 * A process-wide log state made by init and read through getInstance. The configuration and both
 * session ids last as long as the instance, while each page key is overwritten by whichever record
 * set it last. Calling init again replaces the instance, so later getInstance callers see new
 * session ids and unset page keys.
 */
package com.alipay.iap.android.aplog.core;

import com.alipay.iap.android.aplog.api.LogConfig;
import com.alipay.iap.android.aplog.api.abtest.AbTestProvider;

import java.util.UUID;

/**
 * Holds the caller's configuration, one behavior and one monitor session id, made when the manager
 * is created, and the page key of the page each kind of record saw last.
 */
public class LogManager {

    /**
     * volatile, so a manager published by init on one thread is seen fully built by others.
     */
    private static volatile LogManager instance;

    private final LogConfig config;
    private final String behaviorSessionId = UUID.randomUUID().toString();
    private final String monitorSessionId = UUID.randomUUID().toString();
    /**
     * volatile, since records may set the keys from any thread without a lock; the last write
     * wins.
     */
    private volatile String behaviorPageKey;
    private volatile String monitorPageKey;

    private LogManager(LogConfig config) {
        this.config = config;
    }

    /**
     * Creates the manager with the caller's configuration, with new session ids, and returns it.
     */
    public static LogManager init(LogConfig config) {
        instance = new LogManager(config);
        return instance;
    }

    /**
     * Null until init has run.
     */
    public static LogManager getInstance() {
        return instance;
    }

    public String getClientId() {
        return config.getClientId();
    }

    public AbTestProvider getAbTestProvider() {
        return config.getAbTestProvider();
    }

    public String getBehaviorSessionId() {
        return behaviorSessionId;
    }

    public String getMonitorSessionId() {
        return monitorSessionId;
    }

    public void setBehaviorPageKey(String behaviorPageKey) {
        this.behaviorPageKey = behaviorPageKey;
    }

    public void setMonitorPageKey(String monitorPageKey) {
        this.monitorPageKey = monitorPageKey;
    }
}
