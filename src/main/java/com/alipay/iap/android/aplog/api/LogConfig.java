/*
 * Immutable holder that LogManager.init keeps; LogManager's client id and AB provider getters read
 * straight through to it.
 */
package com.alipay.iap.android.aplog.api;

import com.alipay.iap.android.aplog.api.abtest.AbTestProvider;

/**
 * What the library's caller hands in to create the LogManager: its client id, put into every page
 * key, and its AB test provider, which may be null.
 */
public class LogConfig {
    private final String clientId;
    /**
     * Kept as given, null included, so readers of getAbTestProvider must check it.
     */
    private final AbTestProvider abTestProvider;

    public LogConfig(String clientId, AbTestProvider abTestProvider) {
        this.clientId = clientId;
        this.abTestProvider = abTestProvider;
    }

    public String getClientId() {
        return clientId;
    }

    public AbTestProvider getAbTestProvider() {
        return abTestProvider;
    }
}
