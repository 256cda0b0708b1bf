/*
 * Base for every log record: a timestamp taken from LogUtils only when initTimestamp is called, a
 * type string each subclass supplies, and a lazily created map of string extras. getExtras returns
 * the live map itself, or null until the first putExtra.
 */
package com.alipay.iap.android.aplog.record;

import com.alipay.iap.android.aplog.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础record类。
 *
 */
public abstract class LogRecord {

    private String timestamp;

    private HashMap<String, String> extras;

    public void initTimestamp() {
        timestamp = LogUtils.getTimestamp();
    }

    public String getTimestamp() {
        return timestamp;
    }

    public abstract String getType();

    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * Creates the map on the first put, so a record without extras keeps a null map; a duplicate
     * key overwrites the earlier value.
     */
    public void putExtra(String key, String value) {
        if (extras == null) {
            extras = new HashMap<String, String>();
        }
        extras.put(key, value);
    }

    public void putAllExtras(Map<String, String> kvs) {
        // A null or empty source map adds nothing and does not create the extras map.
        if (kvs != null && kvs.size() > 0) {
            for (Map.Entry<String, String> kv : kvs.entrySet()) {
                putExtra(kv.getKey(), kv.getValue());
            }
        }
    }

    public String removeExtra(String key) {
        // A missing or empty map returns null without being created.
        if (extras == null || extras.size() <= 0) {
            return null;
        }
        return extras.remove(key);
    }
}
